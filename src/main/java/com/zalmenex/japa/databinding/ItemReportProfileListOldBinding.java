/*
 * Binds the item_report_profile_list_old row, a RelativeLayout holding a checkbox, two image
 * views, a right-hand LinearLayoutCompat, name and purchased texts, and a divider. It has the same
 * shape as the binding for item_report_profile_list but no imgPurchaseStatus or imgSelectedBg
 * fields, so the two are not interchangeable. inflate produces the view and hands it to bind. bind
 * fills every field or throws for the first missing child.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/** A view binding for {@link RelativeLayout} layout (item_report_profile_list_old). */
public final class ItemReportProfileListOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView imgClicked;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayoutCompat layRight;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Refers to the root view itself; bind obtains it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlRootLayer;

  @NonNull
  public final AppCompatTextView tvPurchased;

  @NonNull
  public final View viewDivider;

  private ItemReportProfileListOldBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull AppCompatImageView imgClicked,
      @NonNull AppCompatImageView imgIcon, @NonNull LinearLayoutCompat layRight,
      @NonNull AppCompatTextView name, @NonNull RelativeLayout rlRootLayer,
      @NonNull AppCompatTextView tvPurchased, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgClicked = imgClicked;
    this.imgIcon = imgIcon;
    this.layRight = layRight;
    this.name = name;
    this.rlRootLayer = rlRootLayer;
    this.tvPurchased = tvPurchased;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportProfileListOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportProfileListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view the item root; attaching is done separately with
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_profile_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportProfileListOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Checks follow field order, from checkbox through view_divider; if imgIcon and tv_purchased
    // are both absent, the message names imgIcon.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_clicked;
      AppCompatImageView imgClicked = ViewBindings.findChildViewById(rootView, id);
      if (imgClicked == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayoutCompat layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root's own ID would never be found; the
      // cast reuses it instead.
      RelativeLayout rlRootLayer = (RelativeLayout) rootView;

      id = R.id.tv_purchased;
      AppCompatTextView tvPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchased == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new ItemReportProfileListOldBinding((RelativeLayout) rootView, checkbox, imgClicked,
          imgIcon, layRight, name, rlRootLayer, tvPurchased, viewDivider);
    }
    // The message carries the resource name of the first ID that failed, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
