/*
 * Gives typed access to the AppCompatImageView and the TextView of R.layout.menu_row under a
 * LinearLayout root. inflate builds the tree, optionally attaches it to a parent, and passes the
 * root to bind. bind checks both ids in order and either builds the holder or throws a
 * NullPointerException naming the missing view.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class MenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView relation;

  private MenuRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgIcon,
      @NonNull TextView relation) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.relation = relation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's own layout parameters from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent requires attachToRoot false here; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.imgIcon;
      // If imgIcon is missing, relation is never looked up and the error names imgIcon.
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = ViewBindings.findChildViewById(rootView, id);
      if (relation == null) {
        break missingId;
      }

      // The top-level view of menu_row must be a LinearLayout for this cast to succeed.
      return new MenuRowBinding((LinearLayout) rootView, imgIcon, relation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
