/*
 * Binds the five text views of the birth-details confirmation layout to typed fields. Callers get
 * an instance from inflate, which inflates R.layout.activity_birth_details_confirmation, or from
 * bind on an existing root. bind checks each id in turn and throws naming the first one absent;
 * otherwise it wraps the views together with the root.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityBirthDetailsConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatTextView, as are txtBirthLocation, txtBirthTime and txtEditInfo, while
   * txtConfirmation is a plain TextView. The lookup's result is cast to the declared type, so a
   * layout using another widget class for one of these ids fails in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView txtBirthDate;

  @NonNull
  public final AppCompatTextView txtBirthLocation;

  @NonNull
  public final AppCompatTextView txtBirthTime;

  @NonNull
  public final TextView txtConfirmation;

  @NonNull
  public final AppCompatTextView txtEditInfo;

  private ActivityBirthDetailsConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView txtBirthDate, @NonNull AppCompatTextView txtBirthLocation,
      @NonNull AppCompatTextView txtBirthTime, @NonNull TextView txtConfirmation,
      @NonNull AppCompatTextView txtEditInfo) {
    this.rootView = rootView;
    this.txtBirthDate = txtBirthDate;
    this.txtBirthLocation = txtBirthLocation;
    this.txtBirthTime = txtBirthTime;
    this.txtConfirmation = txtConfirmation;
    this.txtEditInfo = txtEditInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the root obtained through
   * getRoot.
   */
  @NonNull
  public static ActivityBirthDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent when attachToParent is true, since addView is called on it after
   * inflating detached.
   */
  @NonNull
  public static ActivityBirthDetailsConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_birth_details_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthDetailsConfirmationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.txtBirthDate;
      AppCompatTextView txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      id = R.id.txtBirthLocation;
      AppCompatTextView txtBirthLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthLocation == null) {
        break missingId;
      }

      id = R.id.txtBirthTime;
      AppCompatTextView txtBirthTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthTime == null) {
        break missingId;
      }

      id = R.id.txtConfirmation;
      TextView txtConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmation == null) {
        break missingId;
      }

      id = R.id.txtEditInfo;
      AppCompatTextView txtEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEditInfo == null) {
        break missingId;
      }

      // Reached only if all five lookups found a view; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ActivityBirthDetailsConfirmationBinding((RelativeLayout) rootView, txtBirthDate,
          txtBirthLocation, txtBirthTime, txtConfirmation, txtEditInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
