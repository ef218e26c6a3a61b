/*
 * Binds the dialog_mantra_sound layout to typed fields: a submit button, a radio group, eight
 * radio buttons and a layoutDateOnly container. The inflate overloads build the views and call
 * bind. bind looks up all eleven ids one after another and constructs the binding only when every
 * one resolves; otherwise it throws with the first missing id's name. The radio buttons are
 * exposed one by one next to radioGroupSound, so callers can read or check a single option
 * directly or work through the group.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class DialogMantraSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonSubmit;

  @NonNull
  public final RadioButton aarav;

  @NonNull
  public final RadioButton gandharv;

  @NonNull
  public final RadioButton illumina;

  @NonNull
  public final LinearLayout layoutDateOnly;

  @NonNull
  public final RadioButton loka;

  @NonNull
  public final RadioButton mingun;

  /**
   * Exposed alongside the individual buttons, so a caller can react to changes through the group
   * or look at each button's checked state.
   */
  @NonNull
  public final RadioGroup radioGroupSound;

  @NonNull
  public final RadioButton resona;

  @NonNull
  public final RadioButton voice1;

  @NonNull
  public final RadioButton voice2;

  private DialogMantraSoundBinding(@NonNull LinearLayout rootView, @NonNull Button ButtonSubmit,
      @NonNull RadioButton aarav, @NonNull RadioButton gandharv, @NonNull RadioButton illumina,
      @NonNull LinearLayout layoutDateOnly, @NonNull RadioButton loka, @NonNull RadioButton mingun,
      @NonNull RadioGroup radioGroupSound, @NonNull RadioButton resona,
      @NonNull RadioButton voice1, @NonNull RadioButton voice2) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
    this.aarav = aarav;
    this.gandharv = gandharv;
    this.illumina = illumina;
    this.layoutDateOnly = layoutDateOnly;
    this.loka = loka;
    this.mingun = mingun;
    this.radioGroupSound = radioGroupSound;
    this.resona = resona;
    this.voice1 = voice1;
    this.voice2 = voice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMantraSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root has no container
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMantraSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout-param context here. Attaching happens through addView, so
    // passing attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_mantra_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMantraSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor's parameters. For example, if both loka and
    // voice2 are missing, the break happens at loka and the message names only loka.
    missingId: {
      id = R.id.ButtonSubmit;
      Button ButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      id = R.id.aarav;
      RadioButton aarav = ViewBindings.findChildViewById(rootView, id);
      if (aarav == null) {
        break missingId;
      }

      id = R.id.gandharv;
      RadioButton gandharv = ViewBindings.findChildViewById(rootView, id);
      if (gandharv == null) {
        break missingId;
      }

      id = R.id.illumina;
      RadioButton illumina = ViewBindings.findChildViewById(rootView, id);
      if (illumina == null) {
        break missingId;
      }

      id = R.id.layoutDateOnly;
      // Looked up with the same generic call as the widgets, so the LinearLayout type is fixed by
      // this variable; a different view type under this id throws ClassCastException.
      LinearLayout layoutDateOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOnly == null) {
        break missingId;
      }

      id = R.id.loka;
      RadioButton loka = ViewBindings.findChildViewById(rootView, id);
      if (loka == null) {
        break missingId;
      }

      id = R.id.mingun;
      RadioButton mingun = ViewBindings.findChildViewById(rootView, id);
      if (mingun == null) {
        break missingId;
      }

      id = R.id.radioGroupSound;
      RadioGroup radioGroupSound = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSound == null) {
        break missingId;
      }

      id = R.id.resona;
      RadioButton resona = ViewBindings.findChildViewById(rootView, id);
      if (resona == null) {
        break missingId;
      }

      id = R.id.voice1;
      RadioButton voice1 = ViewBindings.findChildViewById(rootView, id);
      if (voice1 == null) {
        break missingId;
      }

      id = R.id.voice2;
      RadioButton voice2 = ViewBindings.findChildViewById(rootView, id);
      if (voice2 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root itself must be a LinearLayout for
      // the cast to hold.
      return new DialogMantraSoundBinding((LinearLayout) rootView, ButtonSubmit, aarav, gandharv,
          illumina, layoutDateOnly, loka, mingun, radioGroupSound, resona, voice1, voice2);
    }
    // id still holds the value set just before the failing lookup, so the resource name points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
