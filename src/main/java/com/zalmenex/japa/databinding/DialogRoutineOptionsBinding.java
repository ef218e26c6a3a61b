/*
 * Binds the dialog_routine_options layout's views to typed fields. The fields fall into three
 * sets, named for sound, vibrate and both, and each set has a RelativeLayout, an
 * AppCompatImageView and an AppCompatTextView. The inflate overloads build the tree and call bind.
 * bind resolves nine ids in order and throws with the first missing one's name. Unlike the other
 * bindings here, its root is a LinearLayoutCompat, which getRoot returns as that narrower type.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class DialogRoutineOptionsBinding implements ViewBinding {
  /**
   * Held as LinearLayoutCompat, so bind only accepts a root of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgSoundSelect;

  @NonNull
  public final AppCompatImageView imgVibrateSelect;

  /**
   * The field and its id both spell "both" in lower case, unlike imgSoundSelect and
   * imgVibrateSelect, so code looking it up by name must match this spelling.
   */
  @NonNull
  public final AppCompatImageView imgbothSelect;

  /**
   * The three RelativeLayouts are separate fields from their images and texts, so a caller can
   * attach listeners to a whole row or change one child on its own.
   */
  @NonNull
  public final RelativeLayout layBoth;

  @NonNull
  public final RelativeLayout laySound;

  @NonNull
  public final RelativeLayout layVibrate;

  @NonNull
  public final AppCompatTextView tvBoth;

  @NonNull
  public final AppCompatTextView tvSound;

  @NonNull
  public final AppCompatTextView tvVibrate;

  private DialogRoutineOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgSoundSelect, @NonNull AppCompatImageView imgVibrateSelect,
      @NonNull AppCompatImageView imgbothSelect, @NonNull RelativeLayout layBoth,
      @NonNull RelativeLayout laySound, @NonNull RelativeLayout layVibrate,
      @NonNull AppCompatTextView tvBoth, @NonNull AppCompatTextView tvSound,
      @NonNull AppCompatTextView tvVibrate) {
    this.rootView = rootView;
    this.imgSoundSelect = imgSoundSelect;
    this.imgVibrateSelect = imgVibrateSelect;
    this.imgbothSelect = imgbothSelect;
    this.layBoth = layBoth;
    this.laySound = laySound;
    this.layVibrate = layVibrate;
    this.tvBoth = tvBoth;
    this.tvSound = tvSound;
    this.tvVibrate = tvVibrate;
  }

  /**
   * Overrides ViewBinding's View-returning method with the narrower LinearLayoutCompat type, so
   * callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoutineOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoutineOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. attachToParent decides whether addView
    // attaches it, and a true value with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_routine_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoutineOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go images first, then layouts, then texts. If several views are missing, the break
    // at the earliest one decides which id the exception names.
    missingId: {
      id = R.id.imgSoundSelect;
      AppCompatImageView imgSoundSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundSelect == null) {
        break missingId;
      }

      id = R.id.imgVibrateSelect;
      AppCompatImageView imgVibrateSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgVibrateSelect == null) {
        break missingId;
      }

      id = R.id.imgbothSelect;
      AppCompatImageView imgbothSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgbothSelect == null) {
        break missingId;
      }

      id = R.id.layBoth;
      RelativeLayout layBoth = ViewBindings.findChildViewById(rootView, id);
      if (layBoth == null) {
        break missingId;
      }

      id = R.id.laySound;
      RelativeLayout laySound = ViewBindings.findChildViewById(rootView, id);
      if (laySound == null) {
        break missingId;
      }

      id = R.id.layVibrate;
      RelativeLayout layVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layVibrate == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      AppCompatTextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tvSound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvVibrate;
      AppCompatTextView tvVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrate == null) {
        break missingId;
      }

      // Built only after all nine views resolve. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new DialogRoutineOptionsBinding((LinearLayoutCompat) rootView, imgSoundSelect,
          imgVibrateSelect, imgbothSelect, layBoth, laySound, layVibrate, tvBoth, tvSound,
          tvVibrate);
    }
    // The lookup that broke out left its id in id, which is turned into a package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
