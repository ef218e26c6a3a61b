/*
 * Holds the views of the coustom_sound_vibrate_bottom_sheet layout: a title, a RadioGroup and
 * three RadioButtons. inflate builds the layout and calls bind, which resolves five ids and builds
 * the binding only when all of them are present. On failure it throws NullPointerException naming
 * the first id that is absent. Each field is a separate lookup from the root, so the binding does
 * not require the buttons to sit inside the group.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class CoustomSoundVibrateBottomSheetBinding implements ViewBinding {
  /**
   * LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioButton radioOption3;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the sole caller and passes only views it found.
   */
  private CoustomSoundVibrateBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioOption1,
      @NonNull RadioButton radioOption2, @NonNull RadioButton radioOption3,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoustomSoundVibrateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; callers such as a bottom sheet must place getRoot
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoustomSoundVibrateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of being passed to the inflater. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.coustom_sound_vibrate_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoustomSoundVibrateBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // Checks run in the order radioGroup, radioOption1, radioOption2, radioOption3, titleText.
      // If radioOption2 is absent, id equals R.id.radioOption2 at the break, and the last two
      // lookups are skipped.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOption1;
      // Searched from rootView, not from radioGroup, so the button only has to be somewhere under
      // the root.
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radioOption2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.radioOption3;
      RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached with all five views non-null; the cast requires a LinearLayout root.
      return new CoustomSoundVibrateBottomSheetBinding((LinearLayout) rootView, radioGroup,
          radioOption1, radioOption2, radioOption3, titleText);
    }
    // Converts the failing id into its resource name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
