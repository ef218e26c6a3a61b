/*
 * Holds the ConstraintLayout root of item_mantras_base together with its RecyclerView, the
 * ConstraintLayout title row, and two text views, as final fields. inflate builds the tree and
 * delegates to bind. bind looks up each child by id in turn and returns a binding only when all
 * four exist; otherwise it throws with the first missing id's resource name.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemMantrasBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final ConstraintLayout rlTitleLayer;

  @NonNull
  public final AppCompatTextView txtSeeAll;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemMantrasBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recylerView, @NonNull ConstraintLayout rlTitleLayer,
      @NonNull AppCompatTextView txtSeeAll, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.recylerView = recylerView;
    this.rlTitleLayer = rlTitleLayer;
    this.txtSeeAll = txtSeeAll;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantrasBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantrasBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout parameters but never attaches here. Attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mantras_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantrasBaseBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.rlTitleLayer;
      ConstraintLayout rlTitleLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayer == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      AppCompatTextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when every child was found.
      return new ItemMantrasBaseBinding((ConstraintLayout) rootView, recylerView, rlTitleLayer,
          txtSeeAll, txtTitle);
    }
    // With recylerView and rlTitleLayer present but txtSeeAll absent, id is R.id.txtSeeAll here
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
