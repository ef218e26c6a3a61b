/*
 * Holds typed references to a LinearLayout-rooted screen with an email field, a reset text, two
 * section containers, a back image, a return text, and title and description texts. inflate builds
 * the view tree and hands its root to bind, and bind can also take an existing view. bind searches
 * for all eight children in order and builds the holder only when none is missing. The first gap
 * throws a NullPointerException with that view's resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ForgetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatTextView btnBckLogin;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayoutCompat laySend;

  @NonNull
  public final LinearLayoutCompat laySendConfirmation;

  @NonNull
  public final TextView reset;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which supplies non-null views.
   */
  private ForgetActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatTextView btnBckLogin, @NonNull EditText email,
      @NonNull LinearLayoutCompat laySend, @NonNull LinearLayoutCompat laySendConfirmation,
      @NonNull TextView reset, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnBckLogin = btnBckLogin;
    this.email = email;
    this.laySend = laySend;
    this.laySendConfirmation = laySendConfirmation;
    this.reset = reset;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always declined here so the returned view is the layout root itself; the
    // parent, if any, only shapes LayoutParams.
    View root = inflater.inflate(R.layout.forget_activity, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetActivityBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error below.
    int id;
    // Field names differ from the snake_case IDs, so the layout must define btn_bck_login,
    // lay_send, lay_send_confirmation, tv_desc and tv_title. If btn_bck_login is absent, id still
    // holds R.id.btn_bck_login when the block exits.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_bck_login;
      AppCompatTextView btnBckLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBckLogin == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.lay_send;
      LinearLayoutCompat laySend = ViewBindings.findChildViewById(rootView, id);
      if (laySend == null) {
        break missingId;
      }

      id = R.id.lay_send_confirmation;
      LinearLayoutCompat laySendConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (laySendConfirmation == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the root to be a
      // LinearLayout.
      return new ForgetActivityBinding((LinearLayout) rootView, back, btnBckLogin, email, laySend,
          laySendConfirmation, reset, tvDesc, tvTitle);
    }
    // Turns the integer ID into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
