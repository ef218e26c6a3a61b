/*
 * Holds direct references to the views of an item_report_profile_list row: a checkbox, four image
 * views, a right-hand LinearLayoutCompat, name and purchased texts, a divider, and the
 * RelativeLayout root. The root is exposed twice, through getRoot() and as rlRootLayer. Both
 * inflate overloads feed bind, which looks up each child by ID in a fixed order. bind either
 * builds the binding or throws, naming the first view it could not find. Callers then read the
 * public final fields, which never switch to other views.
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

/** A view binding for {@link RelativeLayout} layout (item_report_profile_list). */
public final class ItemReportProfileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView imgClicked;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgPurchaseStatus;

  @NonNull
  public final AppCompatImageView imgSelectedBg;

  @NonNull
  public final LinearLayoutCompat layRight;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Same object as rootView. The root carries this ID itself, so the binding reaches it by a cast
   * instead of a child lookup.
   */
  @NonNull
  public final RelativeLayout rlRootLayer;

  @NonNull
  public final AppCompatTextView tvPurchased;

  @NonNull
  public final View viewDivider;

  private ItemReportProfileListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull AppCompatImageView imgClicked,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgPurchaseStatus,
      @NonNull AppCompatImageView imgSelectedBg, @NonNull LinearLayoutCompat layRight,
      @NonNull AppCompatTextView name, @NonNull RelativeLayout rlRootLayer,
      @NonNull AppCompatTextView tvPurchased, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgClicked = imgClicked;
    this.imgIcon = imgIcon;
    this.imgPurchaseStatus = imgPurchaseStatus;
    this.imgSelectedBg = imgSelectedBg;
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
  public static ItemReportProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies the layout params for the root. Attachment happens
    // afterwards with addView, so root stays the item view and not the parent that LayoutInflater
    // would return for true. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_report_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportProfileListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Lookups run in the order below, so only the earliest gap is reported: a row lacking both
    // img_clicked and name throws for img_clicked.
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

      id = R.id.imgPurchaseStatus;
      AppCompatImageView imgPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPurchaseStatus == null) {
        break missingId;
      }

      id = R.id.imgSelectedBg;
      AppCompatImageView imgSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedBg == null) {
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

      // ViewBindings.findChildViewById searches only below rootView and never matches rootView
      // itself, so this view cannot be found by ID and is taken from the root directly.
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

      // This cast, like the one above, needs a RelativeLayout root; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new ItemReportProfileListBinding((RelativeLayout) rootView, checkbox, imgClicked,
          imgIcon, imgPurchaseStatus, imgSelectedBg, layRight, name, rlRootLayer, tvPurchased,
          viewDivider);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing tv_purchased yields a
    // message ending in id/tv_purchased after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
