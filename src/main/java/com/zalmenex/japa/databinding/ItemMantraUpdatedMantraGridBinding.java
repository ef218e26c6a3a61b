/*
 * Binds the item_mantra_updated_mantra_grid layout, holding its RelativeLayout root, an ImageView
 * and two TextViews. Inflation goes through bind, which resolves the three children in order and
 * either returns a complete holder or throws naming the first missing id.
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

public final class ItemMantraUpdatedMantraGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageUpdatedMantra;

  @NonNull
  public final TextView tvUpdatedMantra;

  @NonNull
  public final TextView tvView;

  /**
   * tvUpdatedMantra and tvView share the TextView type, so keep the argument order bind uses.
   */
  private ItemMantraUpdatedMantraGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageUpdatedMantra, @NonNull TextView tvUpdatedMantra,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.imageUpdatedMantra = imageUpdatedMantra;
    this.tvUpdatedMantra = tvUpdatedMantra;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraUpdatedMantraGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraUpdatedMantraGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because the root is added through
    // addView afterwards.
    View root = inflater.inflate(R.layout.item_mantra_updated_mantra_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraUpdatedMantraGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent the earliest one is reported.
      id = R.id.imageUpdatedMantra;
      ImageView imageUpdatedMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdatedMantra == null) {
        break missingId;
      }

      id = R.id.tvUpdatedMantra;
      TextView tvUpdatedMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedMantra == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Returned only after all three lookups succeed; the cast needs a RelativeLayout root.
      return new ItemMantraUpdatedMantraGridBinding((RelativeLayout) rootView, imageUpdatedMantra,
          tvUpdatedMantra, tvView);
    }
    // For example, if only tvView is missing, the first two lookups pass, id becomes R.id.tvView,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
