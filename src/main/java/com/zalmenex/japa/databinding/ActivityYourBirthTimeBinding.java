/*
 * Holds typed references to the views of the activity_your_birth_time layout: a TimePicker, a
 * Lottie animation view, a back image and the header and navigation texts. inflate inflates the
 * layout and delegates to bind; bind can also be called on a root inflated elsewhere. bind
 * resolves the seven children in order and builds the holder only if every one exists. Otherwise
 * it throws, naming the first missing id. The root must be a RelativeLayout.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmenex.japa.R;

/**
 * A view binding for a root view of layout file.
 */
@SuppressWarnings("all")
public final class ActivityYourBirthTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id animation_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  /**
   * The time picker this layout holds; callers read the chosen hour and minute from it directly.
   */
  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final AppCompatTextView txtSubText;

  /**
   * Reached only from bind after every lookup returned a view, so every argument is non-null.
   */
  private ActivityYourBirthTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back,
      @NonNull TimePicker timePicker, @NonNull AppCompatTextView txtHeader,
      @NonNull TextView txtNext, @NonNull TextView txtSkip,
      @NonNull AppCompatTextView txtSubText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.back = back;
    this.timePicker = timePicker;
    this.txtHeader = txtHeader;
    this.txtNext = txtNext;
    this.txtSkip = txtSkip;
    this.txtSubText = txtSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYourBirthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourBirthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and attaching is decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_your_birth_time, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourBirthTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // A break leaves id set to the lookup that failed. For example, if timePicker is absent from
    // the layout, lookups stop there and the message names timePicker, even though later ids are
    // never checked.
    missingId: {
      // The layout id is animation_view, while the field is animationView.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtSubText;
      AppCompatTextView txtSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtSubText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityYourBirthTimeBinding((RelativeLayout) rootView, animationView, back,
          timePicker, txtHeader, txtNext, txtSkip, txtSubText);
    }
    // The failing id is resolved to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
