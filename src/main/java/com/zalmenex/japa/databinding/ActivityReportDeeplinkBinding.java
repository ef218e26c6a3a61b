/*
 * Wraps the activity_report_deeplink layout, whose only bound view is its ConstraintLayout root.
 * Since there are no child lookups, bind cannot fail over a missing view; it checks for null and
 * casts.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmenex.japa.R;

public final class ActivityReportDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityReportDeeplinkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself does not attach. If attachToParent is true, the root is added to parent by
   * hand, so parent must then be non-null.
   */
  @NonNull
  public static ActivityReportDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDeeplinkBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into an exception naming the parameter. Without
    // it, casting null would succeed and store null in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityReportDeeplinkBinding((ConstraintLayout) rootView);
  }
}
