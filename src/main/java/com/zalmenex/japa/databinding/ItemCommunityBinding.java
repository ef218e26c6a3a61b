/*
 * Wraps one inflated item_community layout and gives typed access to the 24 child views it must
 * contain. Callers either inflate the layout with one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every child id and builds the
 * object through the private constructor only when all of them are found. After that the object
 * only holds references to views that stay in the tree under getRoot.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemCommunityBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it receives to RelativeLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is set once in the constructor and is never null,
   * because bind reaches the constructor only after each lookup has returned a view.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout expandC;

  @NonNull
  public final RelativeLayout feedC;

  @NonNull
  public final TextView feedDescription;

  @NonNull
  public final CircularImageView feedImage;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final RelativeLayout images;

  @NonNull
  public final ImageView imgLink;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout llCommentLayer;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView ritualName;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final RelativeLayout topC;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ImageView typeImage;

  /**
   * Private, so bind is the only way to create an instance; it stores each reference in the field
   * of the same name.
   */
  private ItemCommunityBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout expandC, @NonNull RelativeLayout feedC,
      @NonNull TextView feedDescription, @NonNull CircularImageView feedImage,
      @NonNull TextView feedTitle, @NonNull FrameLayout image, @NonNull ImageView imageLike,
      @NonNull ImageView imageProfile, @NonNull RelativeLayout images, @NonNull ImageView imgLink,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout llCommentLayer,
      @NonNull TextView message, @NonNull TextView month, @NonNull TextView ritualName,
      @NonNull RelativeLayout top, @NonNull RelativeLayout topC, @NonNull TextView tvComment,
      @NonNull TextView tvInitial, @NonNull TextView tvLike, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.date = date;
    this.expandC = expandC;
    this.feedC = feedC;
    this.feedDescription = feedDescription;
    this.feedImage = feedImage;
    this.feedTitle = feedTitle;
    this.image = image;
    this.imageLike = imageLike;
    this.imageProfile = imageProfile;
    this.images = images;
    this.imgLink = imgLink;
    this.layoutComment = layoutComment;
    this.layoutDelete = layoutDelete;
    this.layoutLike = layoutLike;
    this.llCommentLayer = llCommentLayer;
    this.message = message;
    this.month = month;
    this.ritualName = ritualName;
    this.top = top;
    this.topC = topC;
    this.tvComment = tvComment;
    this.tvInitial = tvInitial;
    this.tvLike = tvLike;
    this.typeImage = typeImage;
  }

  /**
   * Returns the root that bind received; every public field refers to a view beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater builds no
   * layout params for the root, so the caller has to supply them when it adds the view somewhere.
   */
  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_community, attaches it if asked, then binds. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and returns a binding only if all
   * 24 are present. Otherwise it throws a NullPointerException naming the first missing id. It
   * does no inflating, so it also works on a view that was inflated elsewhere.
   */
  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Checks run top to bottom. If date is found but expand_c is not, the block is left at
      // expand_c and the later ids are never searched.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.expand_c;
      LinearLayout expandC = ViewBindings.findChildViewById(rootView, id);
      if (expandC == null) {
        break missingId;
      }

      id = R.id.feed_c;
      RelativeLayout feedC = ViewBindings.findChildViewById(rootView, id);
      if (feedC == null) {
        break missingId;
      }

      id = R.id.feedDescription;
      TextView feedDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedDescription == null) {
        break missingId;
      }

      id = R.id.feedImage;
      CircularImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.feedTitle;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.images;
      RelativeLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.imgLink;
      ImageView imgLink = ViewBindings.findChildViewById(rootView, id);
      if (imgLink == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.llCommentLayer;
      LinearLayout llCommentLayer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLayer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ritualName;
      TextView ritualName = ViewBindings.findChildViewById(rootView, id);
      if (ritualName == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_c;
      RelativeLayout topC = ViewBindings.findChildViewById(rootView, id);
      if (topC == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Reached only after all 24 lookups have succeeded, so every argument is non-null.
      return new ItemCommunityBinding((RelativeLayout) rootView, date, expandC, feedC,
          feedDescription, feedImage, feedTitle, image, imageLike, imageProfile, images, imgLink,
          layoutComment, layoutDelete, layoutLike, llCommentLayer, message, month, ritualName, top,
          topC, tvComment, tvInitial, tvLike, typeImage);
    }
    // Turns the numeric id left by the failed check into its full resource name, of the form
    // package:id/entry; in the case above it ends in id/expand_c.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, not by returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
