/*
 * Wraps the row layout item_shortcut_manage_list in a typed holder that exposes its root
 * LinearLayoutCompat and five child views: two plain images, one circular image and two text
 * views. Both inflate methods end in bind, and a caller that already has an inflated view can call
 * bind directly. bind finds each child by id and builds the holder only when all five are present.
 * Otherwise it throws with the resource name of the first missing child.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemShortcutManageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final CircularImageView imgMantraNew;

  @NonNull
  public final AppCompatTextView tvMantraCount;

  @NonNull
  public final AppCompatTextView tvRoutineName;

  /**
   * Private, so instances come only from bind, which has already checked every child for null
   * before calling here.
   */
  private ItemShortcutManageListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull ImageView imgDelete,
      @NonNull CircularImageView imgMantraNew, @NonNull AppCompatTextView tvMantraCount,
      @NonNull AppCompatTextView tvRoutineName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgDelete = imgDelete;
    this.imgMantraNew = imgMantraNew;
    this.tvMantraCount = tvMantraCount;
    this.tvRoutineName = tvRoutineName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortcutManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the row's root from a
    // container, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortcutManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params from it, while false stops
    // it from attaching. Attaching happens on the next line through addView, so parent must not be
    // null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shortcut_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutManageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in a fixed order, imgArrow first and tvRoutineName last, so when
    // several are absent only the earliest in that order is reported.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMantraNew;
      CircularImageView imgMantraNew = ViewBindings.findChildViewById(rootView, id);
      if (imgMantraNew == null) {
        break missingId;
      }

      id = R.id.tvMantraCount;
      AppCompatTextView tvMantraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraCount == null) {
        break missingId;
      }

      id = R.id.tvRoutineName;
      AppCompatTextView tvRoutineName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayoutCompat, even
      // after every child was found.
      return new ItemShortcutManageListBinding((LinearLayoutCompat) rootView, imgArrow, imgDelete,
          imgMantraNew, tvMantraCount, tvRoutineName);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing
    // tvRoutineName gives a message ending in :id/tvRoutineName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
