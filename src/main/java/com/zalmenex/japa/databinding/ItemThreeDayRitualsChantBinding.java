/*
 * Wraps the item_three_day_rituals_chant layout in a typed holder. Its LinearLayoutCompat root,
 * also exposed as layMain, holds a RelativeLayout and two text views. Both inflate methods end in
 * bind, which takes layMain from the root and finds the other three views by id. If any is absent,
 * bind throws with the resource name of the first missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemThreeDayRitualsChantBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as the private root. bind sets both from the view it was given.
   */
  @NonNull
  public final LinearLayoutCompat layMain;

  @NonNull
  public final RelativeLayout layWatch;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvWebLinkTitle;

  /**
   * Private, so the only caller is bind, once every lookup has returned a view.
   */
  private ItemThreeDayRitualsChantBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layMain, @NonNull RelativeLayout layWatch,
      @NonNull AppCompatTextView tvOpen, @NonNull AppCompatTextView tvWebLinkTitle) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.layWatch = layWatch;
    this.tvOpen = tvOpen;
    this.tvWebLinkTitle = tvWebLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDayRitualsChantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDayRitualsChantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. It must be non-null when attachToParent is true, because
    // of the addView call below.
    View root = inflater.inflate(R.layout.item_three_day_rituals_chant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayRitualsChantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing view could be reported. id is not yet assigned here, but no break comes
      // before its first assignment.
      LinearLayoutCompat layMain = (LinearLayoutCompat) rootView;

      // The layout id is lay_watch, so an error for the field layWatch names :id/lay_watch.
      id = R.id.lay_watch;
      RelativeLayout layWatch = ViewBindings.findChildViewById(rootView, id);
      if (layWatch == null) {
        break missingId;
      }

      // Lookups go lay_watch, tvOpen, tvWebLinkTitle, and the first absent id is the one reported.
      id = R.id.tvOpen;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvWebLinkTitle;
      AppCompatTextView tvWebLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLinkTitle == null) {
        break missingId;
      }

      // The second cast of rootView returns the same object as layMain.
      return new ItemThreeDayRitualsChantBinding((LinearLayoutCompat) rootView, layMain, layWatch,
          tvOpen, tvWebLinkTitle);
    }
    // A missing tvOpen, for example, gives a message ending in :id/tvOpen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
