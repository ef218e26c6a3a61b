/*
 * Builds a typed holder for the notification row layout, with one final field for each of
 * twenty-six child views under a LinearLayout root. Both inflate overloads end in bind, and
 * callers can also pass an already inflated view straight to bind. bind looks up every child by
 * resource ID and throws a NullPointerException that names the first ID it cannot find. It calls
 * the private constructor only after every lookup succeeds, so a returned instance never holds a
 * null view. The instance keeps no other state.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemNotifcationRowBinding implements ViewBinding {
  /**
   * Root of the row, exposed through getRoot; bind fills it by casting the view it was given
   * rather than by an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once from a view that bind has already checked for
   * null, so the annotation holds for the life of the instance. If a view is dropped from the
   * layout, bind throws instead of leaving a field empty.
   */
  @NonNull
  public final CardView cardH;

  @NonNull
  public final CardView cardMantraImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RelativeLayout hOne;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final LinearLayout imageHOne;

  @NonNull
  public final ImageView imageRequested;

  @NonNull
  public final TextView imageTxtOne;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final RelativeLayout itemFrHolder;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RelativeLayout itemImageHOne;

  @NonNull
  public final TextView itemImageTxtOne;

  @NonNull
  public final TextView mantraDes;

  @NonNull
  public final CircularImageView mantraImage;

  @NonNull
  public final TextView mantraName;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout requestFrC;

  @NonNull
  public final RelativeLayout requestFrHolder;

  @NonNull
  public final RelativeLayout requestHeader;

  @NonNull
  public final TextView requestedJpCt;

  @NonNull
  public final TextView topH;

  @NonNull
  public final TextView viewall;

  /**
   * Private, so bind is the only way to build an instance; it stores the views in the same order
   * bind collects them.
   */
  private ItemNotifcationRowBinding(@NonNull LinearLayout rootView, @NonNull CardView cardH,
      @NonNull CardView cardMantraImage, @NonNull TextView confirm, @NonNull TextView delete,
      @NonNull RelativeLayout hOne, @NonNull ImageView image2, @NonNull ImageView imageBorder,
      @NonNull LinearLayout imageHOne, @NonNull ImageView imageRequested,
      @NonNull TextView imageTxtOne, @NonNull TextView itemDate, @NonNull TextView itemDes,
      @NonNull RelativeLayout itemFrHolder, @NonNull ImageView itemImage,
      @NonNull RelativeLayout itemImageHOne, @NonNull TextView itemImageTxtOne,
      @NonNull TextView mantraDes, @NonNull CircularImageView mantraImage,
      @NonNull TextView mantraName, @NonNull TextView profileName, @NonNull LinearLayout requestFrC,
      @NonNull RelativeLayout requestFrHolder, @NonNull RelativeLayout requestHeader,
      @NonNull TextView requestedJpCt, @NonNull TextView topH, @NonNull TextView viewall) {
    this.rootView = rootView;
    this.cardH = cardH;
    this.cardMantraImage = cardMantraImage;
    this.confirm = confirm;
    this.delete = delete;
    this.hOne = hOne;
    this.image2 = image2;
    this.imageBorder = imageBorder;
    this.imageHOne = imageHOne;
    this.imageRequested = imageRequested;
    this.imageTxtOne = imageTxtOne;
    this.itemDate = itemDate;
    this.itemDes = itemDes;
    this.itemFrHolder = itemFrHolder;
    this.itemImage = itemImage;
    this.itemImageHOne = itemImageHOne;
    this.itemImageTxtOne = itemImageTxtOne;
    this.mantraDes = mantraDes;
    this.mantraImage = mantraImage;
    this.mantraName = mantraName;
    this.profileName = profileName;
    this.requestFrC = requestFrC;
    this.requestFrHolder = requestFrHolder;
    this.requestHeader = requestHeader;
    this.requestedJpCt = requestedJpCt;
    this.topH = topH;
    this.viewall = viewall;
  }

  /**
   * Returns the LinearLayout that was passed to bind, which is the top of the row and not any
   * parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container; use the
   * three-argument form when the row will sit in a known ViewGroup.
   */
  @NonNull
  public static ItemNotifcationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifcationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: with true, LayoutInflater would return the parent instead of
    // the row, and bind would search and cast the wrong view. The parent is still passed so the
    // root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.item_notifcation_row, parent, false);
    // The row is attached by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs, not only one produced by inflate; the root
   * itself must be a LinearLayout for the cast at the end.
   */
  @NonNull
  public static ItemNotifcationRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block to the error code below it, and id still
    // holds the ID that was just tried. Getting through every check returns from inside the block.
    missingId: {
      // The order of these checks decides which ID is reported: if both card_h and viewall are
      // absent, the card_h check breaks first and viewall is never looked up.
      id = R.id.card_h;
      // The lookup searches only below rootView, not rootView itself, and returns the match typed
      // to the variable. A match of another view class fails at this assignment with a
      // ClassCastException instead of being reported as missing.
      CardView cardH = ViewBindings.findChildViewById(rootView, id);
      if (cardH == null) {
        break missingId;
      }

      id = R.id.card_mantra_image;
      CardView cardMantraImage = ViewBindings.findChildViewById(rootView, id);
      if (cardMantraImage == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.h_one;
      RelativeLayout hOne = ViewBindings.findChildViewById(rootView, id);
      if (hOne == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageBorder;
      ImageView imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.image_h_one;
      LinearLayout imageHOne = ViewBindings.findChildViewById(rootView, id);
      if (imageHOne == null) {
        break missingId;
      }

      id = R.id.image_requested;
      ImageView imageRequested = ViewBindings.findChildViewById(rootView, id);
      if (imageRequested == null) {
        break missingId;
      }

      id = R.id.image_txt_one;
      TextView imageTxtOne = ViewBindings.findChildViewById(rootView, id);
      if (imageTxtOne == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_des;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.item_fr_holder;
      RelativeLayout itemFrHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemFrHolder == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image_h_one;
      RelativeLayout itemImageHOne = ViewBindings.findChildViewById(rootView, id);
      if (itemImageHOne == null) {
        break missingId;
      }

      id = R.id.item_image_txt_one;
      TextView itemImageTxtOne = ViewBindings.findChildViewById(rootView, id);
      if (itemImageTxtOne == null) {
        break missingId;
      }

      id = R.id.mantra_des;
      TextView mantraDes = ViewBindings.findChildViewById(rootView, id);
      if (mantraDes == null) {
        break missingId;
      }

      id = R.id.mantra_image;
      // The layout must declare the custom CircularImageView class for this ID; a plain ImageView
      // would fail the typed assignment.
      CircularImageView mantraImage = ViewBindings.findChildViewById(rootView, id);
      if (mantraImage == null) {
        break missingId;
      }

      id = R.id.mantra_name;
      TextView mantraName = ViewBindings.findChildViewById(rootView, id);
      if (mantraName == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.request_fr_c;
      LinearLayout requestFrC = ViewBindings.findChildViewById(rootView, id);
      if (requestFrC == null) {
        break missingId;
      }

      id = R.id.request_fr_holder;
      RelativeLayout requestFrHolder = ViewBindings.findChildViewById(rootView, id);
      if (requestFrHolder == null) {
        break missingId;
      }

      id = R.id.request_header;
      RelativeLayout requestHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestHeader == null) {
        break missingId;
      }

      id = R.id.requested_jp_ct;
      TextView requestedJpCt = ViewBindings.findChildViewById(rootView, id);
      if (requestedJpCt == null) {
        break missingId;
      }

      id = R.id.top_h;
      TextView topH = ViewBindings.findChildViewById(rootView, id);
      if (topH == null) {
        break missingId;
      }

      id = R.id.viewall;
      TextView viewall = ViewBindings.findChildViewById(rootView, id);
      if (viewall == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twenty-six lookups pass, so a root of
      // another type raises a ClassCastException, not the missing-view error.
      return new ItemNotifcationRowBinding((LinearLayout) rootView, cardH, cardMantraImage, confirm,
          delete, hOne, image2, imageBorder, imageHOne, imageRequested, imageTxtOne, itemDate,
          itemDes, itemFrHolder, itemImage, itemImageHOne, itemImageTxtOne, mantraDes, mantraImage,
          mantraName, profileName, requestFrC, requestFrHolder, requestHeader, requestedJpCt, topH,
          viewall);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/card_h, so the message names the layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // If this row came from inflate with attachToParent true, it has already been added to the
    // parent before this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
