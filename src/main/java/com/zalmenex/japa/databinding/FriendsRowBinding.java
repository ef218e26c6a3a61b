/*
 * Holds references to the seven id'd views of the friends_row layout, whose root is a
 * RelativeLayout. inflate produces the view tree and bind finds each view under it, throwing with
 * the resource name of the first absent one. The private constructor is called only after all
 * seven lookups succeed, so every field is set.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class FriendsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout imageHOne;

  /**
   * Typed as the project's CircularImageView, so the layout must place that class or a subclass at
   * image_one, or the lookup fails with a cast error.
   */
  @NonNull
  public final CircularImageView imageOne;

  @NonNull
  public final TextView imageTxtOne;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView requestSend;

  @NonNull
  public final TextView topH;

  private FriendsRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull RelativeLayout imageHOne, @NonNull CircularImageView imageOne,
      @NonNull TextView imageTxtOne, @NonNull TextView message, @NonNull TextView requestSend,
      @NonNull TextView topH) {
    this.rootView = rootView;
    this.date = date;
    this.imageHOne = imageHOne;
    this.imageOne = imageOne;
    this.imageTxtOne = imageTxtOne;
    this.message = message;
    this.requestSend = requestSend;
    this.topH = topH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView below, so that
    // root, not parent, is what reaches bind and its RelativeLayout cast.
    View root = inflater.inflate(R.layout.friends_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in declaration order: if date and top_h were both missing, the error would name
      // date.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_h_one;
      RelativeLayout imageHOne = ViewBindings.findChildViewById(rootView, id);
      if (imageHOne == null) {
        break missingId;
      }

      id = R.id.image_one;
      CircularImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_txt_one;
      TextView imageTxtOne = ViewBindings.findChildViewById(rootView, id);
      if (imageTxtOne == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.request_send;
      TextView requestSend = ViewBindings.findChildViewById(rootView, id);
      if (requestSend == null) {
        break missingId;
      }

      id = R.id.top_h;
      TextView topH = ViewBindings.findChildViewById(rootView, id);
      if (topH == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a RelativeLayout but
      // holds every id fails with ClassCastException rather than the missing-view message.
      return new FriendsRowBinding((RelativeLayout) rootView, date, imageHOne, imageOne,
          imageTxtOne, message, requestSend, topH);
    }
    // getResourceName gives the full name, e.g. com.zalmenex.japa:id/date, for the
    // NullPointerException message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
