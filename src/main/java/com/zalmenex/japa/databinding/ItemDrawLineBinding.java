/*
 * Wraps the item_draw_line layout, whose root is itself a single TextView, so getRoot and txtDraw
 * return the same view. inflate builds the view and passes it to bind, which only checks the
 * argument and casts it.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmenex.japa.R;

public final class ItemDrawLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtDraw;

  private ItemDrawLineBinding(@NonNull TextView rootView, @NonNull TextView txtDraw) {
    this.rootView = rootView;
    this.txtDraw = txtDraw;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draw_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawLineBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming the parameter. A root that is not a
    // TextView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtDraw = (TextView) rootView;

    return new ItemDrawLineBinding((TextView) rootView, txtDraw);
  }
}
