/*
 * Binds the five named children of the addfriendslist layout, a search field and its container, a
 * back image, a title and a RecyclerView, to final fields. The inflate overloads create the layout
 * and delegate to bind. bind checks the children in a fixed order and throws on the first absent
 * one, so no partly filled instance can exist.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class AddfriendslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final RelativeLayout layoutSearchBar;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming that every argument was found under rootView.
   */
  private AddfriendslistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBack,
      @NonNull EditText keyword, @NonNull RelativeLayout layoutSearchBar,
      @NonNull RecyclerView recylerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.keyword = keyword;
    this.layoutSearchBar = layoutSearchBar;
    this.recylerView = recylerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddfriendslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddfriendslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false here, and attaching happens
    // manually below, so the behaviour is the same whether or not a parent is given. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.addfriendslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddfriendslistBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. If imageBack and keyword exist but
      // layoutSearchBar does not, the break leaves id equal to R.id.layoutSearchBar, and that name
      // is reported.
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      RelativeLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException at
      // this cast.
      return new AddfriendslistBinding((LinearLayout) rootView, imageBack, keyword, layoutSearchBar,
          recylerView, title);
    }
    // Reached only through a break, with id naming the first child that could not be found in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
