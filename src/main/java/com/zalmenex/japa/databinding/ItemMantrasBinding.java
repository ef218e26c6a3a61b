/*
 * Binds item_mantras, a LinearLayoutCompat root holding a background image, a lock image and a
 * title text, to final fields. inflate creates the tree and calls bind. bind checks the two
 * images, treats the root itself as llMain, then checks the title. The first missing child stops
 * the search and its resource name goes into a NullPointerException.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemMantrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgItemBg;

  @NonNull
  public final AppCompatImageView imgLockedPurchase;

  /**
   * Refers to the root view, not a child, so it and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemMantrasBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgItemBg, @NonNull AppCompatImageView imgLockedPurchase,
      @NonNull LinearLayoutCompat llMain, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgItemBg = imgItemBg;
    this.imgLockedPurchase = imgLockedPurchase;
    this.llMain = llMain;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. When attachToParent is true the addView below
    // attaches the root, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_mantras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantrasBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgItemBg;
      AppCompatImageView imgItemBg = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBg == null) {
        break missingId;
      }

      id = R.id.imgLockedPurchase;
      AppCompatImageView imgLockedPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgLockedPurchase == null) {
        break missingId;
      }

      // No id lookup happens here: the root is reused as llMain, so this step can only fail by
      // ClassCastException, never by a missing id.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemMantrasBinding((LinearLayoutCompat) rootView, imgItemBg, imgLockedPurchase,
          llMain, txtTitle);
    }
    // id holds the last id tried, for example R.id.txtTitle when both images exist but the title
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
