/*
 * Binds the activity_notification_permission layout, exposing three required TextViews under a
 * LinearLayout root. The snake_case ids loc_bt and skip_loc, plus txtLocDes, map to camelCase
 * fields. inflate creates the tree and passes it to bind, which throws with the name of the first
 * missing id.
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

public final class ActivityNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locBt;

  @NonNull
  public final TextView skipLoc;

  @NonNull
  public final TextView txtLocDes;

  private ActivityNotificationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locBt, @NonNull TextView skipLoc, @NonNull TextView txtLocDes) {
    this.rootView = rootView;
    this.locBt = locBt;
    this.skipLoc = skipLoc;
    this.txtLocDes = txtLocDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the inflater returns the layout's own LinearLayout
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_notification_permission, parent, false);
    // parent must be non-null when attachToParent is true, and it gains the view before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Checks follow loc_bt, skip_loc, txtLocDes; with skip_loc and txtLocDes both absent, only
    // skip_loc is named.
    missingId: {
      id = R.id.loc_bt;
      TextView locBt = ViewBindings.findChildViewById(rootView, id);
      if (locBt == null) {
        break missingId;
      }

      id = R.id.skip_loc;
      TextView skipLoc = ViewBindings.findChildViewById(rootView, id);
      if (skipLoc == null) {
        break missingId;
      }

      id = R.id.txtLocDes;
      TextView txtLocDes = ViewBindings.findChildViewById(rootView, id);
      if (txtLocDes == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all three lookups passed.
      return new ActivityNotificationPermissionBinding((LinearLayout) rootView, locBt, skipLoc,
          txtLocDes);
    }
    // id is the id of the lookup that failed, turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
