/*
 * Holds the eight child views of the sattva_login_dialog layout under a LinearLayout root: two
 * EditText fields, emal and password, the text views can and loginsattva, an image, and three
 * LinearLayout containers. inflate produces the tree, bind resolves each child by id in a fixed
 * order, and the private constructor stores them only after all are found. A missing child ends in
 * an exception naming its id, so no binding with absent views is ever returned.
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

public final class SattvaLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView can;

  @NonNull
  public final EditText emal;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutDateOnly;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final TextView loginsattva;

  @NonNull
  public final LinearLayout loginsattvaFB;

  @NonNull
  public final EditText password;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private SattvaLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView can,
      @NonNull EditText emal, @NonNull ImageView image, @NonNull LinearLayout layoutDateOnly,
      @NonNull LinearLayout layoutLogin, @NonNull TextView loginsattva,
      @NonNull LinearLayout loginsattvaFB, @NonNull EditText password) {
    this.rootView = rootView;
    this.can = can;
    this.emal = emal;
    this.image = image;
    this.layoutDateOnly = layoutDateOnly;
    this.layoutLogin = layoutLogin;
    this.loginsattva = loginsattva;
    this.loginsattvaFB = loginsattvaFB;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SattvaLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed only for layout params and for attaching; with attachToParent false it may be
   * null.
   */
  @NonNull
  public static SattvaLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the inflated root, which bind expects, instead of the
    // parent.
    View root = inflater.inflate(R.layout.sattva_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SattvaLoginDialogBinding bind(@NonNull View rootView) {
    // Lookup order is can, emal, image, layoutDateOnly, layoutLogin, loginsattva, loginsattvaFB,
    // password; the first null stops it with id still set to that lookup.
    int id;
    missingId: {
      id = R.id.can;
      TextView can = ViewBindings.findChildViewById(rootView, id);
      if (can == null) {
        break missingId;
      }

      id = R.id.emal;
      EditText emal = ViewBindings.findChildViewById(rootView, id);
      if (emal == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutDateOnly;
      LinearLayout layoutDateOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOnly == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.loginsattva;
      TextView loginsattva = ViewBindings.findChildViewById(rootView, id);
      if (loginsattva == null) {
        break missingId;
      }

      id = R.id.loginsattvaFB;
      LinearLayout loginsattvaFB = ViewBindings.findChildViewById(rootView, id);
      if (loginsattvaFB == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new SattvaLoginDialogBinding((LinearLayout) rootView, can, emal, image, layoutDateOnly,
          layoutLogin, loginsattva, loginsattvaFB, password);
    }
    // Example: if only password is missing, seven lookups succeed and the message names the
    // R.id.password resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
