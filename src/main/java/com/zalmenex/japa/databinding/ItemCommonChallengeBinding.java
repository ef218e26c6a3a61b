/*
 * Holds typed references to six views of the item_common_challenge layout, whose root is a
 * CardView. Field names are camel-cased forms of the layout ids, e.g. image_Lock becomes imageLock
 * and img_chalenge becomes imgChalenge. Both inflate methods route through bind, which either
 * finds all six views or throws a NullPointerException naming the first id it could not find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemCommonChallengeBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView, so callers can use card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final ImageView imgChalenge;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvChallenge;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMantra;

  /**
   * Called only from bind once every view has been found, so no field is ever null.
   */
  private ItemCommonChallengeBinding(@NonNull CardView rootView, @NonNull ImageView imageLock,
      @NonNull ImageView imgChalenge, @NonNull ImageView imgLogo, @NonNull TextView tvChallenge,
      @NonNull TextView tvCount, @NonNull TextView tvMantra) {
    this.rootView = rootView;
    this.imageLock = imageLock;
    this.imgChalenge = imgChalenge;
    this.imgLogo = imgLogo;
    this.tvChallenge = tvChallenge;
    this.tvCount = tvCount;
    this.tvMantra = tvMantra;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked only for layout params from parent; attachment is done by hand below
    // so bind receives the card itself. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonChallengeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Searches run in the order image_Lock, img_chalenge, img_logo, tv_challenge, tv_count,
    // tv_mantra. E.g. a missing tv_count leaves id at R.id.tv_count, and tv_mantra is never
    // searched.
    missingId: {
      id = R.id.image_Lock;
      ImageView imageLock = ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      id = R.id.img_chalenge;
      ImageView imgChalenge = ViewBindings.findChildViewById(rootView, id);
      if (imgChalenge == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_challenge;
      TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_mantra;
      TextView tvMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvMantra == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardView, even after all six
      // lookups succeed.
      return new ItemCommonChallengeBinding((CardView) rootView, imageLock, imgChalenge, imgLogo,
          tvChallenge, tvCount, tvMantra);
    }
    // The reported name carries the layout's spelling, e.g. "com.zalmenex.japa:id/img_chalenge", not
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
