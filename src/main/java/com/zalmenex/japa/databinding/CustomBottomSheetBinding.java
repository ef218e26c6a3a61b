/*
 * Binds the custom_bottom_sheet layout's title, description and options RecyclerView to final
 * fields. The inflate overloads create the view tree and delegate to bind. bind resolves each of
 * the three ids in turn and throws on the first one it cannot find, so a returned binding always
 * has all three views.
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

public final class CustomBottomSheetBinding implements ViewBinding {
  /**
   * Private LinearLayout root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind creates instances, and only after all three lookups succeed.
   */
  private CustomBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull RecyclerView optionsRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.optionsRecyclerView = optionsRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for that parent without attaching it.
    // Attaching happens on the next lines only when requested, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.custom_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // Order is descText, optionsRecyclerView, titleText. id keeps the value of the lookup that
      // failed, so a layout lacking both descText and titleText reports only descText.
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new CustomBottomSheetBinding((LinearLayout) rootView, descText, optionsRecyclerView,
          titleText);
    }
    // Only reachable through a break; the message uses the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
