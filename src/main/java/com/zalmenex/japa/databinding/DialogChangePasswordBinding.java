/*
 * Wraps the dialog_change_password layout in a binding whose fields are looked up once and never
 * change. The inflate overloads both delegate to bind, which searches for the button and both text
 * fields in a fixed order. bind either returns a complete binding or throws, naming the first view
 * it could not find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Holds the views of dialog_change_password: the old and new password fields and the button.
 */
public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonChange;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button ButtonChange,
      @NonNull EditText newPassword, @NonNull EditText oldPassword) {
    this.rootView = rootView;
    this.ButtonChange = ButtonChange;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so no container layout params are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which is what bind expects. The
    // optional attach happens on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // ButtonChange is checked first, then newPassword, then oldPassword. If several are absent,
      // the earliest in this order is the one reported.
      id = R.id.ButtonChange;
      Button ButtonChange = ViewBindings.findChildViewById(rootView, id);
      if (ButtonChange == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new DialogChangePasswordBinding((LinearLayout) rootView, ButtonChange, newPassword,
          oldPassword);
    }
    // getResourceName gives the package:id/name form of the id that stopped the search. For
    // example, the message ends in id/newPassword when only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
