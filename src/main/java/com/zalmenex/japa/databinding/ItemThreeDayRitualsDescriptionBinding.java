/*
 * Wraps the item_three_day_rituals_description layout in a typed holder. Its LinearLayoutCompat
 * root, also exposed as layoutMain, holds a RecyclerView and a text view. Both inflate methods end
 * in bind, which takes layoutMain from the root and finds the other two views by id. If either is
 * absent, bind throws with the resource name of the first missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemThreeDayRitualsDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same view as the private root.
   */
  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Private, so instances come only from bind, after both lookups succeeded.
   */
  private ItemThreeDayRitualsDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutMain, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreeDayRitualsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeDayRitualsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent gives only layout params. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_three_day_rituals_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeDayRitualsDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException first.
      // No break precedes the first assignment to id.
      LinearLayoutCompat layoutMain = (LinearLayoutCompat) rootView;

      // recyclerView is checked before tvDescription. If both are missing, only :id/recyclerView
      // is named.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root and layoutMain passed here are the same object.
      return new ItemThreeDayRitualsDescriptionBinding((LinearLayoutCompat) rootView, layoutMain,
          recyclerView, tvDescription);
    }
    // A missing tvDescription, for example, gives a message ending in :id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
