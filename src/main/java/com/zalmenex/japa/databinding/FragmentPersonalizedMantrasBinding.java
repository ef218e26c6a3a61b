/*
 * Binds the fragment_personalized_mantras layout, whose root LinearLayoutCompat holds an
 * AppCompatImageView and two TextViews. The inflate overloads create the tree and pass its root to
 * bind. bind finds each of the three children once, stores them in final fields, and throws if any
 * is absent.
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

public final class FragmentPersonalizedMantrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * imgArrow, txtNoContentTitle and txtskipNow are also looked up by FragmentPositivieHabitBinding
   * and FragmentPowerOfRepetitiveMantrasBinding. Each binding searches only the tree it was given,
   * so the shared ids do not clash.
   */
  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final TextView txtNoContentTitle;

  @NonNull
  public final TextView txtskipNow;

  private FragmentPersonalizedMantrasBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentPersonalizedMantrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizedMantrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. When
    // attachToParent is true the root is added to parent right after, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_personalized_mantras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizedMantrasBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to miss leaves its id in id and breaks here. If txtNoContentTitle and
    // txtskipNow are both absent, only txtNoContentTitle is named.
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

      return new FragmentPersonalizedMantrasBinding((LinearLayoutCompat) rootView, imgArrow,
          txtNoContentTitle, txtskipNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
