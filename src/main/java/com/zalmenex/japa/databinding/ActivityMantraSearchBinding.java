/*
 * Binds the views of the activity_mantra_search layout to typed final fields, so callers reach
 * them without looking each one up. Either inflate overload builds the view tree and passes it to
 * bind. bind checks every required id under the root in a fixed order and, once all are found,
 * hands them to the private constructor. A caller that already holds an inflated tree can call
 * bind directly.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityMantraSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it received to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText edtSearchStat;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imgMantra;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final RelativeLayout layAddMantra;

  @NonNull
  public final RelativeLayout layImage;

  @NonNull
  public final LinearLayoutCompat layImageDetails;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RelativeLayout layoutFullSearchBar;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView mantraRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final LinearLayout searchBarStatic;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvNoValues;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvSearchStat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMantras;

  private ActivityMantraSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull EditText edtSearchStat, @NonNull AppCompatImageView imageBack,
      @NonNull AppCompatImageView imgMantra, @NonNull AppCompatImageView imgTopBg,
      @NonNull RelativeLayout layAddMantra, @NonNull RelativeLayout layImage,
      @NonNull LinearLayoutCompat layImageDetails, @NonNull RelativeLayout layTop,
      @NonNull RelativeLayout layoutFullSearchBar, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView mantraRecyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout searchBar, @NonNull LinearLayout searchBarStatic,
      @NonNull AppCompatTextView tvDescription, @NonNull TextView tvNoValues,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView tvSearchStat,
      @NonNull TextView tvTitle, @NonNull TextView txtMantras) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.edtSearchStat = edtSearchStat;
    this.imageBack = imageBack;
    this.imgMantra = imgMantra;
    this.imgTopBg = imgTopBg;
    this.layAddMantra = layAddMantra;
    this.layImage = layImage;
    this.layImageDetails = layImageDetails;
    this.layTop = layTop;
    this.layoutFullSearchBar = layoutFullSearchBar;
    this.layoutSearch = layoutSearch;
    this.mantraRecyclerView = mantraRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.searchBar = searchBar;
    this.searchBarStatic = searchBarStatic;
    this.tvDescription = tvDescription;
    this.tvNoValues = tvNoValues;
    this.tvSearch = tvSearch;
    this.tvSearchStat = tvSearchStat;
    this.tvTitle = tvTitle;
    this.txtMantras = txtMantras;
  }

  /**
   * Returns the same RelativeLayout that bind cast, so placing it on screen shows exactly the
   * views held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root is added nowhere and the caller must place
   * getRoot itself.
   */
  @NonNull
  public static ActivityMantraSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMantraSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so LayoutInflater returns the layout's own root rather than
    // parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_mantra_search, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // Attaching happens before bind, so a bind failure leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate and does not check which layout the tree came from, only that each required
   * id is present under it with the expected class.
   */
  @NonNull
  public static ActivityMantraSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first miss, so if edtSearch and tvTitle are both
    // absent the message names only edtSearch.
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById searches the views under rootView and returns null for an absent id. The
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edtSearchStat;
      EditText edtSearchStat = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchStat == null) {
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

      id = R.id.imgTopBg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.layAddMantra;
      RelativeLayout layAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layAddMantra == null) {
        break missingId;
      }

      id = R.id.layImage;
      RelativeLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.layImageDetails;
      LinearLayoutCompat layImageDetails = ViewBindings.findChildViewById(rootView, id);
      if (layImageDetails == null) {
        break missingId;
      }

      id = R.id.layTop;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutFullSearchBar;
      RelativeLayout layoutFullSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullSearchBar == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchBarStatic;
      LinearLayout searchBarStatic = ViewBindings.findChildViewById(rootView, id);
      if (searchBarStatic == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoValues;
      TextView tvNoValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoValues == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchStat;
      AppCompatTextView tvSearchStat = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtMantras;
      TextView txtMantras = ViewBindings.findChildViewById(rootView, id);
      if (txtMantras == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root cast comes here, after the id checks,
      // so a missing child is reported before a wrong root type.
      return new ActivityMantraSearchBinding((RelativeLayout) rootView, edtSearch, edtSearchStat,
          imageBack, imgMantra, imgTopBg, layAddMantra, layImage, layImageDetails, layTop,
          layoutFullSearchBar, layoutSearch, mantraRecyclerView, nestedScrollView, searchBar,
          searchBarStatic, tvDescription, tvNoValues, tvSearch, tvSearchStat, tvTitle, txtMantras);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the full resource name and throws Resources.NotFoundException if these resources don't know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
