/*
 * Wraps the item_mantra_grid_new layout, giving typed access to its root RelativeLayout, two
 * ImageViews, a CircularImageView and a TextView. The inflate overloads inflate detached,
 * optionally add the root to a parent, then hand it to bind. bind looks up each child once by id
 * and throws on the first one missing.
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
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemMantraGridNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgMantra;

  @NonNull
  public final CircularImageView imgMantraNew;

  @NonNull
  public final TextView tvMantra;

  private ItemMantraGridNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCenter,
      @NonNull ImageView imgMantra, @NonNull CircularImageView imgMantraNew,
      @NonNull TextView tvMantra) {
    this.rootView = rootView;
    this.imgCenter = imgCenter;
    this.imgMantra = imgMantra;
    this.imgMantraNew = imgMantraNew;
    this.tvMantra = tvMantra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's root, not the parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mantra_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraGridNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.imgMantra;
      ImageView imgMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgMantra == null) {
        break missingId;
      }

      id = R.id.imgMantraNew;
      // The lookup is generic, so the result is cast to CircularImageView on assignment; a view of
      // another class under this id fails with ClassCastException instead of reaching the null
      // check.
      CircularImageView imgMantraNew = ViewBindings.findChildViewById(rootView, id);
      if (imgMantraNew == null) {
        break missingId;
      }

      id = R.id.tvMantra;
      TextView tvMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvMantra == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a RelativeLayout.
      return new ItemMantraGridNewBinding((RelativeLayout) rootView, imgCenter, imgMantra,
          imgMantraNew, tvMantra);
    }
    // getResourceName turns the int id into its package-qualified name, for example the name of
    // img_center when that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
