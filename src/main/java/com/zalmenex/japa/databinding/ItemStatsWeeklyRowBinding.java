/*
 * Wraps the item_stats_weekly_row layout, a LinearLayout root with two text views and an image, in
 * a typed holder. Both inflate methods end in bind, which finds the three children by id and
 * builds the holder only if all are present. Otherwise it throws with the name of the first
 * missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemStatsWeeklyRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ct;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView weekN;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private ItemStatsWeeklyRowBinding(@NonNull LinearLayout rootView, @NonNull TextView ct,
      @NonNull ImageView image, @NonNull TextView weekN) {
    this.rootView = rootView;
    this.ct = ct;
    this.image = image;
    this.weekN = weekN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsWeeklyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsWeeklyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies only layout params. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_stats_weekly_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsWeeklyRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order ct, image, week_n. The first absent one is the id reported.
    missingId: {
      id = R.id.ct;
      TextView ct = ViewBindings.findChildViewById(rootView, id);
      if (ct == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The layout id is week_n, not weekN, so an error for this view names :id/week_n.
      id = R.id.week_n;
      TextView weekN = ViewBindings.findChildViewById(rootView, id);
      if (weekN == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeeded.
      return new ItemStatsWeeklyRowBinding((LinearLayout) rootView, ct, image, weekN);
    }
    // For example, a missing image view gives a message ending in :id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
