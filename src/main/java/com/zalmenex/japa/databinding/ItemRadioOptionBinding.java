/*
 * Wraps the item_radio_option layout, a RelativeLayout root with a LinearLayout container, a
 * label, a RadioButton and a tick image, and exposes them as final typed fields. inflate builds
 * the view tree and hands it to bind. bind resolves the four children by id in the order
 * container, label, radio button, tick. The first absent view stops the search and raises an
 * exception naming its id, so either every field is set or no binding exists.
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

public final class ItemRadioOptionBinding implements ViewBinding {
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

  private ItemRadioOptionBinding(@NonNull RelativeLayout rootView,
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
  public static ItemRadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachment, when requested, happens through
    // addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just tried. For example, if
    // tickIcon is absent, the three earlier views are found and the message names tickIcon.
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

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ItemRadioOptionBinding((RelativeLayout) rootView, layRadioButton, optionName,
          radioButton, tickIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
