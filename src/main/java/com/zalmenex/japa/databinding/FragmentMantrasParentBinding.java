/*
 * Wraps the fragment_mantras_parent layout in a typed holder for its root LinearLayoutCompat, a
 * ViewPager, a progress bar, a LinearLayout and a TabLayout. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves all four children once into final public fields,
 * or throws naming the first id it could not find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmenex.japa.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMantrasParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentMantrasParentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager pager, @NonNull ProgressBar progressBar, @NonNull LinearLayout searchBar,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMantrasParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMantrasParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching happens in the next step
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mantras_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMantrasParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pager, progressBar, searchBar, tabLayout. On the first miss, id keeps that id
    // for the message below, so a layout lacking both pager and tabLayout reports pager.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Binding succeeds only if the root really is a LinearLayoutCompat.
      return new FragmentMantrasParentBinding((LinearLayoutCompat) rootView, pager, progressBar,
          searchBar, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
