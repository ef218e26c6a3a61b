/*
 * Holds typed references to the views of the add_manual_session layout: a background image, a
 * fields container, and title and description texts under a RelativeLayout root. inflate inflates
 * the layout and passes the root to bind, which looks up the four children by id. bind returns the
 * holder when all four exist and throws for the first missing one. The root itself is also exposed
 * as layoutMain.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for a root view of layout file.
 */
@SuppressWarnings("all")
public final class AddManualSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imgBackground;

  @NonNull
  public final LinearLayout layFields;

  /**
   * Not a child view: bind assigns the cast root here, so layoutMain and getRoot() are the same
   * object.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  private AddManualSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imgBackground, @NonNull LinearLayout layFields,
      @NonNull RelativeLayout layoutMain, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layFields = layFields;
    this.layoutMain = layoutMain;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddManualSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddManualSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_manual_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddManualSessionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Failed lookups break here with id still set to the id being searched. If imgBackground and
    // layFields are found but txtDescription is not, the message names txtDescription and txtTitle
    // is never checked.
    missingId: {
      id = R.id.imgBackground;
      ShapeableImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layFields;
      LinearLayout layFields = ViewBindings.findChildViewById(rootView, id);
      if (layFields == null) {
        break missingId;
      }

      // Done between lookups without touching id; it throws ClassCastException if the root is not
      // a RelativeLayout.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so two fields of the holder point at
      // one view.
      return new AddManualSessionBinding((RelativeLayout) rootView, imgBackground, layFields,
          layoutMain, txtDescription, txtTitle);
    }
    // Converts the failing id to its resource name for the exception, so no binding is returned
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
