/*
 * Binds item_myroutine, a layout exposed only through its LinearLayoutCompat root, so inflate and
 * bind produce a binding that holds no child references.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zalmenex.japa.R;

public final class ItemMyroutineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemMyroutineBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyroutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyroutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is done by addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_myroutine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyroutineBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. The cast below then
    // throws ClassCastException if the root is not a LinearLayoutCompat.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMyroutineBinding((LinearLayoutCompat) rootView);
  }
}
