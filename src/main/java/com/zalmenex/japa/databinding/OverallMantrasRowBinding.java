/*
 * Resolves the three TextViews of R.layout.overall_mantras_row (ct, mantras and mins) into a
 * holder rooted at a LinearLayout. The inflate overloads create the tree and delegate to bind, the
 * only caller of the private constructor. A missing view stops binding at the first absent id in
 * the order ct, mantras, mins. It surfaces as a NullPointerException carrying that id's resource
 * name.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class OverallMantrasRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ct;

  @NonNull
  public final TextView mantras;

  @NonNull
  public final TextView mins;

  private OverallMantrasRowBinding(@NonNull LinearLayout rootView, @NonNull TextView ct,
      @NonNull TextView mantras, @NonNull TextView mins) {
    this.rootView = rootView;
    this.ct = ct;
    this.mantras = mantras;
    this.mins = mins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverallMantrasRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverallMantrasRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate hand back the row's root rather than the parent.
    View root = inflater.inflate(R.layout.overall_mantras_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverallMantrasRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.ct;
      // For example, with ct present but mantras absent, the block exits at the second check with
      // id equal to R.id.mantras, and mins is never searched.
      TextView ct = ViewBindings.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.mantras;
      TextView mantras = ViewBindings.findChildViewById(rootView, id);
      if (mantras == null) {
        break missingId;
      }

      id = R.id.mins;
      TextView mins = ViewBindings.findChildViewById(rootView, id);
      if (mins == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new OverallMantrasRowBinding((LinearLayout) rootView, ct, mantras, mins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
