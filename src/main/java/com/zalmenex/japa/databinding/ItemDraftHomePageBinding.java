/*
 * Gives typed access to the two child views of the item_draft_home_page layout, whose root must be
 * a LinearLayout. Both inflate overloads hand the inflated root to bind, which looks up both ids
 * and either builds the object or throws, naming the first missing id.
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
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemDraftHomePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this type, so a view of another class with this id fails with
   * a ClassCastException in bind.
   */
  @NonNull
  public final CircularImageView imageView;

  @NonNull
  public final TextView mantraName;

  /**
   * Private, so bind creates every instance, and only after both views were found.
   */
  private ItemDraftHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imageView, @NonNull TextView mantraName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mantraName = mantraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflating.
   */
  @NonNull
  public static ItemDraftHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draft_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Looked up first; if it is missing, mantraName is never searched and the exception names
      // imageView.
      id = R.id.imageView;
      CircularImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mantraName;
      TextView mantraName = ViewBindings.findChildViewById(rootView, id);
      if (mantraName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ItemDraftHomePageBinding((LinearLayout) rootView, imageView, mantraName);
    }
    // getResourceName yields the full package:id/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
