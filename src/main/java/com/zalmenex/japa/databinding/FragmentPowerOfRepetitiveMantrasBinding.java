/*
 * Binds the fragment_power_of_repetitive_mantras layout, a LinearLayoutCompat root holding an
 * AppCompatImageView and two TextViews. The inflate overloads inflate that resource and give the
 * root to bind. bind looks up the three children in a fixed order and builds the binding only when
 * all are present.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FragmentPowerOfRepetitiveMantrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final TextView txtNoContentTitle;

  @NonNull
  public final TextView txtskipNow;

  private FragmentPowerOfRepetitiveMantrasBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull TextView txtNoContentTitle,
      @NonNull TextView txtskipNow) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.txtNoContentTitle = txtNoContentTitle;
    this.txtskipNow = txtskipNow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPowerOfRepetitiveMantrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPowerOfRepetitiveMantrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which is the
    // view bind must receive. Any attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_power_of_repetitive_mantras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPowerOfRepetitiveMantrasBinding bind(@NonNull View rootView) {
    int id;
    // Checks run imgArrow, txtNoContentTitle, txtskipNow. id always holds the id of the lookup
    // that ran last, so the exception below names the first view that was absent, such as imgArrow
    // when all three are missing.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txtNoContentTitle;
      TextView txtNoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContentTitle == null) {
        break missingId;
      }

      id = R.id.txtskipNow;
      TextView txtskipNow = ViewBindings.findChildViewById(rootView, id);
      if (txtskipNow == null) {
        break missingId;
      }

      return new FragmentPowerOfRepetitiveMantrasBinding((LinearLayoutCompat) rootView, imgArrow,
          txtNoContentTitle, txtskipNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
