/*
 * Wraps the item_three_day_rituals_list_image layout. inflate builds the view tree from that
 * resource and hands its root to bind. bind looks up the image child and the text child by id and
 * stores them, with the root, in final fields. Callers then reach the children through imgView and
 * tvContent, and the root through getRoot, with no further lookups. If either child is absent,
 * bind throws a NullPointerException naming that id, so a binding object always holds all three
 * views.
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

public final class ItemThreeDayRitualsListImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Private, so bind is the only way to build an instance, and each view it receives has already
   * been checked for null.
   */
  private ItemThreeDayRitualsListImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgView, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDayRitualsListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDayRitualsListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent to size
    // the root without adding it. Adding is done next, and only when asked.
    View root = inflater.inflate(R.layout.item_three_day_rituals_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayRitualsListImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.imgView;
      AppCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new ItemThreeDayRitualsListImageBinding((RelativeLayout) rootView, imgView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvContent gives "Missing required view with ID:
    // com.zalmenex.japa:id/tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
