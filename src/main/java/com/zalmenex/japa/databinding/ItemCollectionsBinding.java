/*
 * Binds the item_collections layout, whose root is a LinearLayoutCompat, to typed final fields.
 * The inflate overloads inflate R.layout.item_collections and pass the root to bind. bind searches
 * for seven child views in a fixed order and reuses the root itself as llMain. The result is
 * either a complete binding or a NullPointerException naming the first id that could not be found,
 * so a binding never holds a partly filled set of views.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCollectionsBinding implements ViewBinding {
  /**
   * Same object as the public llMain field; getRoot() returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ShapeableImageView imgItemBg;

  @NonNull
  public final AppCompatImageView imgItemBorder;

  @NonNull
  public final AppCompatImageView imgLockedPurchase;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RelativeLayout rlborderBg;

  @NonNull
  public final AppCompatTextView txtCount;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemCollectionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardView, @NonNull ShapeableImageView imgItemBg,
      @NonNull AppCompatImageView imgItemBorder, @NonNull AppCompatImageView imgLockedPurchase,
      @NonNull LinearLayoutCompat llMain, @NonNull RelativeLayout rlborderBg,
      @NonNull AppCompatTextView txtCount, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgItemBg = imgItemBg;
    this.imgItemBorder = imgItemBorder;
    this.imgLockedPurchase = imgLockedPurchase;
    this.llMain = llMain;
    this.rlborderBg = rlborderBg;
    this.txtCount = txtCount;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment happens by hand afterwards so that bind
    // always receives the item root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups stop at the first null. E.g. a layout with cardView, imgItemBg and imgItemBorder but
    // no imgLockedPurchase leaves id at R.id.imgLockedPurchase, and rlborderBg, txtCount and
    // txtTitle are never searched.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgItemBg;
      ShapeableImageView imgItemBg = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBg == null) {
        break missingId;
      }

      id = R.id.imgItemBorder;
      AppCompatImageView imgItemBorder = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBorder == null) {
        break missingId;
      }

      id = R.id.imgLockedPurchase;
      AppCompatImageView imgLockedPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgLockedPurchase == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a LinearLayoutCompat throws ClassCastException here, before
      // rlborderBg is checked.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.rlborderBg;
      RelativeLayout rlborderBg = ViewBindings.findChildViewById(rootView, id);
      if (rlborderBg == null) {
        break missingId;
      }

      id = R.id.txtCount;
      AppCompatTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView appears both as the root field and, through llMain, as a public field, so both
      // names point to one view.
      return new ItemCollectionsBinding((LinearLayoutCompat) rootView, cardView, imgItemBg,
          imgItemBorder, imgLockedPurchase, llMain, rlborderBg, txtCount, txtTitle);
    }
    // Builds a message such as "Missing required view with ID: com.zalmenex.japa:id/txtCount". That
    // name comes from the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
