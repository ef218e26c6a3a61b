/*
 * Gives typed access to two image views and two text views of
 * R.layout.layout_file_storeage_access, whose root is a LinearLayout. inflate builds the tree and
 * hands its root to bind. bind finds all four children by id in a fixed order and stops at the
 * first absent one, reporting it; otherwise it builds the binding.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding class for the layout file {@code layout_file_storeage_access.xml}.
 */
public final class LayoutFileStoreageAccessBinding implements ViewBinding {
  /**
   * The root view of this binding class, a {@link LinearLayout}.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgStorage;

  @NonNull
  public final TextView txtNotNow;

  @NonNull
  public final TextView txtOk;

  /**
   * Called only from bind, so all four views are present.
   */
  private LayoutFileStoreageAccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCamera, @NonNull ImageView imgStorage, @NonNull TextView txtNotNow,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgStorage = imgStorage;
    this.txtNotNow = txtNotNow;
    this.txtOk = txtOk;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileStoreageAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static LayoutFileStoreageAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than parent, which bind
    // needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.layout_file_storeage_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileStoreageAccessBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child view and report its id.
    int id;
    // Lookup order is img_camera, img_storage, txtNotNow, txtOk; with both images absent, for
    // example, the message names img_camera.
    missingId: {
      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_storage;
      ImageView imgStorage = ViewBindings.findChildViewById(rootView, id);
      if (imgStorage == null) {
        break missingId;
      }

      id = R.id.txtNotNow;
      TextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      id = R.id.txtOk;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      return new LayoutFileStoreageAccessBinding((LinearLayout) rootView, imgCamera, imgStorage,
          txtNotNow, txtOk);
    }
    // getResourceName maps the int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
