/*
 * Gives typed, non-null handles to the children of the item_ritulas_home_list layout, with the
 * same field set and types as the confirmation-list binding but tied to its own layout resource.
 * inflate creates the layout without letting the inflater attach it, adds the root to parent only
 * on request, then calls bind. bind checks eight children by id in a fixed order and uses the root
 * as rlRitualRootlayer, so one RelativeLayout backs both that field and getRoot. The object is
 * built only when all lookups succeed; a missing child yields a NullPointerException naming its
 * id.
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

public final class ItemRitulasHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be the app's CircularImageView in the layout; a plain ImageView under this id makes bind
   * throw a ClassCastException.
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
   * Same object as rootView, assigned from the root in bind rather than found by id.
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
   * Private; bind supplies all arguments after confirming none is null, and it passes the root
   * twice.
   */
  private ItemRitulasHomeListBinding(@NonNull RelativeLayout rootView,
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
  public static ItemRitulasHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attached nor given a parent, so the caller adds getRoot to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitulasHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach is always off here, so it returns the item root rather than parent,
    // and parent only provides layout params.
    View root = inflater.inflate(R.layout.item_ritulas_home_list, parent, false);
    // A true flag with a null parent throws a NullPointerException from this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitulasHomeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // No lookup: the root is this view, so the only failure here is a ClassCastException when
      // the root is not a RelativeLayout, raised before the remaining text views are checked.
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

      return new ItemRitulasHomeListBinding((RelativeLayout) rootView, imageRitual, imageRitualLock,
          layDetails, progressBar, rlRitualRootlayer, tvRitualProgressText, tvRitualProgressValue,
          tvRitualSubTitle, tvRitualTitle);
    }
    // For example, if tvRitualSubTitle is absent but the earlier children exist, id equals
    // R.id.tvRitualSubTitle at the break, and its resolved name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
