/*
 * Binds the activity_reports_details layout, whose views include a TabLayout, a ViewPager2 and
 * header views, to typed fields. inflate turns the layout into a view tree and passes its root to
 * bind. bind checks each required child by id, and only if all are present does it call the
 * private constructor, so no binding exists with a null field.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmenex.japa.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityReportsDetailsBinding implements ViewBinding {
  /**
   * Same object as rlEdgeSupportLayer; both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * The root itself cast to RelativeLayout, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rlEdgeSupportLayer;

  /**
   * Found on its own; nothing in this class links tabs to viewPager, so any connection between
   * them is made by the caller.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final TextView tvPageNameTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so every binding comes from bind, after each argument has been checked against null.
   */
  private ActivityReportsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgTopBg, @NonNull LinearLayout llHeader,
      @NonNull MaterialToolbar materialToolbar, @NonNull RelativeLayout rlEdgeSupportLayer,
      @NonNull TabLayout tabs, @NonNull TextView tvPageName, @NonNull TextView tvPageNameTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgTopBg = imgTopBg;
    this.llHeader = llHeader;
    this.materialToolbar = materialToolbar;
    this.rlEdgeSupportLayer = rlEdgeSupportLayer;
    this.tabs = tabs;
    this.tvPageName = tvPageName;
    this.tvPageNameTitle = tvPageNameTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not parent, is returned; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_reports_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are checked in field order and the first absent one ends the search, so only that one
    // is named in the error.
    missingId: {
      id = R.id.imgBack;
      // findChildViewById searches below the root, not the root itself; a view with this id of
      // another type throws ClassCastException here.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgTopBg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // Uses the root directly, so this step never breaks out; a non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout rlEdgeSupportLayer = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tvPageNameTitle;
      TextView tvPageNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNameTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups found a view.
      return new ActivityReportsDetailsBinding((RelativeLayout) rootView, imgBack, imgTopBg,
          llHeader, materialToolbar, rlEdgeSupportLayer, tabs, tvPageName, tvPageNameTitle,
          viewPager);
    }
    // A missing imgTopBg gives a resource name in package:type/entry form ending in :id/imgTopBg,
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
