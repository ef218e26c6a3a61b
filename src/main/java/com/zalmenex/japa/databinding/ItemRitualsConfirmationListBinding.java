/*
 * Gives typed, non-null handles to the children of the item_rituals_confirmation_list layout: a
 * circular ritual image, a lock image, a details container, a progress bar and four text views.
 * inflate builds the layout with the inflater's attach turned off, adds the root to parent only
 * when asked, and passes it to bind. bind finds eight children by id in a fixed order and treats
 * the root itself as rlRitualRootlayer, so that field and getRoot refer to the same view.
 * Construction happens only after every lookup succeeds; otherwise a NullPointerException names
 * the first id not found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemRitualsConfirmationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CircularImageView, so the view with this id in the layout must be that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircularImageView imageRitual;

  @NonNull
  public final ImageView imageRitualLock;

  @NonNull
  public final LinearLayoutCompat layDetails;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The root RelativeLayout itself, identical to rootView.
   */
  @NonNull
  public final RelativeLayout rlRitualRootlayer;

  @NonNull
  public final TextView tvRitualProgressText;

  @NonNull
  public final TextView tvRitualProgressValue;

  @NonNull
  public final TextView tvRitualSubTitle;

  @NonNull
  public final TextView tvRitualTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has been
   * null-checked there.
   */
  private ItemRitualsConfirmationListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView imageRitual, @NonNull ImageView imageRitualLock,
      @NonNull LinearLayoutCompat layDetails, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlRitualRootlayer, @NonNull TextView tvRitualProgressText,
      @NonNull TextView tvRitualProgressValue, @NonNull TextView tvRitualSubTitle,
      @NonNull TextView tvRitualTitle) {
    this.rootView = rootView;
    this.imageRitual = imageRitual;
    this.imageRitualLock = imageRitualLock;
    this.layDetails = layDetails;
    this.progressBar = progressBar;
    this.rlRitualRootlayer = rlRitualRootlayer;
    this.tvRitualProgressText = tvRitualProgressText;
    this.tvRitualProgressValue = tvRitualProgressValue;
    this.tvRitualSubTitle = tvRitualSubTitle;
    this.tvRitualTitle = tvRitualTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitualsConfirmationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualsConfirmationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the item root. parent, if present,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.item_rituals_confirmation_list, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualsConfirmationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageRitual;
      // findChildViewById returns a generic type, so a view of a different class under this id
      // throws a ClassCastException at this assignment rather than returning null.
      CircularImageView imageRitual = ViewBindings.findChildViewById(rootView, id);
      if (imageRitual == null) {
        break missingId;
      }

      id = R.id.imageRitualLock;
      ImageView imageRitualLock = ViewBindings.findChildViewById(rootView, id);
      if (imageRitualLock == null) {
        break missingId;
      }

      id = R.id.layDetails;
      LinearLayoutCompat layDetails = ViewBindings.findChildViewById(rootView, id);
      if (layDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it can never be missing. This cast throws a
      // ClassCastException before the text views are checked if the root is not a RelativeLayout.
      RelativeLayout rlRitualRootlayer = (RelativeLayout) rootView;

      id = R.id.tvRitualProgressText;
      TextView tvRitualProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualProgressText == null) {
        break missingId;
      }

      id = R.id.tvRitualProgressValue;
      TextView tvRitualProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualProgressValue == null) {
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

      return new ItemRitualsConfirmationListBinding((RelativeLayout) rootView, imageRitual,
          imageRitualLock, layDetails, progressBar, rlRitualRootlayer, tvRitualProgressText,
          tvRitualProgressValue, tvRitualSubTitle, tvRitualTitle);
    }
    // For example, if progressBar is absent, id still holds R.id.progressBar when the block
    // breaks, and getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
