/*
 * Holds typed references to the views of the awards layout, obtained by inflating
 * R.layout.activity_awards through inflate or by passing an existing root to bind. bind looks up
 * six child views by id and also exposes the root itself as main. If any lookup fails, it throws
 * with the missing id's resource name.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityAwardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final ImageView imgAwards;

  /**
   * Same object as rootView: bind assigns it from the cast root instead of a lookup, so getRoot()
   * and main always refer to one view.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final RecyclerView mantraRecyclerView;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvRewardsCount;

  @NonNull
  public final TextView tvTitle;

  private ActivityAwardsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageHelp, @NonNull ImageView imgAwards,
      @NonNull LinearLayoutCompat main, @NonNull RecyclerView mantraRecyclerView,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvRewardsCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageHelp = imageHelp;
    this.imgAwards = imgAwards;
    this.main = main;
    this.mantraRecyclerView = mantraRecyclerView;
    this.tvBadgeCount = tvBadgeCount;
    this.tvRewardsCount = tvRewardsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind gets the layout root, then attaches by hand; a true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.imageHelp;
      ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageHelp == null) {
        break missingId;
      }

      // Resource id img_awards maps to field imgAwards; a miss here leaves id as R.id.img_awards
      // for the message below.
      id = R.id.img_awards;
      ImageView imgAwards = ViewBindings.findChildViewById(rootView, id);
      if (imgAwards == null) {
        break missingId;
      }

      // No null check here: the root is used directly, and a root that is not a LinearLayoutCompat
      // fails with ClassCastException, not the missing-view exception.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.mantraRecyclerView;
      RecyclerView mantraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mantraRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBadgeCount;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvRewardsCount;
      TextView tvRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAwardsBinding((LinearLayoutCompat) rootView, imageHelp, imgAwards, main,
          mantraRecyclerView, tvBadgeCount, tvRewardsCount, tvTitle);
    }
    // Only reached after a break, so id names the first absent view in lookup order; e.g. a layout
    // missing both tvBadgeCount and tvTitle reports tvBadgeCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
