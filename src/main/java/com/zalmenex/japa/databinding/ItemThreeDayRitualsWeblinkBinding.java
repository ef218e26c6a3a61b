/*
 * Binds the item_three_day_rituals_weblink layout: a LinearLayoutCompat root containing a
 * RelativeLayout and two text views. inflate creates the view tree and passes its root to bind.
 * bind checks lay_watch, tvOpen and tvWebLinkTitle in that order and builds the binding only when
 * all three resolve. layMain needs no lookup, since it is the root cast to LinearLayoutCompat, the
 * same object getRoot returns. Any unresolved id ends bind with a NullPointerException naming that
 * id.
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

public final class ItemThreeDayRitualsWeblinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layMain;

  @NonNull
  public final RelativeLayout layWatch;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final AppCompatTextView tvWebLinkTitle;

  /**
   * Private, so instances come only from bind, which passes the root in both the rootView and
   * layMain slots.
   */
  private ItemThreeDayRitualsWeblinkBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemThreeDayRitualsWeblinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDayRitualsWeblinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_three_day_rituals_weblink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayRitualsWeblinkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      LinearLayoutCompat layMain = (LinearLayoutCompat) rootView;

      // Looked up by R.id.lay_watch. The field name layWatch is only the Java name, so the layout
      // must keep the underscore id for this lookup to succeed.
      id = R.id.lay_watch;
      RelativeLayout layWatch = ViewBindings.findChildViewById(rootView, id);
      if (layWatch == null) {
        break missingId;
      }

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

      // Both casts of rootView assume a LinearLayoutCompat root. If the root were another type,
      // the layMain cast at the top of the block would already have thrown.
      return new ItemThreeDayRitualsWeblinkBinding((LinearLayoutCompat) rootView, layMain, layWatch,
          tvOpen, tvWebLinkTitle);
    }
    // For example, a layout lacking lay_watch gives "Missing required view with ID:
    // com.zalmenex.japa:id/lay_watch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
