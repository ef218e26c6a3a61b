/*
 * Binds an item_ritual_grid view: a RelativeLayout holding a ritual image, a lock image, a title
 * and a subtitle. inflate creates the tree and passes it to bind. bind checks each required child
 * by ID and either returns a binding whose final fields point at those views or throws. Code that
 * shows a grid item sets the image and text through these fields without searching the tree again.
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

/** A view binding for {@link RelativeLayout} layout (item_ritual_grid). */
public final class ItemRitualGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRitual;

  @NonNull
  public final ImageView imageRitualLock;

  @NonNull
  public final TextView tvRitualSubTitle;

  @NonNull
  public final TextView tvRitualTitle;

  private ItemRitualGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageRitual,
      @NonNull ImageView imageRitualLock, @NonNull TextView tvRitualSubTitle,
      @NonNull TextView tvRitualTitle) {
    this.rootView = rootView;
    this.imageRitual = imageRitual;
    this.imageRitualLock = imageRitualLock;
    this.tvRitualSubTitle = tvRitualSubTitle;
    this.tvRitualTitle = tvRitualTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitualGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the item view, whereas LayoutInflater given true would
    // return parent. addView attaches the item afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ritual_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // The search order is imageRitual, imageRitualLock, tvRitualSubTitle, tvRitualTitle; the first
    // absent one ends the block.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemRitualGridBinding((RelativeLayout) rootView, imageRitual, imageRitualLock,
          tvRitualSubTitle, tvRitualTitle);
    }
    // Turns the numeric ID back into a readable name, such as id/imageRitualLock after the package
    // name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
