/*
 * Exposes the change_pass_activity layout's back image, three password EditTexts and a reset
 * TextView as typed fields. The path runs from inflate, which builds the tree, to bind, which
 * resolves each id under the root and builds the instance only when all five exist. If any lookup
 * fails, bind reports that id by its resource name instead of returning.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ChangePassActivityBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText conPass;

  @NonNull
  public final EditText newPass;

  @NonNull
  public final EditText oldPass;

  @NonNull
  public final TextView reset;

  /**
   * All parameters are views that bind has already checked; nothing else can construct this type.
   */
  private ChangePassActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText conPass, @NonNull EditText newPass, @NonNull EditText oldPass,
      @NonNull TextView reset) {
    this.rootView = rootView;
    this.back = back;
    this.conPass = conPass;
    this.newPass = newPass;
    this.oldPass = oldPass;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The caller must add getRoot to a window or
    // container, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.change_pass_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePassActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // id tracks the current lookup. Example: if back, con_pass and new_pass resolve but old_pass
      // does not, the exception message names old_pass, and reset is never searched.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.con_pass;
      EditText conPass = ViewBindings.findChildViewById(rootView, id);
      if (conPass == null) {
        break missingId;
      }

      id = R.id.new_pass;
      EditText newPass = ViewBindings.findChildViewById(rootView, id);
      if (newPass == null) {
        break missingId;
      }

      id = R.id.old_pass;
      EditText oldPass = ViewBindings.findChildViewById(rootView, id);
      if (oldPass == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here
      // instead of producing a binding.
      return new ChangePassActivityBinding((LinearLayout) rootView, back, conPass, newPass, oldPass,
          reset);
    }
    // getResourceName converts the integer id into a readable package:type/entry string for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
