/*
 * Binds the dialog_mantra_interval_set layout's views to typed final fields, one per widget. Both
 * inflate overloads end in bind. bind finds five views by id in a fixed order and either builds
 * the binding or throws with the name of the first absent id. Because every field is checked
 * before construction, a binding that exists never holds a null view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class DialogMantraIntervalSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonCancel;

  /**
   * An AppCompatTextView, not a Button, so code that casts it to Button would fail even though it
   * acts as the submit control.
   */
  @NonNull
  public final AppCompatTextView buttonIntervalSubmit;

  @NonNull
  public final EditText editTxtInterval;

  @NonNull
  public final TextView tvSubTitleInterval;

  @NonNull
  public final TextView tvTitleInterval;

  private DialogMantraIntervalSetBinding(@NonNull LinearLayout rootView,
      @NonNull Button ButtonCancel, @NonNull AppCompatTextView buttonIntervalSubmit,
      @NonNull EditText editTxtInterval, @NonNull TextView tvSubTitleInterval,
      @NonNull TextView tvTitleInterval) {
    this.rootView = rootView;
    this.ButtonCancel = ButtonCancel;
    this.buttonIntervalSubmit = buttonIntervalSubmit;
    this.editTxtInterval = editTxtInterval;
    this.tvSubTitleInterval = tvSubTitleInterval;
    this.tvTitleInterval = tvTitleInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMantraIntervalSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container; the result is left for a dialog or caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMantraIntervalSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it. The false flag defers
    // attaching to the addView call, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_mantra_interval_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMantraIntervalSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.ButtonCancel;
      Button ButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (ButtonCancel == null) {
        break missingId;
      }

      id = R.id.buttonIntervalSubmit;
      AppCompatTextView buttonIntervalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntervalSubmit == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the field is named editTxtInterval, so a
      // missing view is reported under editTxt_interval.
      id = R.id.editTxt_interval;
      EditText editTxtInterval = ViewBindings.findChildViewById(rootView, id);
      if (editTxtInterval == null) {
        break missingId;
      }

      id = R.id.tvSubTitleInterval;
      TextView tvSubTitleInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleInterval == null) {
        break missingId;
      }

      id = R.id.tvTitleInterval;
      TextView tvTitleInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInterval == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException instead of the missing-view error.
      return new DialogMantraIntervalSetBinding((LinearLayout) rootView, ButtonCancel,
          buttonIntervalSubmit, editTxtInterval, tvSubTitleInterval, tvTitleInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
