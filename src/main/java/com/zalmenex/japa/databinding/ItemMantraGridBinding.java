/*
 * Wraps the item_mantra_grid layout so callers get typed references to its root LinearLayout and
 * five child views without repeating lookups. Both inflate overloads end in bind, which resolves
 * each child by id once and fills the final fields. The first child it cannot find stops
 * construction with an exception naming that id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemMantraGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgMantra;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvMantra;

  /**
   * Three parameters share the TextView type, so swapping tvCount, tvFirstLetter or tvMantra would
   * still compile but wire the wrong views; keep the order bind passes.
   */
  private ItemMantraGridBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgMantra, @NonNull TextView tvCount, @NonNull TextView tvFirstLetter,
      @NonNull TextView tvMantra) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgMantra = imgMantra;
    this.tvCount = tvCount;
    this.tvFirstLetter = tvFirstLetter;
    this.tvMantra = tvMantra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens afterwards, so root is the layout's own root, which bind needs;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mantra_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // When several children are absent, the reported id is the first one in this lookup order.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imgMantra;
      ImageView imgMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgMantra == null) {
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

      return new ItemMantraGridBinding((LinearLayout) rootView, frameLayout, imgMantra, tvCount,
          tvFirstLetter, tvMantra);
    }
    // For example, if only tvCount is absent, id still holds R.id.tvCount here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
