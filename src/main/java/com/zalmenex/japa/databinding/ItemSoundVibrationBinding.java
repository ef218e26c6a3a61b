/*
 * Wraps the item_sound_vibration layout, a RelativeLayout root holding a LinearLayout, a label
 * TextView, a RadioButton and a tick ImageView, in a typed holder. Both inflate methods end in
 * bind, which finds the four children by id and builds the holder only when all of them exist.
 * Otherwise it throws with the resource name of the first missing child.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemSoundVibrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layRadioButton;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView tickIcon;

  /**
   * Private, so only bind creates instances, and only after it has found all four children.
   */
  private ItemSoundVibrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layRadioButton, @NonNull TextView optionName,
      @NonNull RadioButton radioButton, @NonNull ImageView tickIcon) {
    this.rootView = rootView;
    this.layRadioButton = layRadioButton;
    this.optionName = optionName;
    this.radioButton = radioButton;
    this.tickIcon = tickIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent used only for layout params. If attachToParent
    // is true, it is added on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_vibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundVibrationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order layRadioButton, optionName, radioButton, tickIcon, and that order
    // decides which id the error names when more than one child is missing.
    missingId: {
      id = R.id.layRadioButton;
      LinearLayout layRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (layRadioButton == null) {
        break missingId;
      }

      id = R.id.optionName;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tickIcon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This check runs only after
      // all four lookups have succeeded.
      return new ItemSoundVibrationBinding((RelativeLayout) rootView, layRadioButton, optionName,
          radioButton, tickIcon);
    }
    // A missing optionName, for example, gives a message ending in :id/optionName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
