/*
 * Collects the thirteen required views of R.layout.login_activity into one holder whose root is a
 * LinearLayout; among them are two EditTexts, a com.facebook.login.widget.LoginButton and an
 * AppCompatTextView. Both inflate overloads funnel into bind, which can also wrap an existing view
 * tree. bind resolves the views one id at a time in the order the fields are declared. It returns
 * a holder only if every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.zalmenex.japa.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final TextView forgetpassword;

  @NonNull
  public final TextView googleSignin;

  @NonNull
  public final ImageView imgGLogin;

  @NonNull
  public final RelativeLayout llGoogleSignin;

  @NonNull
  public final TextView login;

  @NonNull
  public final EditText pass;

  @NonNull
  public final TextView showPassword;

  @NonNull
  public final TextView signup;

  @NonNull
  public final AppCompatTextView txtHeader;

  /**
   * Private, so every instance comes from bind and every field holds a view that bind has already
   * found non-null.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText email, @NonNull TextView facebook, @NonNull LoginButton fbLoginButton,
      @NonNull TextView forgetpassword, @NonNull TextView googleSignin,
      @NonNull ImageView imgGLogin, @NonNull RelativeLayout llGoogleSignin, @NonNull TextView login,
      @NonNull EditText pass, @NonNull TextView showPassword, @NonNull TextView signup,
      @NonNull AppCompatTextView txtHeader) {
    this.rootView = rootView;
    this.back = back;
    this.email = email;
    this.facebook = facebook;
    this.fbLoginButton = fbLoginButton;
    this.forgetpassword = forgetpassword;
    this.googleSignin = googleSignin;
    this.imgGLogin = imgGLogin;
    this.llGoogleSignin = llGoogleSignin;
    this.login = login;
    this.pass = pass;
    this.showPassword = showPassword;
    this.signup = signup;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; passing false makes inflate return the
    // login root rather than the parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.email;
      // findChildViewById is generic, so the real type check happens at this assignment: if the
      // layout declared some other class under this id, a ClassCastException is thrown rather than
      // a missing-view error.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      // The layout must declare LoginButton itself or a subclass under fb_login_button for this
      // assignment to hold.
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.forgetpassword;
      TextView forgetpassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetpassword == null) {
        break missingId;
      }

      id = R.id.googleSignin;
      TextView googleSignin = ViewBindings.findChildViewById(rootView, id);
      if (googleSignin == null) {
        break missingId;
      }

      id = R.id.imgGLogin;
      ImageView imgGLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgGLogin == null) {
        break missingId;
      }

      id = R.id.llGoogleSignin;
      RelativeLayout llGoogleSignin = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleSignin == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.showPassword;
      TextView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.signup;
      TextView signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The root cast requires a
      // LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, back, email, facebook,
          fbLoginButton, forgetpassword, googleSignin, imgGLogin, llGoogleSignin, login, pass,
          showPassword, signup, txtHeader);
    }
    // id was set just before the failing lookup, so the name describes that view; views declared
    // after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.zalmenex.japa:id/email".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
