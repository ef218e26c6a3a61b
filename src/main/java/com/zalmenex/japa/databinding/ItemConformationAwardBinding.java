/*
 * Gives typed access to the four child views of the item_conformation_award layout. Compared with
 * the item_conformation_award_2 layout, it has a text view, tvShareAward, in place of a card and a
 * share image. Both inflate overloads end in bind, which finds each child by id and creates the
 * object only if all four are found.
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

public final class ItemConformationAwardBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the root it receives to RelativeLayout, so the layout must
   * start with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAward;

  @NonNull
  public final TextView tvAwardDescription;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvShareAward;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ItemConformationAwardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAward, @NonNull TextView tvAwardDescription,
      @NonNull TextView tvAwardName, @NonNull TextView tvShareAward) {
    this.rootView = rootView;
    this.imageAward = imageAward;
    this.tvAwardDescription = tvAwardDescription;
    this.tvAwardName = tvAwardName;
    this.tvShareAward = tvShareAward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemConformationAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConformationAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root equal to the layout's own root, which
    // bind needs. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_conformation_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConformationAwardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.imageAward;
      ImageView imageAward = ViewBindings.findChildViewById(rootView, id);
      if (imageAward == null) {
        break missingId;
      }

      // If imageAward is found but this lookup fails, id still holds R.id.tvAwardDescription, so
      // the exception below names tvAwardDescription.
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

      id = R.id.tvShareAward;
      TextView tvShareAward = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAward == null) {
        break missingId;
      }

      return new ItemConformationAwardBinding((RelativeLayout) rootView, imageAward,
          tvAwardDescription, tvAwardName, tvShareAward);
    }
    // getResourceName turns the numeric id into a readable name, for example one ending in
    // id/tvShareAward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
