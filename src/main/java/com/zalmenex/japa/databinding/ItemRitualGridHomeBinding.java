/*
 * Binds the item_ritual_grid_home view, a RelativeLayout with a ritual image, a lock image, and
 * progress, title and subtitle texts. The root is also held as rlRitualRootlayer. The inflate
 * overloads build the tree and pass it to bind. bind looks up the children in a fixed order, then
 * returns a binding or throws with the resource name of the first missing view.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/** A view binding for {@link RelativeLayout} layout (item_ritual_grid_home). */
public final class ItemRitualGridHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRitual;

  @NonNull
  public final ImageView imageRitualLock;

  /**
   * Same object as rootView; the root carries this ID, and since child lookups never match the
   * root, bind gets it by a cast.
   */
  @NonNull
  public final RelativeLayout rlRitualRootlayer;

  @NonNull
  public final TextView tvRitualProgress;

  @NonNull
  public final TextView tvRitualSubTitle;

  @NonNull
  public final TextView tvRitualTitle;

  private ItemRitualGridHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageRitual, @NonNull ImageView imageRitualLock,
      @NonNull RelativeLayout rlRitualRootlayer, @NonNull TextView tvRitualProgress,
      @NonNull TextView tvRitualSubTitle, @NonNull TextView tvRitualTitle) {
    this.rootView = rootView;
    this.imageRitual = imageRitual;
    this.imageRitualLock = imageRitualLock;
    this.rlRitualRootlayer = rlRitualRootlayer;
    this.tvRitualProgress = tvRitualProgress;
    this.tvRitualSubTitle = tvRitualSubTitle;
    this.tvRitualTitle = tvRitualTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitualGridHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualGridHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView instead of by LayoutInflater, so root is always the
    // item and never the parent. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_ritual_grid_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualGridHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Because the order is fixed, a view missing both imageRitualLock and tvRitualProgress is
    // reported as missing imageRitualLock.
    missingId: {
      id = R.id.imageRitual;
      ImageView imageRitual = ViewBindings.findChildViewById(rootView, id);
      if (imageRitual == null) {
        break missingId;
      }

      id = R.id.imageRitualLock;
      ImageView imageRitualLock = ViewBindings.findChildViewById(rootView, id);
      if (imageRitualLock == null) {
        break missingId;
      }

      // No lookup is done here, so id still holds imageRitualLock until the next assignment; this
      // step can never be the reported miss.
      RelativeLayout rlRitualRootlayer = (RelativeLayout) rootView;

      id = R.id.tvRitualProgress;
      TextView tvRitualProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualProgress == null) {
        break missingId;
      }

      id = R.id.tvRitualSubTitle;
      TextView tvRitualSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRitualTitle;
      TextView tvRitualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualTitle == null) {
        break missingId;
      }

      // This cast and the one above both require a RelativeLayout root; any other type throws
      // ClassCastException.
      return new ItemRitualGridHomeBinding((RelativeLayout) rootView, imageRitual, imageRitualLock,
          rlRitualRootlayer, tvRitualProgress, tvRitualSubTitle, tvRitualTitle);
    }
    // getResourceName yields package:type/entry, so the message ends in id/ and the missing view's
    // entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
