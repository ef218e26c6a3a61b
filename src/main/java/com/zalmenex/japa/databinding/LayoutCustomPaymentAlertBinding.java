/*
 * Gives typed access to the header image and two text views of
 * R.layout.layout_custom_payment_alert, whose root is a LinearLayout. inflate builds the tree and
 * hands its root to bind. bind finds each child by id and throws on the first one it cannot find;
 * otherwise it passes them to the private constructor.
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

/**
 * A view binding class for the layout file {@code layout_custom_payment_alert.xml}.
 */
public final class LayoutCustomPaymentAlertBinding implements ViewBinding {
  /**
   * The root view of this binding class, a {@link LinearLayout}.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after each view has been found.
   */
  private LayoutCustomPaymentAlertBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeader, @NonNull TextView ok, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.ok = ok;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller must add getRoot to a container to show it.
   */
  @NonNull
  public static LayoutCustomPaymentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPaymentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view this layout's root even when
    // parent is given; parent, if any, only shapes the layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_custom_payment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPaymentAlertBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child view and report its id.
    int id;
    // The checks go imgHeader, ok, txtTitle; a break leaves id at the failed one so the exception
    // below can name it.
    missingId: {
      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the three children are found.
      return new LayoutCustomPaymentAlertBinding((LinearLayout) rootView, imgHeader, ok, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
