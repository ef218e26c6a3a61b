/*
 * Wraps the item_suggestion layout in a typed holder. It holds a LinearLayout root that is also
 * exposed as layMain, an image, a nested LinearLayout, a RelativeLayout and three text views. Both
 * inflate methods end in bind, which finds six children by id and takes layMain from the root
 * itself. If any child is missing, bind throws with the resource name of the first one absent.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are all non-null once built. layMain and the private root refer to the same view
   * object.
   */
  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layStart;

  @NonNull
  public final RelativeLayout layoutMantra;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final TextView tvMantraSuggestion;

  @NonNull
  public final TextView tvStartJapa;

  /**
   * Private, so only bind supplies the arguments, after checking each looked-up child.
   */
  private ItemSuggestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMantra,
      @NonNull LinearLayout layMain, @NonNull LinearLayout layStart,
      @NonNull RelativeLayout layoutMantra, @NonNull TextView tvMantraName,
      @NonNull TextView tvMantraSuggestion, @NonNull TextView tvStartJapa) {
    this.rootView = rootView;
    this.imageMantra = imageMantra;
    this.layMain = layMain;
    this.layStart = layStart;
    this.layoutMantra = layoutMantra;
    this.tvMantraName = tvMantraName;
    this.tvMantraSuggestion = tvMantraSuggestion;
    this.tvStartJapa = tvStartJapa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true it must be non-null, because
    // addView is called on it next.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      // The root is cast only after imageMantra was found. So with a wrong root type and no
      // imageMantra, the missing-view error wins over ClassCastException.
      LinearLayout layMain = (LinearLayout) rootView;

      // The order from here is lay_start, layoutMantra, tvMantraName, tvMantraSuggestion,
      // tvStartJapa, after imageMantra. The earliest absent id in that order is the one reported.
      id = R.id.lay_start;
      LinearLayout layStart = ViewBindings.findChildViewById(rootView, id);
      if (layStart == null) {
        break missingId;
      }

      id = R.id.layoutMantra;
      RelativeLayout layoutMantra = ViewBindings.findChildViewById(rootView, id);
      if (layoutMantra == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.tvMantraSuggestion;
      TextView tvMantraSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraSuggestion == null) {
        break missingId;
      }

      id = R.id.tvStartJapa;
      TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvStartJapa == null) {
        break missingId;
      }

      // layMain is passed as both the root and the layMain field, so getRoot() and layMain return
      // the same object.
      return new ItemSuggestionBinding(layMain, imageMantra, layMain, layStart, layoutMantra,
          tvMantraName, tvMantraSuggestion, tvStartJapa);
    }
    // A missing lay_start, for example, gives a message ending in :id/lay_start, the layout's id
    // rather than the field name layStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
