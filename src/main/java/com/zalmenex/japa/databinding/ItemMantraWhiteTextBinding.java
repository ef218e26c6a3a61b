/*
 * Binds the item_mantra_white_text layout, whose root is a LinearLayoutCompat, to final fields for
 * four images, the RelativeLayout grouping them, and four text views. The inflate overloads create
 * the tree from that layout and pass it to bind. bind searches the root for each child in
 * declaration order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. rlMain is not a separate child but the root itself, so rlMain and
 * getRoot() return the same view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemMantraWhiteTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageCheckMark;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final ImageView imgShadow;

  @NonNull
  public final RelativeLayout layoutImages;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat rlMain;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final TextView txtDivider;

  private ItemMantraWhiteTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView arrow,
      @NonNull ImageView imageCheckMark, @NonNull ImageView imageMantra,
      @NonNull ImageView imgShadow, @NonNull RelativeLayout layoutImages,
      @NonNull LinearLayoutCompat rlMain, @NonNull TextView tvDayNumber,
      @NonNull TextView tvMantraDescription, @NonNull TextView tvMantraName,
      @NonNull TextView txtDivider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageCheckMark = imageCheckMark;
    this.imageMantra = imageMantra;
    this.imgShadow = imgShadow;
    this.layoutImages = layoutImages;
    this.rlMain = rlMain;
    this.tvDayNumber = tvDayNumber;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.txtDivider = txtDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraWhiteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraWhiteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation while attaching is left to the branch
    // below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mantra_white_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraWhiteTextBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imageCheckMark;
      ImageView imageCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckMark == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.imgShadow;
      ImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      RelativeLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      // The root itself fills the rlMain role, so no lookup or missing-id check applies here. A
      // root of another type fails this cast with ClassCastException before any later child is
      // looked up.
      LinearLayoutCompat rlMain = (LinearLayoutCompat) rootView;

      // The layout id is tv_day_number while the field is tvDayNumber; a missing view is reported
      // under the layout's name, not the field's.
      id = R.id.tv_day_number;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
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

      id = R.id.txtDivider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      return new ItemMantraWhiteTextBinding((LinearLayoutCompat) rootView, arrow, imageCheckMark,
          imageMantra, imgShadow, layoutImages, rlMain, tvDayNumber, tvMantraDescription,
          tvMantraName, txtDivider);
    }
    // id still holds the last id tried. If arrow and imageCheckMark exist but imageMantra does
    // not, the message names imageMantra's resource and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
