/*
 * Binds the dialog_first_japa_helper layout, whose only required child is buttonClose. Both
 * inflate overloads pass the inflated root to bind, which throws if that button is absent and
 * otherwise wraps the root and the button.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Holds the views of dialog_first_japa_helper: only its close button.
 */
public final class DialogFirstJapaHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClose;

  private DialogFirstJapaHelperBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonClose) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstJapaHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstJapaHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout root. The attach, if
    // any, follows below.
    View root = inflater.inflate(R.layout.dialog_first_japa_helper, parent, false);
    if (attachToParent) {
      // parent has to be non-null here, since this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstJapaHelperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonClose;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new DialogFirstJapaHelperBinding((LinearLayout) rootView, buttonClose);
    }
    // With a single lookup, id can only be R.id.buttonClose at this point. The message therefore
    // always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
