/*
 * Binds the dialog_time layout's seven views, including two EditTexts for hours and minutes, an
 * error TextView and a buttons container, to typed final fields. inflate builds the views and
 * hands the root to bind. bind looks up each id in a fixed order and returns a binding only when
 * all are present, throwing with the first missing id's name otherwise. Callers read and validate
 * the entered values through these fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonCancel;

  @NonNull
  public final Button ButtonSet;

  /**
   * Hours and minutes are separate EditTexts, so any combined time has to be built by the caller
   * from both fields.
   */
  @NonNull
  public final EditText editTextHours;

  @NonNull
  public final EditText editTextMinutes;

  /**
   * Exposed as its own field so a caller can show or change an error message without searching the
   * layout.
   */
  @NonNull
  public final TextView errorTextView;

  /**
   * The container is bound in addition to ButtonCancel and ButtonSet, so callers can reach the row
   * as a whole as well as each button.
   */
  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView textView;

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull Button ButtonCancel,
      @NonNull Button ButtonSet, @NonNull EditText editTextHours, @NonNull EditText editTextMinutes,
      @NonNull TextView errorTextView, @NonNull LinearLayout layoutButtons,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ButtonCancel = ButtonCancel;
    this.ButtonSet = ButtonSet;
    this.editTextHours = editTextHours;
    this.editTextMinutes = editTextMinutes;
    this.errorTextView = errorTextView;
    this.layoutButtons = layoutButtons;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, with id pointing at the view not found.
    // For example, a missing editTextMinutes stops the search before errorTextView is checked.
    missingId: {
      id = R.id.ButtonCancel;
      Button ButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (ButtonCancel == null) {
        break missingId;
      }

      id = R.id.ButtonSet;
      Button ButtonSet = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSet == null) {
        break missingId;
      }

      id = R.id.editTextHours;
      EditText editTextHours = ViewBindings.findChildViewById(rootView, id);
      if (editTextHours == null) {
        break missingId;
      }

      id = R.id.editTextMinutes;
      EditText editTextMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinutes == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All seven views are present by now. The root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogTimeBinding((LinearLayout) rootView, ButtonCancel, ButtonSet, editTextHours,
          editTextMinutes, errorTextView, layoutButtons, textView);
    }
    // Turns the failed id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
