/*
 * Binds the LinearLayoutCompat root and three child views of the fragment_track_your_progress
 * layout to final fields. inflate creates the views and passes the root to bind. bind finds
 * imgArrow, txtNoContentTitle and txtskipNow by ID in that order and throws for the first one that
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

/**
 * @noinspection NullableProblems
 */
public final class FragmentTrackYourProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final TextView txtNoContentTitle;

  @NonNull
  public final TextView txtskipNow;

  private FragmentTrackYourProgressBinding(@NonNull LinearLayoutCompat rootView,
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

  /**
   * Inflates with no parent, so the root is detached and has no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentTrackYourProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackYourProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the view to it happens below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_track_your_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackYourProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the failed lookup, so the exception below can name that view.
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

      // The cast requires rootView to be a LinearLayoutCompat. Any other root type throws a
      // ClassCastException instead of the missing-ID error.
      return new FragmentTrackYourProgressBinding((LinearLayoutCompat) rootView, imgArrow,
          txtNoContentTitle, txtskipNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
