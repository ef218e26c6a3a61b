/*
 * Gives typed access to the three child views of the item_did_you_know layout, whose root must be
 * a LinearLayout. Both inflate overloads pass the inflated root to bind, which finds each child by
 * id and returns an object only if all three exist; otherwise it throws, naming the first missing
 * one.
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

public final class ItemDidYouKnowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, so any view class with id view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemDidYouKnowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgView,
      @NonNull TextView textView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.textView = textView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDidYouKnowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_did_you_know without attaching, then adds the root to parent only if asked,
   * which needs parent to be non-null.
   */
  @NonNull
  public static ItemDidYouKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_did_you_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDidYouKnowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Resource ids use underscores here (img_view, view_divider) while the fields are imgView
      // and viewDivider, so an error message shows the id form.
      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemDidYouKnowBinding((LinearLayout) rootView, imgView, textView, viewDivider);
    }
    // Only reached after a failed lookup; id then holds that lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
