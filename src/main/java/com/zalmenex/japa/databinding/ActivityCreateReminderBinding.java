/*
 * Inflates or wraps the activity_create_reminder layout and holds typed references to its
 * LinearLayout root, three NumberPicker wheels, a text view and an image view. Both inflate
 * overloads pass the new view to bind, which checks the five children in order. bind then builds
 * the holder or throws with the first missing id's resource name.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityCreateReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCreateReminder;

  @NonNull
  public final NumberPicker mainWheelCenter;

  @NonNull
  public final NumberPicker mainWheelLeft;

  @NonNull
  public final NumberPicker mainWheelRight;

  @NonNull
  public final TextView reminderAddTv;

  @NonNull
  public final ImageView reminderCancel;

  private ActivityCreateReminderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCreateReminder, @NonNull NumberPicker mainWheelCenter,
      @NonNull NumberPicker mainWheelLeft, @NonNull NumberPicker mainWheelRight,
      @NonNull TextView reminderAddTv, @NonNull ImageView reminderCancel) {
    this.rootView = rootView;
    this.activityCreateReminder = activityCreateReminder;
    this.mainWheelCenter = mainWheelCenter;
    this.mainWheelLeft = mainWheelLeft;
    this.mainWheelRight = mainWheelRight;
    this.reminderAddTv = reminderAddTv;
    this.reminderCancel = reminderCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately so that the returned view is the layout root that
    // bind expects, whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_create_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported after the block.
    int id;
    missingId: {
      // The root doubles as activityCreateReminder, so that field and getRoot() return the same
      // LinearLayout. No id is assigned before this cast, and a root of another type throws
      // ClassCastException rather than the missing-id error.
      LinearLayout activityCreateReminder = (LinearLayout) rootView;

      id = R.id.main_wheel_center;
      // A view with this id of another class fails with ClassCastException on this assignment,
      // since the lookup's result type is taken from the variable.
      NumberPicker mainWheelCenter = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelCenter == null) {
        break missingId;
      }

      id = R.id.main_wheel_left;
      NumberPicker mainWheelLeft = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelLeft == null) {
        break missingId;
      }

      id = R.id.main_wheel_right;
      NumberPicker mainWheelRight = ViewBindings.findChildViewById(rootView, id);
      if (mainWheelRight == null) {
        break missingId;
      }

      id = R.id.reminder_add_tv;
      TextView reminderAddTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderAddTv == null) {
        break missingId;
      }

      id = R.id.reminder_cancel;
      ImageView reminderCancel = ViewBindings.findChildViewById(rootView, id);
      if (reminderCancel == null) {
        break missingId;
      }

      return new ActivityCreateReminderBinding((LinearLayout) rootView, activityCreateReminder,
          mainWheelCenter, mainWheelLeft, mainWheelRight, reminderAddTv, reminderCancel);
    }
    // Reachable only through a break, so id is always the id whose lookup returned null. For
    // example, a missing reminder_cancel is reported by its resource name ending in
    // id/reminder_cancel, even though all three wheels were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
