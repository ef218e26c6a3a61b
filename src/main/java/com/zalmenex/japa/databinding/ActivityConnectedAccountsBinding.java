/*
 * Inflates or wraps the activity_connected_accounts layout and keeps typed references to its
 * LinearLayout root and five child views, so screen code reads them as fields instead of searching
 * by id. Both inflate overloads end in bind. bind looks up every child by id and either builds the
 * holder or throws, naming the first id it could not find. Once built, the holder does not change:
 * all fields are final and are set only by the private constructor that bind calls.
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

public final class ActivityConnectedAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView fb;

  @NonNull
  public final TextView fbCtBt;

  @NonNull
  public final TextView sattvaCtBt;

  @NonNull
  public final TextView sattvaLink;

  private ActivityConnectedAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView fb, @NonNull TextView fbCtBt,
      @NonNull TextView sattvaCtBt, @NonNull TextView sattvaLink) {
    this.rootView = rootView;
    this.back = back;
    this.fb = fb;
    this.fbCtBt = fbCtBt;
    this.sattvaCtBt = sattvaCtBt;
    this.sattvaLink = sattvaLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height are not applied until the caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent instead
    // of the layout root, and bind would then search and cast the wrong view. Attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.activity_connected_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectedAccountsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.fb_ct_bt;
      TextView fbCtBt = ViewBindings.findChildViewById(rootView, id);
      if (fbCtBt == null) {
        break missingId;
      }

      id = R.id.sattva_ct_bt;
      TextView sattvaCtBt = ViewBindings.findChildViewById(rootView, id);
      if (sattvaCtBt == null) {
        break missingId;
      }

      id = R.id.sattva_link;
      TextView sattvaLink = ViewBindings.findChildViewById(rootView, id);
      if (sattvaLink == null) {
        break missingId;
      }

      return new ActivityConnectedAccountsBinding((LinearLayout) rootView, back, fb, fbCtBt,
          sattvaCtBt, sattvaLink);
    }
    // id still holds the value set just before the failing lookup: if fb is absent, the message
    // names fb's resource name ending in id/fb, not back or a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
