/*
 * Binds the item_challenge_feed layout, a RelativeLayout root with fifteen required child views,
 * to typed fields. inflate creates the tree and passes it to bind, which can also take a tree that
 * is already inflated. bind checks the views in a fixed order and keeps the current ID in a local,
 * so the first one not found can be named in the thrown exception. The binding is built only when
 * all fifteen are found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemChallengeFeedBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind's cast means the layout root must be a RelativeLayout, or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout expandC;

  @NonNull
  public final CardView feedC;

  @NonNull
  public final TextView feedDescription;

  @NonNull
  public final ImageView feedImage;

  @NonNull
  public final TextView feedTitle;

  /**
   * Typed as FrameLayout, and images below is a RelativeLayout. Among these fields only feedImage,
   * imageProfile and typeImage are ImageViews.
   */
  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final RelativeLayout images;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView ritualName;

  @NonNull
  public final RelativeLayout topC;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final ImageView typeImage;

  /**
   * Takes the root plus all fifteen views in field order, and bind passes them in that order.
   * Adding or removing a view means updating the fields, this signature and the call in bind
   * together.
   */
  private ItemChallengeFeedBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout expandC, @NonNull CardView feedC, @NonNull TextView feedDescription,
      @NonNull ImageView feedImage, @NonNull TextView feedTitle, @NonNull FrameLayout image,
      @NonNull ImageView imageProfile, @NonNull RelativeLayout images, @NonNull TextView message,
      @NonNull TextView month, @NonNull TextView ritualName, @NonNull RelativeLayout topC,
      @NonNull TextView tvInitial, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.date = date;
    this.expandC = expandC;
    this.feedC = feedC;
    this.feedDescription = feedDescription;
    this.feedImage = feedImage;
    this.feedTitle = feedTitle;
    this.image = image;
    this.imageProfile = imageProfile;
    this.images = images;
    this.message = message;
    this.month = month;
    this.ritualName = ritualName;
    this.topC = topC;
    this.tvInitial = tvInitial;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the RelativeLayout root and not the parent. With
    // attachToParent true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.item_challenge_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeFeedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Checks follow the constructor's argument order. If date through month are found but
      // ritualName is not, id holds R.id.ritualName at the break and the message names it, while
      // topC, tvInitial and typeImage are never looked up.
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
      CardView feedC = ViewBindings.findChildViewById(rootView, id);
      if (feedC == null) {
        break missingId;
      }

      id = R.id.feedDescription;
      TextView feedDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedDescription == null) {
        break missingId;
      }

      id = R.id.feedImage;
      ImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.feedTitle;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      // The lookup result is cast to the declared FrameLayout type, so a different view class
      // under this ID raises ClassCastException here and not the missing-view error.
      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // expand_c, feed_c and top_c are IDs with underscores, while their fields are camel case. A
      // field name here does not match the ID string that appears in an error message.
      id = R.id.top_c;
      RelativeLayout topC = ViewBindings.findChildViewById(rootView, id);
      if (topC == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Every local is non-null by now. The remaining condition is that the root is a
      // RelativeLayout, which this cast checks.
      return new ItemChallengeFeedBinding((RelativeLayout) rootView, date, expandC, feedC,
          feedDescription, feedImage, feedTitle, image, imageProfile, images, message, month,
          ritualName, topC, tvInitial, typeImage);
    }
    // id always holds the last ID tried, which is the one whose lookup returned null. Every
    // successful lookup is followed by a new assignment before the next possible break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
