/*
 * Binds the item_mantra_updated_category_grid layout, exposing its RelativeLayout root, an
 * ImageView, a TextView, and parentCategory, which bind takes from the root itself. Inflation
 * feeds bind, which checks the two looked-up children and throws naming the first absent id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemMantraUpdatedCategoryGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final RelativeLayout parentCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * rootView and parentCategory receive the same object from bind.
   */
  private ItemMantraUpdatedCategoryGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNew, @NonNull RelativeLayout parentCategory,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.imgNew = imgNew;
    this.parentCategory = parentCategory;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraUpdatedCategoryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraUpdatedCategoryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView runs after inflation.
    View root = inflater.inflate(R.layout.item_mantra_updated_category_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraUpdatedCategoryGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      // No lookup or null check here: the root view is reused as parentCategory, and a root that
      // is not a RelativeLayout fails with ClassCastException at this cast.
      RelativeLayout parentCategory = (RelativeLayout) rootView;

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemMantraUpdatedCategoryGridBinding((RelativeLayout) rootView, imgNew,
          parentCategory, tvCategoryTitle);
    }
    // Only img_new and tvCategoryTitle can lead here; for example, a missing tvCategoryTitle
    // leaves id set to R.id.tvCategoryTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
