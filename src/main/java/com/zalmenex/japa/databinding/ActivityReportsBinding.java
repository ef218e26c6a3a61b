/*
 * Binds the activity_reports layout to typed fields, so callers read finished views instead of
 * calling findViewById themselves. inflate builds the view tree from that layout and passes its
 * root to bind. bind looks up each required child by id, stops at the first one that is absent,
 * and otherwise hands them all to the private constructor. Because every field is final, the
 * binding describes the tree as it stood when bind ran.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityReportsBinding implements ViewBinding {
  /**
   * Same object as rlEdgeSupportLayer, because bind takes both from the view it was given; getRoot
   * hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is required: bind throws rather than build a binding with any of them
   * null.
   */
  @NonNull
  public final FrameLayout flImageLayer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProfileImage;

  @NonNull
  public final RelativeLayout layoutProfilePicker;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Not a child lookup: this is the root itself cast to RelativeLayout, so this field and getRoot
   * act on one view.
   */
  @NonNull
  public final RelativeLayout rlEdgeSupportLayer;

  @NonNull
  public final RecyclerView rvReports;

  /**
   * Looked up by id tv_add_event, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView tvAddEvent;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView txtInitial;

  @NonNull
  public final AppCompatTextView txtLocaton;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null;
   * the constructor only stores them.
   */
  private ActivityReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImageLayer, @NonNull ImageView imgBack,
      @NonNull ImageView imgProfileImage, @NonNull RelativeLayout layoutProfilePicker,
      @NonNull LinearLayout llHeader, @NonNull MaterialToolbar materialToolbar,
      @NonNull RelativeLayout rlEdgeSupportLayer, @NonNull RecyclerView rvReports,
      @NonNull TextView tvAddEvent, @NonNull TextView tvPageName,
      @NonNull AppCompatTextView tvProfileName, @NonNull AppCompatTextView txtInitial,
      @NonNull AppCompatTextView txtLocaton) {
    this.rootView = rootView;
    this.flImageLayer = flImageLayer;
    this.imgBack = imgBack;
    this.imgProfileImage = imgProfileImage;
    this.layoutProfilePicker = layoutProfilePicker;
    this.llHeader = llHeader;
    this.materialToolbar = materialToolbar;
    this.rlEdgeSupportLayer = rlEdgeSupportLayer;
    this.rvReports = rvReports;
    this.tvAddEvent = tvAddEvent;
    this.tvPageName = tvPageName;
    this.tvProfileName = tvProfileName;
    this.txtInitial = txtInitial;
    this.txtLocaton = txtLocaton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the layout's root gets no LayoutParams from a
   * container and its layout_ attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent;
    // parent, if given, only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so only the first absent view is reported: if both imgBack and
    // tvPageName are missing, the message names imgBack.
    missingId: {
      id = R.id.flImageLayer;
      // findChildViewById searches the root's descendants, not the root itself; a view with this
      // id but of another type fails with ClassCastException at this assignment, not with the
      // missing-view error.
      FrameLayout flImageLayer = ViewBindings.findChildViewById(rootView, id);
      if (flImageLayer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      ImageView imgProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.layoutProfilePicker;
      RelativeLayout layoutProfilePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePicker == null) {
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

      // No lookup here, so this step can never break out; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rlEdgeSupportLayer = (RelativeLayout) rootView;

      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.tv_add_event;
      TextView tvAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEvent == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.txtInitial;
      AppCompatTextView txtInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtInitial == null) {
        break missingId;
      }

      id = R.id.txtLocaton;
      AppCompatTextView txtLocaton = ViewBindings.findChildViewById(rootView, id);
      if (txtLocaton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter.
      return new ActivityReportsBinding((RelativeLayout) rootView, flImageLayer, imgBack,
          imgProfileImage, layoutProfilePicker, llHeader, materialToolbar, rlEdgeSupportLayer,
          rvReports, tvAddEvent, tvPageName, tvProfileName, txtInitial, txtLocaton);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing imgBack yields
    // a message ending in :id/imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to survive a failed bind has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
