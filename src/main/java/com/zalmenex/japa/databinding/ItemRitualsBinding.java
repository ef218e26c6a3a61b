/*
 * Gives typed, non-null handles to the children of the item_rituals layout, whose root is a
 * RelativeLayout. inflate creates the layout unattached through the inflater, optionally adds it
 * to parent, and hands the root to bind. bind finds five children by id in order and reuses the
 * root itself as rlMain, so rlMain and getRoot return the same object. A missing child stops
 * construction with a NullPointerException naming that child's id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemRitualsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The same RelativeLayout as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Typed as plain View, so any kind of view carrying that id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller, and it passes rootView twice, as the root and as rlMain.
   */
  private ItemRitualsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgIcon,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlMain,
      @NonNull AppCompatTextView txtTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgIcon = imgIcon;
    this.rlContent = rlContent;
    this.rlMain = rlMain;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below, not by the inflater, so this call returns the item root
    // even when a parent is given.
    View root = inflater.inflate(R.layout.item_rituals, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The root is the rlMain view itself, so no lookup or null check is needed. This cast throws
      // a ClassCastException if the root is not a RelativeLayout, before txtTitle is checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemRitualsBinding((RelativeLayout) rootView, imgArrow, imgIcon, rlContent, rlMain,
          txtTitle, viewDivider);
    }
    // For example, with imgIcon missing the block breaks while id equals R.id.imgIcon, so the
    // message names imgIcon and not later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
