/*
 * Wraps the LinearLayout root of item_mantra_updated_tags_grid and its two image and two text
 * children, so callers reach each child through a final field instead of repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves every child once and
 * either returns a fully filled binding or throws, naming the first absent id. bind can also be
 * called directly on a tree that was inflated elsewhere.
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

public final class ItemMantraUpdatedTagsGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTag;

  @NonNull
  public final ImageView imageTagLock;

  @NonNull
  public final TextView tvTagSubTitle;

  @NonNull
  public final TextView tvTagTitle;

  private ItemMantraUpdatedTagsGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTag, @NonNull ImageView imageTagLock,
      @NonNull TextView tvTagSubTitle, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.imageTag = imageTag;
    this.imageTagLock = imageTagLock;
    this.tvTagSubTitle = tvTagSubTitle;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraUpdatedTagsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraUpdatedTagsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters to the root, while
    // false defers attaching. When attachToParent is true the root is added below instead, so
    // parent must then be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_mantra_updated_tags_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraUpdatedTagsGridBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageTag;
      ImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.imageTagLock;
      ImageView imageTagLock = ViewBindings.findChildViewById(rootView, id);
      if (imageTagLock == null) {
        break missingId;
      }

      id = R.id.tvTagSubTitle;
      TextView tvTagSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTagTitle;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemMantraUpdatedTagsGridBinding((LinearLayout) rootView, imageTag, imageTagLock,
          tvTagSubTitle, tvTagTitle);
    }
    // id still holds the id that failed. For example, if imageTag exists but imageTagLock does
    // not, the message carries the full resource name of imageTagLock rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
