/*
 * Binds the activity_login layout, a LinearLayout root holding login and sign-up inputs and
 * buttons, to typed final fields. The inflate overloads inflate the layout and delegate to bind,
 * which finds each of the thirteen child views by id in declaration order. The first view not
 * found ends the search with a NullPointerException naming its resource. If all are found, every
 * view goes to the private constructor. The class only hands out references and never shows or
 * hides either section.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * All fields are final and set once, so a binding refers to the same view objects for its whole
 * life.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutSignUp;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button signIn;

  @NonNull
  public final Button signUp;

  @NonNull
  public final EditText signUpEmail;

  @NonNull
  public final EditText signUpFirstName;

  @NonNull
  public final EditText signUpLastName;

  @NonNull
  public final EditText signUpPassword;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private; bind is its only caller and calls it only after all thirteen lookups have returned
   * views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull EditText email, @NonNull TextView forgotPassword, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutSignUp, @NonNull EditText password, @NonNull Button signIn,
      @NonNull Button signUp, @NonNull EditText signUpEmail, @NonNull EditText signUpFirstName,
      @NonNull EditText signUpLastName, @NonNull EditText signUpPassword, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.layoutLogin = layoutLogin;
    this.layoutSignUp = layoutSignUp;
    this.password = password;
    this.signIn = signIn;
    this.signUp = signUp;
    this.signUpEmail = signUpEmail;
    this.signUpFirstName = signUpFirstName;
    this.signUpLastName = signUpLastName;
    this.signUpPassword = signUpPassword;
    this.tvSignUp = tvSignUp;
  }

  /**
   * Returns the root with its LinearLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent only supplies layout parameters; addView attaches
   * afterwards when requested and needs parent to be non-null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so after a break it names the view that was not found,
    // and the code after the block turns it into the error.
    missingId: {
      id = R.id.cardView;
      // findChildViewById looks only below rootView; if rootView is not a ViewGroup, this first
      // lookup returns null and the error names cardView.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutSignUp;
      LinearLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signIn;
      // The found view is cast to Button on assignment; a view with this id of an unrelated class
      // throws ClassCastException here instead of the missing-view error.
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signUp;
      Button signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.signUpEmail;
      EditText signUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmail == null) {
        break missingId;
      }

      id = R.id.signUpFirstName;
      EditText signUpFirstName = ViewBindings.findChildViewById(rootView, id);
      if (signUpFirstName == null) {
        break missingId;
      }

      id = R.id.signUpLastName;
      EditText signUpLastName = ViewBindings.findChildViewById(rootView, id);
      if (signUpLastName == null) {
        break missingId;
      }

      id = R.id.signUpPassword;
      EditText signUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (signUpPassword == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout to match getRoot, so a root of
      // another ViewGroup type fails here.
      return new ActivityLoginBinding((LinearLayout) rootView, cardView, email, forgotPassword,
          layoutLogin, layoutSignUp, password, signIn, signUp, signUpEmail, signUpFirstName,
          signUpLastName, signUpPassword, tvSignUp);
    }
    // For example, a layout lacking tvSignUp reaches this point with id equal to R.id.tvSignUp,
    // and the message ends in id/tvSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
