/*
 * Gives typed access to the views of the activity_personalized_recomendation layout, whose root
 * must be a NestedScrollView. Each inflate overload builds the tree and passes it to bind, which
 * resolves every required child by id before the private constructor runs, so no public field is
 * null. The nestedScrollView field is not a separate child but the root itself, taken by a cast. A
 * missing child makes bind throw, and the binding is not created.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityPersonalizedRecomendationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same view as the nestedScrollView field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayoutCompat llNoContentLayer;

  @NonNull
  public final RecyclerView mantraRecyclerView;

  /**
   * bind assigns this from the root by cast, so it and getRoot refer to one scroll container.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvNoValues;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMantras;

  @NonNull
  public final TextView txtNoContentButton;

  @NonNull
  public final TextView txtNoContentDes;

  @NonNull
  public final TextView txtNoContentTitle;

  /**
   * Reached only from bind, after every view has been found; it only stores the references.
   */
  private ActivityPersonalizedRecomendationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imgTopBg,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayoutCompat llNoContentLayer,
      @NonNull RecyclerView mantraRecyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvMantraDescription, @NonNull TextView tvNoValues, @NonNull TextView tvTitle,
      @NonNull TextView txtMantras, @NonNull TextView txtNoContentButton,
      @NonNull TextView txtNoContentDes, @NonNull TextView txtNoContentTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imgTopBg = imgTopBg;
    this.layoutSearch = layoutSearch;
    this.llNoContentLayer = llNoContentLayer;
    this.mantraRecyclerView = mantraRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.tvMantraDescription = tvMantraDescription;
    this.tvNoValues = tvNoValues;
    this.tvTitle = tvTitle;
    this.txtMantras = txtMantras;
    this.txtNoContentButton = txtNoContentButton;
    this.txtNoContentDes = txtNoContentDes;
    this.txtNoContentTitle = txtNoContentTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityPersonalizedRecomendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly in
   * the addView call.
   */
  @NonNull
  public static ActivityPersonalizedRecomendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through to the inflater; instead the parent is supplied for
    // layout params and attaching is done by hand, which avoids adding the view twice.
    View root = inflater.inflate(R.layout.activity_personalized_recomendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a view already added to parent stays there.
    return bind(root);
  }

  /**
   * Resolves ids in declaration order, assigning each to id before its lookup, so when one lookup
   * is null the break exits with id set to that view; for example, if layoutSearch is absent,
   * imageBack and imgTopBg were found and the error names id/layoutSearch.
   */
  @NonNull
  public static ActivityPersonalizedRecomendationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgTopBg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.llNoContentLayer;
      LinearLayoutCompat llNoContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (llNoContentLayer == null) {
        break missingId;
      }

      id = R.id.mantraRecyclerView;
      RecyclerView mantraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mantraRecyclerView == null) {
        break missingId;
      }

      // The root is cast instead of being searched for, because findChildViewById looks only at
      // the root's descendants; a root that is not a NestedScrollView fails here with
      // ClassCastException, not with the missing-view error.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvNoValues;
      TextView tvNoValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoValues == null) {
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

      id = R.id.txtNoContentButton;
      TextView txtNoContentButton = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContentButton == null) {
        break missingId;
      }

      id = R.id.txtNoContentDes;
      TextView txtNoContentDes = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContentDes == null) {
        break missingId;
      }

      id = R.id.txtNoContentTitle;
      TextView txtNoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContentTitle == null) {
        break missingId;
      }

      // Runs only once all eleven lookups have returned non-null views; rootView and
      // nestedScrollView receive the same object.
      return new ActivityPersonalizedRecomendationBinding((NestedScrollView) rootView, imageBack,
          imgTopBg, layoutSearch, llNoContentLayer, mantraRecyclerView, nestedScrollView,
          tvMantraDescription, tvNoValues, tvTitle, txtMantras, txtNoContentButton,
          txtNoContentDes, txtNoContentTitle);
    }
    // Converts the failing numeric id to its package:type/name resource name for the message, so
    // the error identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
