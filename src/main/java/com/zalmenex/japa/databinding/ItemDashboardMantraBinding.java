/*
 * Gives typed access to the five child views of the item_dashboard_mantra layout, whose root must
 * be a LinearLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up the five ids in a fixed order and builds the object through the private constructor
 * only when every lookup returns a view. Otherwise it throws, naming the first id that was not
 * found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemDashboardMantraBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final ImageView imageMantraBorder;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvMantra;

  /**
   * Private, so every instance comes from bind, and each field is non-null.
   */
  private ItemDashboardMantraBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMantra,
      @NonNull ImageView imageMantraBorder, @NonNull TextView tvCount,
      @NonNull TextView tvFirstLetter, @NonNull TextView tvMantra) {
    this.rootView = rootView;
    this.imageMantra = imageMantra;
    this.imageMantraBorder = imageMantraBorder;
    this.tvCount = tvCount;
    this.tvFirstLetter = tvFirstLetter;
    this.tvMantra = tvMantra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent; the caller
   * sets them when adding the view.
   */
  @NonNull
  public static ItemDashboardMantraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root rather than parent. Attaching is done
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMantraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // If imageMantra and imageMantraBorder are found but tvCount is missing, the block is left
      // here with id holding R.id.tvCount, and tvFirstLetter and tvMantra are not searched.
      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.imageMantraBorder;
      ImageView imageMantraBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageMantraBorder == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tvMantra;
      TextView tvMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvMantra == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root that is not a LinearLayout causes a
      // ClassCastException here.
      return new ItemDashboardMantraBinding((LinearLayout) rootView, imageMantra, imageMantraBorder,
          tvCount, tvFirstLetter, tvMantra);
    }
    // Converts the numeric id into its package:id/entry name so the message below shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
