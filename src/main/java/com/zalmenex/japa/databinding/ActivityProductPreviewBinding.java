/*
 * Gives typed access to the activity_product_preview layout, a ScrollView root holding one
 * required Button; inflate builds the tree and bind checks that the button exists before returning
 * the binding, throwing instead if it is missing.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityProductPreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonBuy;

  private ActivityProductPreviewBinding(@NonNull ScrollView rootView, @NonNull Button buttonBuy) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the addView below, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.activity_product_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the single required button below the root, then casts the root to ScrollView; a root
   * of another type throws ClassCastException, and a missing button produces an error naming
   * buttonBuy.
   */
  @NonNull
  public static ActivityProductPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.buttonBuy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      return new ActivityProductPreviewBinding((ScrollView) rootView, buttonBuy);
    }
    // Turns the numeric id into its resource name, so the thrown message names the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
