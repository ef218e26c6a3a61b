/*
 * Wraps the item_three_day_rituals_list_bullet layout, a RelativeLayout root with a bullet image
 * and a text view, in a typed holder. Both inflate methods end in bind. bind finds the two
 * children by id and builds the holder only if both exist; otherwise it throws with the resource
 * name of the first missing one.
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

public final class ItemThreeDayRitualsListBulletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBullet;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Private, so the only caller is bind, after both children were found.
   */
  private ItemThreeDayRitualsListBulletBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBullet, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.imgBullet = imgBullet;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDayRitualsListBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDayRitualsListBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. With attachToParent true, parent must be non-null
    // because addView follows.
    View root = inflater.inflate(R.layout.item_three_day_rituals_list_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayRitualsListBulletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // imgBullet is checked before tvContent, so if both are absent the message names imgBullet.
    missingId: {
      id = R.id.imgBullet;
      AppCompatImageView imgBullet = ViewBindings.findChildViewById(rootView, id);
      if (imgBullet == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even with both
      // children present.
      return new ItemThreeDayRitualsListBulletBinding((RelativeLayout) rootView, imgBullet,
          tvContent);
    }
    // A missing tvContent, for example, gives a message ending in :id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
