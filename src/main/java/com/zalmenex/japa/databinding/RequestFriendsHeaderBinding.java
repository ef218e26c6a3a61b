/*
 * Exposes the thirteen child views of the request_friends_header layout, a LinearLayout root, as
 * final fields for callers to fill in. The views come in parallel One and Two sets of containers,
 * images, image text, dates and messages, plus viewall. inflate builds the tree and bind looks up
 * each id in a fixed order, constructing the binding only after every lookup succeeds; a single
 * missing child makes bind throw instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class RequestFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateOne;

  @NonNull
  public final TextView dateTwo;

  @NonNull
  public final RelativeLayout hOne;

  @NonNull
  public final RelativeLayout hTwo;

  @NonNull
  public final RelativeLayout imageHOne;

  @NonNull
  public final RelativeLayout imageHTwo;

  /**
   * Typed as the app's CircularImageView, while imageTwo is a plain ImageView; the layout element
   * behind each id must be of the matching class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircularImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView imageTxtOne;

  @NonNull
  public final TextView imageTxtTwo;

  @NonNull
  public final TextView messageOne;

  @NonNull
  public final TextView messageTwo;

  @NonNull
  public final TextView viewall;

  /**
   * Private, so bind is the only way to build a binding; it just stores the views bind has already
   * checked.
   */
  private RequestFriendsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dateOne,
      @NonNull TextView dateTwo, @NonNull RelativeLayout hOne, @NonNull RelativeLayout hTwo,
      @NonNull RelativeLayout imageHOne, @NonNull RelativeLayout imageHTwo,
      @NonNull CircularImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull TextView imageTxtOne, @NonNull TextView imageTxtTwo, @NonNull TextView messageOne,
      @NonNull TextView messageTwo, @NonNull TextView viewall) {
    this.rootView = rootView;
    this.dateOne = dateOne;
    this.dateTwo = dateTwo;
    this.hOne = hOne;
    this.hTwo = hTwo;
    this.imageHOne = imageHOne;
    this.imageHTwo = imageHTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageTxtOne = imageTxtOne;
    this.imageTxtTwo = imageTxtTwo;
    this.messageOne = messageOne;
    this.messageTwo = messageTwo;
    this.viewall = viewall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static RequestFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root itself, which is what bind and getRoot
    // need; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.request_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestFriendsHeaderBinding bind(@NonNull View rootView) {
    // Lookups run in field order, date_one through viewall, and stop at the first null; id keeps
    // the id of that lookup for the message below.
    int id;
    missingId: {
      id = R.id.date_one;
      TextView dateOne = ViewBindings.findChildViewById(rootView, id);
      if (dateOne == null) {
        break missingId;
      }

      id = R.id.date_two;
      TextView dateTwo = ViewBindings.findChildViewById(rootView, id);
      if (dateTwo == null) {
        break missingId;
      }

      id = R.id.h_one;
      RelativeLayout hOne = ViewBindings.findChildViewById(rootView, id);
      if (hOne == null) {
        break missingId;
      }

      id = R.id.h_two;
      RelativeLayout hTwo = ViewBindings.findChildViewById(rootView, id);
      if (hTwo == null) {
        break missingId;
      }

      id = R.id.image_h_one;
      RelativeLayout imageHOne = ViewBindings.findChildViewById(rootView, id);
      if (imageHOne == null) {
        break missingId;
      }

      id = R.id.image_h_two;
      RelativeLayout imageHTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageHTwo == null) {
        break missingId;
      }

      id = R.id.image_one;
      CircularImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_txt_one;
      TextView imageTxtOne = ViewBindings.findChildViewById(rootView, id);
      if (imageTxtOne == null) {
        break missingId;
      }

      id = R.id.image_txt_two;
      TextView imageTxtTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTxtTwo == null) {
        break missingId;
      }

      id = R.id.message_one;
      TextView messageOne = ViewBindings.findChildViewById(rootView, id);
      if (messageOne == null) {
        break missingId;
      }

      id = R.id.message_two;
      TextView messageTwo = ViewBindings.findChildViewById(rootView, id);
      if (messageTwo == null) {
        break missingId;
      }

      id = R.id.viewall;
      TextView viewall = ViewBindings.findChildViewById(rootView, id);
      if (viewall == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new RequestFriendsHeaderBinding((LinearLayout) rootView, dateOne, dateTwo, hOne, hTwo,
          imageHOne, imageHTwo, imageOne, imageTwo, imageTxtOne, imageTxtTwo, messageOne,
          messageTwo, viewall);
    }
    // Example: if image_two is absent, the first seven lookups succeed, the eighth breaks with id
    // set to R.id.image_two, and the message reads Missing required view with ID: followed by its
    // resource name; message_one and later are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
