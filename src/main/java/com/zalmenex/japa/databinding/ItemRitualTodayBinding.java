/*
 * Gives typed, non-null handles to the children of the item_ritual_today layout so callers skip
 * their own id lookups. A caller either calls inflate, which builds the layout and passes its root
 * to bind, or calls bind on a root it already holds. bind looks up six required children in a
 * fixed order and builds the object only when all of them are found. The root must be a
 * LinearLayout because bind casts it, and a missing child ends in a NullPointerException that
 * names the first absent id.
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

public final class ItemRitualTodayBinding implements ViewBinding {
  /**
   * Root of the item. getRoot returns it, and it is the view a caller adds to a container when
   * inflate did not attach it.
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

  @NonNull
  public final TextView tvTodayMantraDescription;

  @NonNull
  public final TextView tvTodayMantraName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemRitualTodayBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView imageTodayCheckMark, @NonNull ImageView imageTodayMantra,
      @NonNull FrameLayout layoutImages, @NonNull TextView tvTodayMantraDescription,
      @NonNull TextView tvTodayMantraName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageTodayCheckMark = imageTodayCheckMark;
    this.imageTodayMantra = imageTodayMantra;
    this.layoutImages = layoutImages;
    this.tvTodayMantraDescription = tvTodayMantraDescription;
    this.tvTodayMantraName = tvTodayMantraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root sits in no hierarchy until the caller
   * adds it.
   */
  @NonNull
  public static ItemRitualTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that inflate returns the item root rather than parent.
    // A given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_ritual_today, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualTodayBinding bind(@NonNull View rootView) {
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

      // The LinearLayout cast runs only after every child is found, so a root of another type
      // fails with a ClassCastException rather than the missing-id message.
      return new ItemRitualTodayBinding((LinearLayout) rootView, arrow, imageTodayCheckMark,
          imageTodayMantra, layoutImages, tvTodayMantraDescription, tvTodayMantraName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // tvTodayMantraName is absent, id still holds R.id.tvTodayMantraName from its last assignment,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
