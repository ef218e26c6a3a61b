/*
 * Binds the personalized recommendation item layout, a LinearLayoutCompat root whose descendants
 * include an icon, an arrow, several relative layouts and text views. Both inflate overloads end
 * in bind. bind looks up eleven children by ID and takes swipeLayout from the root itself. It
 * throws a NullPointerException naming the first missing ID before any instance exists, so every
 * public field is non-null once built. The instance keeps no state beyond these view references.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemPersonalizedRecomendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout llRootItem;

  @NonNull
  public final RelativeLayout rlMantraLayer;

  @NonNull
  public final RelativeLayout rlStartJapa;

  @NonNull
  public final RelativeLayout rowView;

  /**
   * This is the same object getRoot returns, because bind assigns both from the view it was given.
   */
  @NonNull
  public final LinearLayoutCompat swipeLayout;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final AppCompatTextView txtKnowMore;

  @NonNull
  public final AppCompatTextView txtMantraTag;

  @NonNull
  public final AppCompatTextView txtStartJapa;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded.
   */
  private ItemPersonalizedRecomendationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrow, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout llRootItem, @NonNull RelativeLayout rlMantraLayer,
      @NonNull RelativeLayout rlStartJapa, @NonNull RelativeLayout rowView,
      @NonNull LinearLayoutCompat swipeLayout, @NonNull TextView tvMantraDescription,
      @NonNull TextView tvMantraName, @NonNull AppCompatTextView txtKnowMore,
      @NonNull AppCompatTextView txtMantraTag, @NonNull AppCompatTextView txtStartJapa) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imgIcon = imgIcon;
    this.llRootItem = llRootItem;
    this.rlMantraLayer = rlMantraLayer;
    this.rlStartJapa = rlStartJapa;
    this.rowView = rowView;
    this.swipeLayout = swipeLayout;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.txtKnowMore = txtKnowMore;
    this.txtMantraTag = txtMantraTag;
    this.txtStartJapa = txtStartJapa;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizedRecomendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalizedRecomendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the item, which is what bind must search; with
    // true, LayoutInflater would hand back the parent.
    View root = inflater.inflate(R.layout.item_personalized_recomendation, parent, false);
    // When attachToParent is true the parent must be non-null, because the addView call here is
    // the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizedRecomendationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      // Typed as AppCompatImageView, so the view with this ID must be that class or a subclass;
      // anything else throws a ClassCastException at this assignment rather than reaching the
      // missing-view message.
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llRootItem;
      LinearLayout llRootItem = ViewBindings.findChildViewById(rootView, id);
      if (llRootItem == null) {
        break missingId;
      }

      id = R.id.rlMantraLayer;
      RelativeLayout rlMantraLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlMantraLayer == null) {
        break missingId;
      }

      id = R.id.rlStartJapa;
      RelativeLayout rlStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (rlStartJapa == null) {
        break missingId;
      }

      id = R.id.row_view;
      RelativeLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      // The lookup only searches below rootView, so the root's own view is obtained by cast. A
      // root of another type throws a ClassCastException at this point, before tvMantraName,
      // txtKnowMore and the rest are checked.
      LinearLayoutCompat swipeLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.txtKnowMore;
      AppCompatTextView txtKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (txtKnowMore == null) {
        break missingId;
      }

      id = R.id.txtMantraTag;
      AppCompatTextView txtMantraTag = ViewBindings.findChildViewById(rootView, id);
      if (txtMantraTag == null) {
        break missingId;
      }

      id = R.id.txtStartJapa;
      AppCompatTextView txtStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (txtStartJapa == null) {
        break missingId;
      }

      // This cast cannot fail here, because swipeLayout already cast the same object.
      return new ItemPersonalizedRecomendationBinding((LinearLayoutCompat) rootView, arrow, imgIcon,
          llRootItem, rlMantraLayer, rlStartJapa, rowView, swipeLayout, tvMantraDescription,
          tvMantraName, txtKnowMore, txtMantraTag, txtStartJapa);
    }
    // id holds the last ID tried, which is the one that failed; for example, a missing txtKnowMore
    // gives a message ending in id/txtKnowMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
