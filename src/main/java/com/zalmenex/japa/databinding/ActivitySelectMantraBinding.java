/*
 * Binds the views of the activity_select_mantra layout, whose root is a LinearLayout, to typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * the required children in a fixed order and either throws, naming the first missing id, or builds
 * the binding through the private constructor.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding for the {@code <activity_select_mantra.xml>} view.
 */
public final class ActivitySelectMantraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView mantraRecyclerView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView tvNoValues;

  /**
   * Private, so every instance comes from bind with all views checked for null.
   */
  private ActivitySelectMantraBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull RecyclerView mantraRecyclerView, @NonNull LinearLayout searchBar,
      @NonNull TextView tvNoValues) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.mantraRecyclerView = mantraRecyclerView;
    this.searchBar = searchBar;
    this.tvNoValues = tvNoValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMantraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView afterwards only when asked. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ActivitySelectMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a root that is already inflated. The lookups search only below
   * rootView, not rootView itself.
   */
  @NonNull
  public static ActivitySelectMantraBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id set to the first missing view in lookup order. For example, with
    // searchBar and tvNoValues both absent, the message names searchBar.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.mantraRecyclerView;
      RecyclerView mantraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mantraRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tvNoValues;
      TextView tvNoValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoValues == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivitySelectMantraBinding((LinearLayout) rootView, edtSearch, mantraRecyclerView,
          searchBar, tvNoValues);
    }
    // getResourceName gives the package-qualified name of the missing id, which then goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
