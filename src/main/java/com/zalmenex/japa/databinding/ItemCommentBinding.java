/*
 * Gives typed access to the five child views of the item_comment layout under its RelativeLayout
 * root. The inflate overloads inflate R.layout.item_comment and call bind. bind checks each view
 * by id in a fixed order and throws a NullPointerException naming the first missing one, or builds
 * the binding once all are present.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; it is not itself searched for by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  private ItemCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageProfile,
      @NonNull FrameLayout layoutImage, @NonNull TextView tvInitial,
      @NonNull TextView tvMantraDescription, @NonNull TextView tvMantraName) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.layoutImage = layoutImage;
    this.tvInitial = tvInitial;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind gets the item root rather than the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Because id is overwritten before each search, a missing layoutImage leaves id at
    // R.id.layoutImage even though imageProfile was found.
    missingId: {
      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCommentBinding((RelativeLayout) rootView, imageProfile, layoutImage, tvInitial,
          tvMantraDescription, tvMantraName);
    }
    // Turns the numeric id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
