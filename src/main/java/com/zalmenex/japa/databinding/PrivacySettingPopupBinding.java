/*
 * Maps the three TextViews of R.layout.privacy_setting_popup (ps_friends, ps_private and
 * ps_public) onto camel-cased fields of a holder rooted at a LinearLayout. inflate builds the view
 * tree and passes its root to bind, and bind can also wrap a root inflated elsewhere. Lookups go
 * in the order friends, private, public. The first absent one aborts with a NullPointerException
 * naming it.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class PrivacySettingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView psFriends;

  @NonNull
  public final TextView psPrivate;

  @NonNull
  public final TextView psPublic;

  private PrivacySettingPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView psFriends,
      @NonNull TextView psPrivate, @NonNull TextView psPublic) {
    this.rootView = rootView;
    this.psFriends = psFriends;
    this.psPrivate = psPrivate;
    this.psPublic = psPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the popup's root layout parameters are not applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.privacy_setting_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.ps_friends;
      // For example, if ps_private is absent, binding stops at the second check with id equal to
      // R.id.ps_private, and ps_public is not searched.
      TextView psFriends = ViewBindings.findChildViewById(rootView, id);
      if (psFriends == null) {
        break missingId;
      }

      id = R.id.ps_private;
      TextView psPrivate = ViewBindings.findChildViewById(rootView, id);
      if (psPrivate == null) {
        break missingId;
      }

      id = R.id.ps_public;
      TextView psPublic = ViewBindings.findChildViewById(rootView, id);
      if (psPublic == null) {
        break missingId;
      }

      // Requires the popup's top-level view to be a LinearLayout.
      return new PrivacySettingPopupBinding((LinearLayout) rootView, psFriends, psPrivate, psPublic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
