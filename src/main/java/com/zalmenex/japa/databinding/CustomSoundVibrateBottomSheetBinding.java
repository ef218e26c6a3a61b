/*
 * Wraps the custom_sound_vibrate_bottom_sheet layout, with a LinearLayout root holding a
 * RecyclerView of options and a title TextView. inflate builds the tree and hands it to bind. bind
 * resolves both ids and returns a binding only if both exist; otherwise it throws
 * NullPointerException naming the first absent one.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class CustomSoundVibrateBottomSheetBinding implements ViewBinding {
  /**
   * The root view returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsSoundRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; both arguments come from bind's checked lookups.
   */
  private CustomSoundVibrateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsSoundRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.optionsSoundRecyclerView = optionsSoundRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSoundVibrateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSoundVibrateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent makes this call addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.custom_sound_vibrate_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSoundVibrateBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // If optionsSoundRecyclerView is absent, the error names it and titleText is never looked
      // up. If only titleText is absent, id has moved on to R.id.titleText before the break.
      id = R.id.optionsSoundRecyclerView;
      RecyclerView optionsSoundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsSoundRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast to succeed.
      return new CustomSoundVibrateBottomSheetBinding((LinearLayout) rootView,
          optionsSoundRecyclerView, titleText);
    }
    // Builds the error text from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
