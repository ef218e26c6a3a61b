/*
 * Wraps item_report_content_with_list, a LinearLayoutCompat root under which bind expects nine
 * views: a RelativeLayout, a RecyclerView, a ConstraintLayout, an ImageView, a LinearLayout and
 * four text views. Inflation flows through bind. bind resolves all nine views beneath the root in
 * a fixed order and builds the binding only if every one is present. A single missing id stops the
 * sequence and raises an exception naming it, so the layout and this class must keep the same id
 * set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemReportContentWithListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rlHeaderLayer;

  @NonNull
  public final RecyclerView rvInnerListItem;

  @NonNull
  public final TextView signSubDesc;

  @NonNull
  public final TextView signTitleName;

  @NonNull
  public final ConstraintLayout signZodiacContentLayout;

  @NonNull
  public final ImageView signZodiacImage;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the fields are
   * stored as given and never reassigned.
   */
  private ItemReportContentWithListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rlHeaderLayer, @NonNull RecyclerView rvInnerListItem,
      @NonNull TextView signSubDesc, @NonNull TextView signTitleName,
      @NonNull ConstraintLayout signZodiacContentLayout, @NonNull ImageView signZodiacImage,
      @NonNull LinearLayout textLayout, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.rlHeaderLayer = rlHeaderLayer;
    this.rvInnerListItem = rvInnerListItem;
    this.signSubDesc = signSubDesc;
    this.signTitleName = signTitleName;
    this.signZodiacContentLayout = signZodiacContentLayout;
    this.signZodiacImage = signZodiacImage;
    this.textLayout = textLayout;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportContentWithListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout_ attributes are not turned into layout params until
    // a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportContentWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params; when attachToParent is true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_report_content_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportContentWithListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failing view's id.
    // With nine lookups in sequence, a layout missing both text_layout and txtTitle reports only
    // text_layout, the earlier of the two.
    missingId: {
      id = R.id.rlHeaderLayer;
      RelativeLayout rlHeaderLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderLayer == null) {
        break missingId;
      }

      id = R.id.rvInnerListItem;
      RecyclerView rvInnerListItem = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerListItem == null) {
        break missingId;
      }

      id = R.id.signSubDesc;
      TextView signSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (signSubDesc == null) {
        break missingId;
      }

      id = R.id.signTitleName;
      TextView signTitleName = ViewBindings.findChildViewById(rootView, id);
      if (signTitleName == null) {
        break missingId;
      }

      // Ids are case-sensitive: this one is sign_Zodiac_content_layout with a capital Z while the
      // next is sign_zodiac_image, and each must match the layout exactly or its lookup returns
      // null.
      id = R.id.sign_Zodiac_content_layout;
      ConstraintLayout signZodiacContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (signZodiacContentLayout == null) {
        break missingId;
      }

      id = R.id.sign_zodiac_image;
      ImageView signZodiacImage = ViewBindings.findChildViewById(rootView, id);
      if (signZodiacImage == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All nine views were found; the cast requires the root itself to be a LinearLayoutCompat,
      // else it throws ClassCastException.
      return new ItemReportContentWithListBinding((LinearLayoutCompat) rootView, rlHeaderLayer,
          rvInnerListItem, signSubDesc, signTitleName, signZodiacContentLayout, signZodiacImage,
          textLayout, txtDescription, txtTitle);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
