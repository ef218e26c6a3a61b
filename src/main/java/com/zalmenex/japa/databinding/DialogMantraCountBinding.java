/*
 * Binds the dialog_mantra_count layout's views to typed final fields. inflate builds the view tree
 * and passes its root to bind. bind looks up five views by id and returns a binding that holds all
 * of them, or throws naming the first one it could not find. Callers reach the dialog's widgets
 * through the public fields and use getRoot as the view to display.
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

public final class DialogMantraCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButtonCancel;

  /**
   * Typed as AppCompatTextView, so in the layout the submit control is a text view, unlike the
   * Button used for ButtonCancel; it still accepts click listeners.
   */
  @NonNull
  public final AppCompatTextView ButtonSubmit;

  @NonNull
  public final EditText count;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogMantraCountBinding(@NonNull LinearLayout rootView, @NonNull Button ButtonCancel,
      @NonNull AppCompatTextView ButtonSubmit, @NonNull EditText count,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ButtonCancel = ButtonCancel;
    this.ButtonSubmit = ButtonSubmit;
    this.count = count;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMantraCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMantraCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mantra_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMantraCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. Lookups run in this order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.ButtonCancel;
      Button ButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (ButtonCancel == null) {
        break missingId;
      }

      id = R.id.ButtonSubmit;
      AppCompatTextView ButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogMantraCountBinding((LinearLayout) rootView, ButtonCancel, ButtonSubmit,
          count, tvSubTitle, tvTitle);
    }
    // For example, if count is absent, id is R.id.count at this point and the message carries that
    // id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
