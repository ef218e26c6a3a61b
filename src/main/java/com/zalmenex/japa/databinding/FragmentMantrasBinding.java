/*
 * Wraps the fragment_mantras layout in a typed holder for its root ConstraintLayout, a progress
 * bar, a RecyclerView and a NestedScrollView. Both inflate methods end in bind, which looks up
 * each view once and keeps it in a final field, or throws if any id is absent.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FragmentMantrasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recylerViewMantras;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentMantrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recylerViewMantras,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recylerViewMantras = recylerViewMantras;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMantrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMantrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs. A given
    // parent only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_mantras, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMantrasBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order, and the first one not found breaks out with id still
    // holding its id. If progressBar and scrollView are both absent, the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recylerViewMantras;
      RecyclerView recylerViewMantras = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewMantras == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentMantrasBinding((ConstraintLayout) rootView, progressBar,
          recylerViewMantras, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
