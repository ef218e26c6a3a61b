/*
 * Binds the fragment_positivie_habit layout: a root LinearLayoutCompat with an AppCompatImageView
 * and two TextViews. Either inflate overload builds the tree and calls bind. bind resolves the
 * three children once into public final fields, or throws a NullPointerException naming the first
 * id it could not find.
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

public final class FragmentPositivieHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as AppCompatImageView, so a view under imgArrow of another class fails the assignment in
   * bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final TextView txtNoContentTitle;

  @NonNull
  public final TextView txtskipNow;

  private FragmentPositivieHabitBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentPositivieHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositivieHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_positivie_habit, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced only on that
    // path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositivieHabitBinding bind(@NonNull View rootView) {
    int id;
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

      // Only reached when all three lookups succeeded; the root must be a LinearLayoutCompat for
      // the cast to pass.
      return new FragmentPositivieHabitBinding((LinearLayoutCompat) rootView, imgArrow,
          txtNoContentTitle, txtskipNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
