/*
 * Exposes the vn2_cropimage layout, a RelativeLayout root, as typed fields: discard and save
 * buttons, rotateLeft and rotateRight image buttons, and the app's CropImageView. Callers inflate
 * or bind an existing view; bind resolves the five children and returns a binding only if every
 * one is present.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.crop.CropImageView;

public final class Vn2CropimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button discard;

  /**
   * Declared as the app's CropImageView, so the layout element with id image must be that class or
   * bind fails at the assignment.
   */
  @NonNull
  public final CropImageView image;

  @NonNull
  public final ImageButton rotateLeft;

  @NonNull
  public final ImageButton rotateRight;

  @NonNull
  public final Button save;

  private Vn2CropimageBinding(@NonNull RelativeLayout rootView, @NonNull Button discard,
      @NonNull CropImageView image, @NonNull ImageButton rotateLeft,
      @NonNull ImageButton rotateRight, @NonNull Button save) {
    this.rootView = rootView;
    this.discard = discard;
    this.image = image;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Vn2CropimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Vn2CropimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vn2_cropimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Vn2CropimageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.discard;
      Button discard = ViewBindings.findChildViewById(rootView, id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.image;
      CropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      ImageButton rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      id = R.id.rotateRight;
      ImageButton rotateRight = ViewBindings.findChildViewById(rootView, id);
      if (rotateRight == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed to bind is a RelativeLayout.
      return new Vn2CropimageBinding((RelativeLayout) rootView, discard, image, rotateLeft,
          rotateRight, save);
    }
    // Example: with rotateLeft missing, discard and image are found, the third lookup breaks, and
    // the message names the rotateLeft resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
