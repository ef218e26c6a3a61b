/*
 * Gives typed access to the save button and the RecyclerView of R.layout.layout_language, whose
 * root is a LinearLayoutCompat. inflate produces the tree and passes its root to bind. bind finds
 * both children by id and either builds the binding or throws, naming the first one missing.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding class for the layout file {@code layout_language.xml}.
 */
public final class LayoutLanguageBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the cast in bind requires it to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton ButtonSave;

  @NonNull
  public final RecyclerView langRecyclerView;

  private LayoutLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton ButtonSave, @NonNull RecyclerView langRecyclerView) {
    this.rootView = rootView;
    this.ButtonSave = ButtonSave;
    this.langRecyclerView = langRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root for the cast in bind; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child view and report its id.
    int id;
    // ButtonSave is checked before langRecyclerView; a break leaves id on whichever failed.
    missingId: {
      id = R.id.ButtonSave;
      AppCompatButton ButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSave == null) {
        break missingId;
      }

      id = R.id.langRecyclerView;
      RecyclerView langRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (langRecyclerView == null) {
        break missingId;
      }

      // Both children were found, so the binding's fields are non-null; a root of another type
      // fails here with a ClassCastException.
      return new LayoutLanguageBinding((LinearLayoutCompat) rootView, ButtonSave, langRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
