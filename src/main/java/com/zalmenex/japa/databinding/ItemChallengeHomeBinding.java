/*
 * Holds typed references to the views of the item_challenge_home layout, whose root is a
 * RelativeLayout. A caller either inflates the layout through one of the two inflate methods, both
 * of which end in bind, or calls bind on a view tree it already has. bind looks up eight child
 * views by id in a fixed order and builds the instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id. All fields are final and set once in
 * the private constructor, so a binding always points at the tree it was built from.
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
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemChallengeHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final CircularImageView imageRitual;

  @NonNull
  public final ImageView imageRitualLock;

  @NonNull
  public final RelativeLayout layProgress;

  @NonNull
  public final TextView tvRitualProgress;

  @NonNull
  public final TextView tvRitualSubTitle;

  @NonNull
  public final TextView tvRitualTitle;

  private ItemChallengeHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressIndicator circularProgressBar,
      @NonNull ImageView imageArrowRight, @NonNull CircularImageView imageRitual,
      @NonNull ImageView imageRitualLock, @NonNull RelativeLayout layProgress,
      @NonNull TextView tvRitualProgress, @NonNull TextView tvRitualSubTitle,
      @NonNull TextView tvRitualTitle) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.imageArrowRight = imageArrowRight;
    this.imageRitual = imageRitual;
    this.imageRitualLock = imageRitualLock;
    this.layProgress = layProgress;
    this.tvRitualProgress = tvRitualProgress;
    this.tvRitualSubTitle = tvRitualSubTitle;
    this.tvRitualTitle = tvRitualTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attachment is
    // done by hand below: with true here the inflater would return the parent and bind would
    // search the wrong tree. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_challenge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is set before each search, so after a break it holds the first view not found; e.g. if
    // tvRitualProgress is absent, id stays R.id.tvRitualProgress and the last two lookups never
    // run.
    missingId: {
      id = R.id.circularProgressBar;
      CircularProgressIndicator circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.imageArrowRight;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.imageRitual;
      CircularImageView imageRitual = ViewBindings.findChildViewById(rootView, id);
      if (imageRitual == null) {
        break missingId;
      }

      id = R.id.imageRitualLock;
      ImageView imageRitualLock = ViewBindings.findChildViewById(rootView, id);
      if (imageRitualLock == null) {
        break missingId;
      }

      id = R.id.layProgress;
      RelativeLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.tvRitualProgress;
      TextView tvRitualProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualProgress == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when all eight children were found.
      return new ItemChallengeHomeBinding((RelativeLayout) rootView, circularProgressBar,
          imageArrowRight, imageRitual, imageRitualLock, layProgress, tvRitualProgress,
          tvRitualSubTitle, tvRitualTitle);
    }
    // getResourceName gives the full name, e.g. "com.zalmenex.japa:id/tvRitualTitle". The message then
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
