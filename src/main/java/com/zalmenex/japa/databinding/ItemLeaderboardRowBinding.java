/*
 * Maps the item_leaderboard_row layout onto ten typed fields under a RelativeLayout root: four
 * image views, four text views and two container layouts. Both inflate overloads produce the view
 * tree and pass it to bind, the only place where the fields are filled in. bind walks the ids in a
 * fixed order and either returns a complete holder or throws, naming the first view it did not
 * find. Every field is final and has been checked, so callers can use any of them without null
 * checks.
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

public final class ItemLeaderboardRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ProfileImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView feedimage;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RelativeLayout layData;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sNo;

  @NonNull
  public final TextView tvInitial;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private ItemLeaderboardRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ProfileImage, @NonNull TextView date, @NonNull ImageView feedimage,
      @NonNull ImageView imageBorder, @NonNull ImageView imageDiamond,
      @NonNull LinearLayout imageLayout, @NonNull RelativeLayout layData,
      @NonNull TextView message, @NonNull TextView sNo, @NonNull TextView tvInitial) {
    this.rootView = rootView;
    this.ProfileImage = ProfileImage;
    this.date = date;
    this.feedimage = feedimage;
    this.imageBorder = imageBorder;
    this.imageDiamond = imageDiamond;
    this.imageLayout = imageLayout;
    this.layData = layData;
    this.message = message;
    this.sNo = sNo;
    this.tvInitial = tvInitial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters, but the row is not attached here, so the view
    // passed to bind is the row itself. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_leaderboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error path below. Because
    // id is set again before each lookup, it always names the view that was not found. If date and
    // message were both absent, the method stops at date, the earlier one, and reports only that
    // name.
    missingId: {
      id = R.id.ProfileImage;
      ImageView ProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ProfileImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.feedimage;
      ImageView feedimage = ViewBindings.findChildViewById(rootView, id);
      if (feedimage == null) {
        break missingId;
      }

      id = R.id.imageBorder;
      ImageView imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.imageDiamond;
      ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.layData;
      RelativeLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sNo;
      TextView sNo = ViewBindings.findChildViewById(rootView, id);
      if (sNo == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; the child views are passed on exactly as they were
      // found.
      return new ItemLeaderboardRowBinding((RelativeLayout) rootView, ProfileImage, date, feedimage,
          imageBorder, imageDiamond, imageLayout, layData, message, sNo, tvInitial);
    }
    // getResourceName turns the numeric id into its package-qualified name, one ending in
    // id/tvInitial for example, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
