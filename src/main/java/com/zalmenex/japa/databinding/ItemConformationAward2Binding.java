/*
 * Gives typed access to the five child views of the item_conformation_award_2 layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate that layout and hand its root to bind.
 * bind finds each child by id and builds the object only when all five are present, so none of the
 * public fields is ever null.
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

public final class ItemConformationAward2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the five public fields all point to views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView imageAward;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final TextView tvAwardDescription;

  @NonNull
  public final TextView tvAwardName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemConformationAward2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull ImageView imageAward, @NonNull ImageView imgShare,
      @NonNull TextView tvAwardDescription, @NonNull TextView tvAwardName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageAward = imageAward;
    this.imgShare = imgShare;
    this.tvAwardDescription = tvAwardDescription;
    this.tvAwardName = tvAwardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConformationAward2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConformationAward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, not parent. A given parent only
    // supplies the root's layout params, and the addView call below attaches the root if asked.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_conformation_award_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConformationAward2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Ids are searched in this order. If cardView and imageAward exist but imgShare does not,
      // the exception names imgShare and the last two ids are never searched.
      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageAward;
      ImageView imageAward = ViewBindings.findChildViewById(rootView, id);
      if (imageAward == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.tvAwardDescription;
      TextView tvAwardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardDescription == null) {
        break missingId;
      }

      id = R.id.tvAwardName;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ItemConformationAward2Binding((RelativeLayout) rootView, cardView, imageAward,
          imgShare, tvAwardDescription, tvAwardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
