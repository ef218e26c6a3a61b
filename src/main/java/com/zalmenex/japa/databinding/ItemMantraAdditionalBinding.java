/*
 * Holds the views of the item_mantra_additional layout under a RelativeLayout root: three image
 * views, a LinearLayout container, two text views and a plain View, viewDivider. Inflating and
 * binding directly both end in bind. bind finds the seven children by id in field order and
 * returns a fully populated holder, or throws on the first missing child. Because viewDivider is
 * typed only as View, any widget carrying that id passes its lookup.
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

public final class ItemMantraAdditionalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as a plain View, so only View methods such as setVisibility can be called on it without
   * a cast.
   */
  @NonNull
  public final View viewDivider;

  private ItemMantraAdditionalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView imageBorder,
      @NonNull LinearLayout imageLayout, @NonNull TextView tvInitial, @NonNull TextView tvText,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.imageBorder = imageBorder;
    this.imageLayout = imageLayout;
    this.tvInitial = tvInitial;
    this.tvText = tvText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for callers without a parent; it is the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mantra_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraAdditionalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if image2 and tvText were both missing, the exception would
    // report image2.
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageBorder;
      ImageView imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Because the target type is View, this lookup fails only when the id is absent, never on a
      // widget-type mismatch.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only the root cast can still fail here; every child has already been confirmed present.
      return new ItemMantraAdditionalBinding((RelativeLayout) rootView, image1, image2, imageBorder,
          imageLayout, tvInitial, tvText, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
