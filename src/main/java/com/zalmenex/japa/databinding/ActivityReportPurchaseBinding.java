/*
 * Binds the activity_report_purchase layout to a holder for its RelativeLayout root and seven
 * fields. Five of them are child views found by id, including a PageIndicator from an outside
 * library and a RecyclerView, and rlEdgeSupportLayer is the root itself. Both inflate methods
 * route through bind, which builds the holder only after all five lookups succeed. Otherwise it
 * throws, naming the first missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;
import com.zalmenex.japa.R;

public final class ActivityReportPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same reference as rootView; no lookup backs this field.
   */
  @NonNull
  public final RelativeLayout rlEdgeSupportLayer;

  @NonNull
  public final AppCompatTextView txtBuyOneProfile;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ActivityReportPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull PageIndicator pageIndicator,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEdgeSupportLayer,
      @NonNull AppCompatTextView txtBuyOneProfile, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.pageIndicator = pageIndicator;
    this.recyclerView = recyclerView;
    this.rlEdgeSupportLayer = rlEdgeSupportLayer;
    this.txtBuyOneProfile = txtBuyOneProfile;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent by hand after inflating, so bind gets the layout root. If
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityReportPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is img_close, pageIndicator, recyclerView, txtBuyOneProfile, then txtTitle,
   * and it decides which id is reported. For example, if pageIndicator and txtTitle are both
   * absent, the message names only pageIndicator.
   */
  @NonNull
  public static ActivityReportPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused without a lookup, so id stays as it was and this step cannot break out.
      // If the root is not a RelativeLayout, ClassCastException is thrown here before the
      // remaining lookups run.
      RelativeLayout rlEdgeSupportLayer = (RelativeLayout) rootView;

      id = R.id.txtBuyOneProfile;
      AppCompatTextView txtBuyOneProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyOneProfile == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityReportPurchaseBinding((RelativeLayout) rootView, imgClose, pageIndicator,
          recyclerView, rlEdgeSupportLayer, txtBuyOneProfile, txtTitle);
    }
    // The id is resolved to its package:type/entry name, for example
    // com.zalmenex.japa:id/pageIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
