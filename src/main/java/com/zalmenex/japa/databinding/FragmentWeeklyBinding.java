/*
 * Binds the LinearLayout root of the fragment_weekly layout and eleven of its child views to final
 * fields. The inflate overloads inflate the layout and delegate to bind, which can also be called
 * directly on an existing root. bind checks the IDs in order, from avg_mins through top_t. It
 * throws a NullPointerException naming the first ID with no matching view, and calls the private
 * constructor only when all are found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * @noinspection NullableProblems
 */
public final class FragmentWeeklyBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgMins;

  @NonNull
  public final TextView avgWeek;

  @NonNull
  public final TextView bestCt;

  @NonNull
  public final ImageView bestImage;

  @NonNull
  public final TextView bestWeek;

  @NonNull
  public final LinearLayout mantralistC;

  @NonNull
  public final LinearLayout mantraslist;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView statsTvMonth;

  @NonNull
  public final TextView topO;

  @NonNull
  public final TextView topT;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private FragmentWeeklyBinding(@NonNull LinearLayout rootView, @NonNull TextView avgMins,
      @NonNull TextView avgWeek, @NonNull TextView bestCt, @NonNull ImageView bestImage,
      @NonNull TextView bestWeek, @NonNull LinearLayout mantralistC,
      @NonNull LinearLayout mantraslist, @NonNull RecyclerView recylerView,
      @NonNull TextView statsTvMonth, @NonNull TextView topO, @NonNull TextView topT) {
    this.rootView = rootView;
    this.avgMins = avgMins;
    this.avgWeek = avgWeek;
    this.bestCt = bestCt;
    this.bestImage = bestImage;
    this.bestWeek = bestWeek;
    this.mantralistC = mantralistC;
    this.mantraslist = mantraslist;
    this.recylerView = recylerView;
    this.statsTvMonth = statsTvMonth;
    this.topO = topO;
    this.topT = topT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached.
   */
  @NonNull
  public static FragmentWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. The add below runs before bind, so if bind throws, the view is already in the
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order, and the first null ends the block with id naming it. For example,
    // if best_image were missing, the message would name best_image even if top_t were also
    // missing.
    missingId: {
      id = R.id.avg_mins;
      TextView avgMins = ViewBindings.findChildViewById(rootView, id);
      if (avgMins == null) {
        break missingId;
      }

      id = R.id.avg_week;
      TextView avgWeek = ViewBindings.findChildViewById(rootView, id);
      if (avgWeek == null) {
        break missingId;
      }

      id = R.id.best_ct;
      TextView bestCt = ViewBindings.findChildViewById(rootView, id);
      if (bestCt == null) {
        break missingId;
      }

      id = R.id.best_image;
      ImageView bestImage = ViewBindings.findChildViewById(rootView, id);
      if (bestImage == null) {
        break missingId;
      }

      id = R.id.best_week;
      TextView bestWeek = ViewBindings.findChildViewById(rootView, id);
      if (bestWeek == null) {
        break missingId;
      }

      id = R.id.mantralist_c;
      LinearLayout mantralistC = ViewBindings.findChildViewById(rootView, id);
      if (mantralistC == null) {
        break missingId;
      }

      id = R.id.mantraslist;
      LinearLayout mantraslist = ViewBindings.findChildViewById(rootView, id);
      if (mantraslist == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.stats_tv_month;
      TextView statsTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (statsTvMonth == null) {
        break missingId;
      }

      id = R.id.top_o;
      TextView topO = ViewBindings.findChildViewById(rootView, id);
      if (topO == null) {
        break missingId;
      }

      id = R.id.top_t;
      TextView topT = ViewBindings.findChildViewById(rootView, id);
      if (topT == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException rather than the
      // missing-ID exception.
      return new FragmentWeeklyBinding((LinearLayout) rootView, avgMins, avgWeek, bestCt, bestImage,
          bestWeek, mantralistC, mantraslist, recylerView, statsTvMonth, topO, topT);
    }
    // Reached only by a break. The resource name replaces the raw integer ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
