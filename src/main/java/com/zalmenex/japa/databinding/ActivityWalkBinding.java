/*
 * Holds typed references to the close image and the two text views of the activity_walk layout,
 * whose root is a RelativeLayout. inflate inflates the layout and hands the root to bind. bind
 * resolves the three children in order and either returns the holder or throws for the first
 * missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding for a root view of layout file.
 */
@SuppressWarnings("all")
public final class ActivityWalkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView tvGetStarted;

  @NonNull
  public final TextView tvLogin;

  private ActivityWalkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageClose,
      @NonNull TextView tvGetStarted, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.tvGetStarted = tvGetStarted;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_walk, parent, false);
    // With attachToParent true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // id is assigned before each lookup, so on a break it names the view that was not found. For
    // example, if imageClose exists but tvGetStarted does not, the message reports tvGetStarted.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.tvGetStarted;
      TextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvGetStarted == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityWalkBinding((RelativeLayout) rootView, imageClose, tvGetStarted, tvLogin);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
