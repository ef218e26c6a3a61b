/*
 * Gives typed, non-null handles to the children of the item_ritual_today_new layout, which carries
 * the same image and mantra text children as the plain today item plus a start-japa row and a
 * day-number text. inflate builds the layout without attaching it through the inflater and then
 * passes the root to bind, while bind can also be called on an existing root. bind checks nine
 * children in a fixed order and constructs the object only when each is present, so every public
 * field is non-null afterwards. The root is cast to LinearLayout, and a missing child raises a
 * NullPointerException that names its resource id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemRitualTodayNewBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. Every other field is a descendant found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageTodayCheckMark;

  @NonNull
  public final ImageView imageTodayMantra;

  @NonNull
  public final FrameLayout layoutImages;

  /**
   * Container of the start-japa row, separate from the tvStartJapa text inside the same layout.
   */
  @NonNull
  public final LinearLayout layoutStartJapa;

  /**
   * Looked up under R.id.tv_day_number, unlike its field name, so renaming that id in the layout
   * means changing the lookup in bind, not this field.
   */
  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final TextView tvStartJapa;

  @NonNull
  public final TextView tvTodayMantraDescription;

  @NonNull
  public final TextView tvTodayMantraName;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private ItemRitualTodayNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView imageTodayCheckMark, @NonNull ImageView imageTodayMantra,
      @NonNull FrameLayout layoutImages, @NonNull LinearLayout layoutStartJapa,
      @NonNull TextView tvDayNumber, @NonNull TextView tvStartJapa,
      @NonNull TextView tvTodayMantraDescription, @NonNull TextView tvTodayMantraName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageTodayCheckMark = imageTodayCheckMark;
    this.imageTodayMantra = imageTodayMantra;
    this.layoutImages = layoutImages;
    this.layoutStartJapa = layoutStartJapa;
    this.tvDayNumber = tvDayNumber;
    this.tvStartJapa = tvStartJapa;
    this.tvTodayMantraDescription = tvTodayMantraDescription;
    this.tvTodayMantraName = tvTodayMantraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitualTodayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualTodayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the item root instead of parent. parent
    // only lends layout params to the root.
    View root = inflater.inflate(R.layout.item_ritual_today_new, parent, false);
    // Attaching by hand needs a non-null parent. A null parent with attachToParent true throws
    // here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualTodayNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imageTodayCheckMark;
      ImageView imageTodayCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (imageTodayCheckMark == null) {
        break missingId;
      }

      id = R.id.imageTodayMantra;
      ImageView imageTodayMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageTodayMantra == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      FrameLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layoutStartJapa;
      LinearLayout layoutStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartJapa == null) {
        break missingId;
      }

      // Uses the snake_case id; the field is tvDayNumber.
      id = R.id.tv_day_number;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      id = R.id.tvStartJapa;
      TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvStartJapa == null) {
        break missingId;
      }

      id = R.id.tvTodayMantraDescription;
      TextView tvTodayMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvTodayMantraName;
      TextView tvTodayMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMantraName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // gives a ClassCastException instead of the missing-view message.
      return new ItemRitualTodayNewBinding((LinearLayout) rootView, arrow, imageTodayCheckMark,
          imageTodayMantra, layoutImages, layoutStartJapa, tvDayNumber, tvStartJapa,
          tvTodayMantraDescription, tvTodayMantraName);
    }
    // For example, if layoutStartJapa is absent, the block breaks with id equal to
    // R.id.layoutStartJapa, and its resolved name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
