/*
 * Holds typed references to a FrameLayout-rooted screen: a help image, an image, a RecyclerView,
 * and five text views for two titles, a description and two counts. The two inflate overloads
 * create the view tree and pass its root to bind, which also accepts an existing view. bind finds
 * all eight children by ID before constructing the holder, and the first absent one ends the
 * search with a NullPointerException naming it.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FragmentAwardsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a FrameLayout; bind's cast enforces the type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final ImageView imgAwards;

  /**
   * bind only locates the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView mantraRecyclerView;

  @NonNull
  public final TextView tvAwardsDesc;

  @NonNull
  public final TextView tvAwardsTitle;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvRewardsCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views bind has already found; it performs no checks of its own.
   */
  private FragmentAwardsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageHelp,
      @NonNull ImageView imgAwards, @NonNull RecyclerView mantraRecyclerView,
      @NonNull TextView tvAwardsDesc, @NonNull TextView tvAwardsTitle,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvRewardsCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageHelp = imageHelp;
    this.imgAwards = imgAwards;
    this.mantraRecyclerView = mantraRecyclerView;
    this.tvAwardsDesc = tvAwardsDesc;
    this.tvAwardsTitle = tvAwardsTitle;
    this.tvBadgeCount = tvBadgeCount;
    this.tvRewardsCount = tvRewardsCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, so bind can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_awards, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAwardsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error below.
    int id;
    // If imageHelp and img_awards are found but mantraRecyclerView is not, id holds
    // R.id.mantraRecyclerView at the break, and the five text views are never searched.
    missingId: {
      id = R.id.imageHelp;
      ImageView imageHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageHelp == null) {
        break missingId;
      }

      id = R.id.img_awards;
      ImageView imgAwards = ViewBindings.findChildViewById(rootView, id);
      if (imgAwards == null) {
        break missingId;
      }

      id = R.id.mantraRecyclerView;
      RecyclerView mantraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mantraRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAwardsDesc;
      TextView tvAwardsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardsDesc == null) {
        break missingId;
      }

      id = R.id.tvAwardsTitle;
      TextView tvAwardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardsTitle == null) {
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

      // Runs only when every lookup succeeded; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentAwardsBinding((FrameLayout) rootView, imageHelp, imgAwards,
          mantraRecyclerView, tvAwardsDesc, tvAwardsTitle, tvBadgeCount, tvRewardsCount, tvTitle);
    }
    // Maps the stored ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
