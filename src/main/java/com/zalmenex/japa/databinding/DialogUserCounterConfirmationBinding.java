/*
 * Wraps the confirmation dialog layout with typed references to its two button containers, their
 * icons and labels, a circular image and three text views. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up every required child by ID and constructs the holder only once
 * all ten are found; otherwise it throws, naming the first absent ID. The holder keeps no state
 * beyond these final view references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class DialogUserCounterConfirmationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers get the concrete LinearLayout type; bind
   * casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ButtonComplete;

  @NonNull
  public final RelativeLayout ButtonContinue;

  @NonNull
  public final CircularImageView imageMantra;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final ImageView imgContinue;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtComplete;

  @NonNull
  public final AppCompatTextView txtContinue;

  /**
   * Private so every instance passes through bind's lookups; it only stores the references, so
   * each argument must already be non-null.
   */
  private DialogUserCounterConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ButtonComplete, @NonNull RelativeLayout ButtonContinue,
      @NonNull CircularImageView imageMantra, @NonNull ImageView imgComplete,
      @NonNull ImageView imgContinue, @NonNull TextView tvCount, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView txtComplete,
      @NonNull AppCompatTextView txtContinue) {
    this.rootView = rootView;
    this.ButtonComplete = ButtonComplete;
    this.ButtonContinue = ButtonContinue;
    this.imageMantra = imageMantra;
    this.imgComplete = imgComplete;
    this.imgContinue = imgContinue;
    this.tvCount = tvCount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.txtComplete = txtComplete;
    this.txtContinue = txtContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCounterConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build LayoutParams for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserCounterConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A non-null parent is still used to build the
    // root's LayoutParams. Attaching is done by hand below so that the inflated root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_user_counter_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCounterConfirmationBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error below.
    int id;
    // Each lookup stores its ID in id before searching. If ButtonComplete is found but
    // ButtonContinue is not, the block exits with id == R.id.ButtonContinue, and the later IDs are
    // never searched.
    missingId: {
      id = R.id.ButtonComplete;
      // findChildViewById searches within rootView's children, not rootView itself, and returns
      // null when no view has the ID.
      RelativeLayout ButtonComplete = ViewBindings.findChildViewById(rootView, id);
      if (ButtonComplete == null) {
        break missingId;
      }

      id = R.id.ButtonContinue;
      RelativeLayout ButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (ButtonContinue == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      CircularImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.img_complete;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.img_continue;
      ImageView imgContinue = ViewBindings.findChildViewById(rootView, id);
      if (imgContinue == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_complete;
      TextView txtComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtComplete == null) {
        break missingId;
      }

      id = R.id.txtContinue;
      AppCompatTextView txtContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtContinue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; casting rootView throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new DialogUserCounterConfirmationBinding((LinearLayout) rootView, ButtonComplete,
          ButtonContinue, imageMantra, imgComplete, imgContinue, tvCount, tvSubTitle, tvTitle,
          txtComplete, txtContinue);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message reads
    // like "Missing required view with ID: <package>:id/ButtonContinue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
