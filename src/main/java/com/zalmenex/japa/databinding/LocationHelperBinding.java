/*
 * Binds the three TextViews of R.layout.location_helper to fields of a holder rooted at a
 * RelativeLayout. inflate builds the view tree and hands its root to bind, and bind can also be
 * called directly on a root inflated elsewhere. Because the constructor is private, bind is the
 * only place a holder is created. The lookups run in a fixed order, and the first absent id ends
 * the search with a NullPointerException.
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

public final class LocationHelperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locBt;

  @NonNull
  public final TextView skipLoc;

  @NonNull
  public final TextView txtLocDes;

  private LocationHelperBinding(@NonNull RelativeLayout rootView, @NonNull TextView locBt,
      @NonNull TextView skipLoc, @NonNull TextView txtLocDes) {
    this.rootView = rootView;
    this.locBt = locBt;
    this.skipLoc = skipLoc;
    this.txtLocDes = txtLocDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout parameters from the
    // layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.location_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationHelperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.loc_bt;
      // findChildViewById searches below rootView, so an id placed on the root itself would not
      // satisfy this lookup.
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

      // rootView must be a RelativeLayout for this cast to succeed.
      return new LocationHelperBinding((RelativeLayout) rootView, locBt, skipLoc, txtLocDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
