/*
 * Gives typed access to the image_selection_layout views: three buttons and a prompt text under a
 * LinearLayout root. Callers inflate through inflate or pass an existing tree to bind. bind checks
 * the four children in order and builds the binding only if all are present. Otherwise it throws
 * with the resource name of the first one missing.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ImageSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cameraBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button galleryBtn;

  @NonNull
  public final TextView selectImgText;

  /**
   * Only bind calls this, after all four views are found, so no field is ever null.
   */
  private ImageSelectionLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cameraBtn,
      @NonNull Button cancelBtn, @NonNull Button galleryBtn, @NonNull TextView selectImgText) {
    this.rootView = rootView;
    this.cameraBtn = cameraBtn;
    this.cancelBtn = cancelBtn;
    this.galleryBtn = galleryBtn;
    this.selectImgText = selectImgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so bind receives the layout root and
    // not the parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.image_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectionLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Lookups run in the order camera, cancel, gallery, text. If both cancel_btn and
      // select_img_text were missing, only cancel_btn would be reported, because control breaks at
      // the first failure.
      id = R.id.camera_btn;
      Button cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      Button galleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.select_img_text;
      TextView selectImgText = ViewBindings.findChildViewById(rootView, id);
      if (selectImgText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type raises
      // ClassCastException and not the missing-view error.
      return new ImageSelectionLayoutBinding((LinearLayout) rootView, cameraBtn, cancelBtn,
          galleryBtn, selectImgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
