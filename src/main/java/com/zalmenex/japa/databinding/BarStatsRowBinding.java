/*
 * Wraps one bar_stats_row layout: a LinearLayout root holding a bar, its holder and two text
 * views. inflate creates the row, optionally adds it to a parent, and then calls bind. bind either
 * returns an instance with all four children set or throws NullPointerException naming the first
 * child it could not find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class BarStatsRowBinding implements ViewBinding {
  /**
   * Root row view; getRoot returns it with the narrower LinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bar;

  @NonNull
  public final LinearLayout barHolder;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView month;

  /**
   * Private; every instance comes from bind and so has non-null fields.
   */
  private BarStatsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView bar,
      @NonNull LinearLayout barHolder, @NonNull TextView count, @NonNull TextView month) {
    this.rootView = rootView;
    this.bar = bar;
    this.barHolder = barHolder;
    this.count = count;
    this.month = month;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params suited to that
    // parent, which matters when it is later added to the same container.
    View root = inflater.inflate(R.layout.bar_stats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarStatsRowBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // Lookup order is bar, bar_holder, count, month. When more than one is absent, only the
      // earliest in this order appears in the error, because id keeps the value it had at the
      // break.
      id = R.id.bar;
      TextView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_holder;
      LinearLayout barHolder = ViewBindings.findChildViewById(rootView, id);
      if (barHolder == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // All four children were found; the root cast fails with ClassCastException if the row's
      // root is not a LinearLayout.
      return new BarStatsRowBinding((LinearLayout) rootView, bar, barHolder, count, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
