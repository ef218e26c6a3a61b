/*
 * Gives typed access to the container and text view of R.layout.layout_edittext, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * both children by id and either builds the binding or throws, naming the first id not found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding class for the layout file {@code layout_edittext.xml}.
 */
public final class LayoutEdittextBinding implements ViewBinding {
  /**
   * The root view of this binding class, a {@link RelativeLayout}.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLineContainer;

  @NonNull
  public final TextView txtMantra;

  private LayoutEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLineContainer, @NonNull TextView txtMantra) {
    this.rootView = rootView;
    this.layoutLineContainer = layoutLineContainer;
    this.txtMantra = txtMantra;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LayoutEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own RelativeLayout, not parent; attaching is
    // done below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child view and report its id.
    int id;
    missingId: {
      // The R.id names here use underscores, while the fields use camel case, so
      // layout_line_container maps to layoutLineContainer.
      id = R.id.layout_line_container;
      LinearLayout layoutLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineContainer == null) {
        break missingId;
      }

      id = R.id.txt_mantra;
      TextView txtMantra = ViewBindings.findChildViewById(rootView, id);
      if (txtMantra == null) {
        break missingId;
      }

      return new LayoutEdittextBinding((RelativeLayout) rootView, layoutLineContainer, txtMantra);
    }
    // Reached only by a break; id then holds the lookup that failed, which names the view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
