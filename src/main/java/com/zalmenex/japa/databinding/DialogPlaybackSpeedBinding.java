/*
 * Binds the dialog_playback_speed layout's three views, a radio group and two radio buttons, to
 * typed fields. inflate creates the views and bind resolves each id in turn. bind returns the
 * binding only when all three exist and otherwise throws naming the first one missing.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class DialogPlaybackSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioSlow;

  private DialogPlaybackSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioNormal,
      @NonNull RadioButton radioSlow) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioNormal = radioNormal;
    this.radioSlow = radioSlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. The real attach is the addView below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_playback_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackSpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps past the return to the throw, and id then identifies the
    // failed lookup. For example, a missing radioSlow leaves id equal to R.id.radioSlow.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNormal;
      RadioButton radioNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.radioSlow;
      RadioButton radioSlow = ViewBindings.findChildViewById(rootView, id);
      if (radioSlow == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException instead of
      // returning a binding.
      return new DialogPlaybackSpeedBinding((LinearLayout) rootView, radioGroup, radioNormal,
          radioSlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
