/*
 * Binds one row layout, item_mantra_routine_new, holding an image and a name label inside a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind, which requires both
 * child views and throws, naming the first missing id, when either is absent.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Holds the views of item_mantra_routine_new, one routine of a home-screen routine group.
 */
public final class ItemMantraRoutineNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mantraImage;

  @NonNull
  public final TextView txtMantraName;

  private ItemMantraRoutineNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mantraImage, @NonNull TextView txtMantraName) {
    this.rootView = rootView;
    this.mantraImage = mantraImage;
    this.txtMantraName = txtMantraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraRoutineNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraRoutineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, a parent is usually passed with attachToParent false: the parent then
    // supplies layout params, and the holder of the row adds it later.
    View root = inflater.inflate(R.layout.item_mantra_routine_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraRoutineNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // mantraImage is checked before txtMantraName. When both are missing, the error names
      // mantraImage.
      id = R.id.mantraImage;
      ImageView mantraImage = ViewBindings.findChildViewById(rootView, id);
      if (mantraImage == null) {
        break missingId;
      }

      id = R.id.txtMantraName;
      TextView txtMantraName = ViewBindings.findChildViewById(rootView, id);
      if (txtMantraName == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new ItemMantraRoutineNewBinding((LinearLayout) rootView, mantraImage, txtMantraName);
    }
    // Converts the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
