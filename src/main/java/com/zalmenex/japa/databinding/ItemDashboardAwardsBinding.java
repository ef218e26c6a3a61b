/*
 * Gives typed access to the three child views of the item_dashboard_awards layout, whose root must
 * be a LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds the views by id and either returns a complete object or throws, so the public fields are
 * never null.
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

public final class ItemDashboardAwardsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast fixes its type, and a root of any other type fails at that
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAwards;

  @NonNull
  public final ImageView imageMantraBorder;

  @NonNull
  public final TextView tvAwardName;

  private ItemDashboardAwardsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAwards, @NonNull ImageView imageMantraBorder,
      @NonNull TextView tvAwardName) {
    this.rootView = rootView;
    this.imageAwards = imageAwards;
    this.imageMantraBorder = imageMantraBorder;
    this.tvAwardName = tvAwardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflating, which needs a
   * non-null parent. Otherwise a given parent is used only for layout params.
   */
  @NonNull
  public static ItemDashboardAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAwardsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // First of three lookups. The block is left at the first null, so at most one missing id is
      // ever reported per call.
      id = R.id.imageAwards;
      ImageView imageAwards = ViewBindings.findChildViewById(rootView, id);
      if (imageAwards == null) {
        break missingId;
      }

      id = R.id.imageMantraBorder;
      ImageView imageMantraBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageMantraBorder == null) {
        break missingId;
      }

      id = R.id.tvAwardName;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      return new ItemDashboardAwardsBinding((LinearLayout) rootView, imageAwards, imageMantraBorder,
          tvAwardName);
    }
    // Reached only after a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
