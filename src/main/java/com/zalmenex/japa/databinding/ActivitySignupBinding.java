package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

import com.facebook.login.widget.LoginButton;

/**
 * Holds the views of activity_signup that the sign-up screen reads through its binding. The
 * screen finds its other views with findViewById.
 */
public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final LinearLayout llGoogleSignin;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText pass;

  @NonNull
  public final TextView privacy;

  private ActivitySignupBinding(@NonNull ScrollView rootView, @NonNull EditText email,
      @NonNull LoginButton fbLoginButton, @NonNull LinearLayout llGoogleSignin,
      @NonNull EditText name, @NonNull EditText pass, @NonNull TextView privacy) {
    this.rootView = rootView;
    this.email = email;
    this.fbLoginButton = fbLoginButton;
    this.llGoogleSignin = llGoogleSignin;
    this.name = name;
    this.pass = pass;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.llGoogleSignin;
      LinearLayout llGoogleSignin = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleSignin == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ScrollView.
      return new ActivitySignupBinding((ScrollView) rootView, email, fbLoginButton, llGoogleSignin,
          name, pass, privacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
