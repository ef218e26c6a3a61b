/*
 * Gives typed access to the three text views of R.layout.layout_custom_common_alert, whose root is
 * a LinearLayout. Either inflate builds the tree and passes its root to bind, which finds each
 * view by id and fails fast if any is absent. The constructor is reached only from bind, after all
 * views are found.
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

/**
 * A view binding class for the layout file {@code layout_custom_common_alert.xml}.
 */
public final class LayoutCustomCommonAlertBinding implements ViewBinding {
  /**
   * The root view of this binding class, a {@link LinearLayout}.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtContinue;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes through bind with all three views already checked non-null.
   */
  private LayoutCustomCommonAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtContinue, @NonNull TextView txtDes, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtContinue = txtContinue;
    this.txtDes = txtDes;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise addView is called on it.
   */
  @NonNull
  public static LayoutCustomCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent, which bind
    // then casts to LinearLayout; the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.layout_custom_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCommonAlertBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child view and report its id.
    int id;
    // Lookups run in the order txtContinue, txtDes, txtTitle, so if two are absent the message
    // names the earlier one.
    missingId: {
      id = R.id.txtContinue;
      TextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException, after all
      // three lookups succeed.
      return new LayoutCustomCommonAlertBinding((LinearLayout) rootView, txtContinue, txtDes,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
