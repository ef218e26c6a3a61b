/*
 * Binds the views of the fragment_mantra layout to typed final fields, using the same
 * inflate-then-bind flow as the home binding. The six required IDs are looked up in order below a
 * LinearLayout root, and the first one absent ends the lookup with a NullPointerException that
 * names it. Only a full set reaches the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FragmentMantraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout mantraChallenge;

  /**
   * Typed NestedScrollView, so a plain ScrollView under this ID in the layout would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView txtMantraChallenge;

  @NonNull
  public final TextView txtMantraDesc;

  /**
   * Unlike the home binding, the root is not also exposed as a public field; getRoot is the only
   * way to reach it.
   */
  private FragmentMantraBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RelativeLayout mantraChallenge, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout searchBar, @NonNull TextView txtMantraChallenge,
      @NonNull TextView txtMantraDesc) {
    this.rootView = rootView;
    this.container = container;
    this.mantraChallenge = mantraChallenge;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.txtMantraChallenge = txtMantraChallenge;
    this.txtMantraDesc = txtMantraDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMantraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the home binding, attachToParent true needs a non-null parent, because addView is called
   * on it directly after inflating with the attach flag false.
   */
  @NonNull
  public static FragmentMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMantraBinding bind(@NonNull View rootView) {
    int id;
    // With no view missing, the block ends in a return, so the code after it runs only through a
    // break, with id holding the failing ID.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mantra_challenge;
      RelativeLayout mantraChallenge = ViewBindings.findChildViewById(rootView, id);
      if (mantraChallenge == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.txt_mantra_challenge;
      TextView txtMantraChallenge = ViewBindings.findChildViewById(rootView, id);
      if (txtMantraChallenge == null) {
        break missingId;
      }

      id = R.id.txt_mantra_desc;
      TextView txtMantraDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMantraDesc == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root of another class throws
      // ClassCastException here, after all six lookups have passed.
      return new FragmentMantraBinding((LinearLayout) rootView, container, mantraChallenge,
          scrollView, searchBar, txtMantraChallenge, txtMantraDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName; for example, it ends in
    // id/searchBar when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
