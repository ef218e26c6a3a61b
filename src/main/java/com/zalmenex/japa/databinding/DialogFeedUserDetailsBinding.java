/*
 * Maps the dialog_feed_user_details layout onto eight typed view fields plus its LinearLayout
 * root. Both inflate overloads produce the root and hand it to bind, which looks up every required
 * child in a fixed order. A binding is built only when all eight views are found; otherwise bind
 * throws an exception naming the first id it could not find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Holds the views of dialog_feed_user_details: the user card shown from the community feed.
 */
public final class DialogFeedUserDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonClose;

  @NonNull
  public final Button ButtonSubmit;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvJapaCount;

  @NonNull
  public final TextView tvLastSession;

  @NonNull
  public final TextView tvMinsOfJapa;

  @NonNull
  public final TextView tvName;

  private DialogFeedUserDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button ButtonClose,
      @NonNull Button ButtonSubmit, @NonNull ImageView profileImage, @NonNull TextView tvInitial,
      @NonNull TextView tvJapaCount, @NonNull TextView tvLastSession,
      @NonNull TextView tvMinsOfJapa, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ButtonClose = ButtonClose;
    this.ButtonSubmit = ButtonSubmit;
    this.profileImage = profileImage;
    this.tvInitial = tvInitial;
    this.tvJapaCount = tvJapaCount;
    this.tvLastSession = tvLastSession;
    this.tvMinsOfJapa = tvMinsOfJapa;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Attaching is done explicitly afterwards, when requested.
    View root = inflater.inflate(R.layout.dialog_feed_user_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedUserDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order here decides which id is reported: ButtonClose, ButtonSubmit, profileImage,
      // tvInitial, tvJapaCount, tvLastSession, tvMinsOfJapa, then tvName. For example, if both
      // tvName and tvInitial are missing, the error names tvInitial, because it is checked fourth
      // and the search stops there.
      id = R.id.ButtonClose;
      Button ButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (ButtonClose == null) {
        break missingId;
      }

      id = R.id.ButtonSubmit;
      Button ButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvJapaCount;
      TextView tvJapaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJapaCount == null) {
        break missingId;
      }

      id = R.id.tvLastSession;
      TextView tvLastSession = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSession == null) {
        break missingId;
      }

      id = R.id.tvMinsOfJapa;
      TextView tvMinsOfJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsOfJapa == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new DialogFeedUserDetailsBinding((LinearLayout) rootView, ButtonClose, ButtonSubmit,
          profileImage, tvInitial, tvJapaCount, tvLastSession, tvMinsOfJapa, tvName);
    }
    // id still holds the value set just before the failed lookup. getResourceName renders it in
    // package:id/name form, such as a name ending in id/tvLastSession.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
