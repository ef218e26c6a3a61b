/*
 * Holds typed references to the eight required child views of the activity_mantra_search_only
 * layout, plus its LinearLayoutCompat root. Either inflate overload feeds the new tree straight
 * into bind. bind resolves every id under the root and builds the object through the private
 * constructor only when none is missing. Several ids, such as edtSearch, mantraRecyclerView and
 * tvNoValues, are the same ones the mantra search binding in this package looks up.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityMantraSearchOnlyBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type fixes what bind accepts as a root view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imgMantra;

  @NonNull
  public final RelativeLayout layAddMantra;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView mantraRecyclerView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView tvNoValues;

  /**
   * Only bind calls this, after all eight lookups returned views, so no field is left null.
   */
  private ActivityMantraSearchOnlyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText edtSearch, @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatImageView imgMantra, @NonNull RelativeLayout layAddMantra,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView mantraRecyclerView,
      @NonNull LinearLayout searchBar, @NonNull TextView tvNoValues) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imageBack = imageBack;
    this.imgMantra = imgMantra;
    this.layAddMantra = layAddMantra;
    this.layoutSearch = layoutSearch;
    this.mantraRecyclerView = mantraRecyclerView;
    this.searchBar = searchBar;
    this.tvNoValues = tvNoValues;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMantraSearchOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMantraSearchOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToRoot false the inflater returns the
    // layout's own root, which bind expects to be a LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_mantra_search_only, parent, false);
    // Needs a non-null parent when true. The view joins parent before bind runs, so a missing id
    // throws after it is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMantraSearchOnlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // If imgMantra and searchBar are both absent, the checks stop at imgMantra and the error names
    // that id alone.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgMantra;
      AppCompatImageView imgMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgMantra == null) {
        break missingId;
      }

      id = R.id.layAddMantra;
      RelativeLayout layAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layAddMantra == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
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

      // The root cast comes last, so a tree whose root is not a LinearLayoutCompat fails with
      // ClassCastException only after every id was found.
      return new ActivityMantraSearchOnlyBinding((LinearLayoutCompat) rootView, edtSearch,
          imageBack, imgMantra, layAddMantra, layoutSearch, mantraRecyclerView, searchBar,
          tvNoValues);
    }
    // The id of the failed lookup is still in id and becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
