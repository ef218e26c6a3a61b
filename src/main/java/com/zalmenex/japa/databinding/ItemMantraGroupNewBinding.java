/*
 * Binds the item_mantra_group_new layout, exposing its RelativeLayout root and eleven descendants:
 * two images, a ScrollingPagerIndicator, two RelativeLayouts, a LinearLayout, a RecyclerView, two
 * TextViews and two AppCompatTextViews. The inflate overloads create the hierarchy and pass its
 * root to bind, which resolves each id in a fixed order and fails fast with the name of the first
 * absent one. Once built, the holder keeps final references, so every field can be used for as
 * long as the inflated views are kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemMantraGroupNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout llButtionLayer;

  @NonNull
  public final RelativeLayout llNoContentLayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final AppCompatTextView txtButton;

  @NonNull
  public final AppCompatTextView txtDescription;

  /**
   * Parameter order matches the lookup order in bind. Pairs of the same type (layTop and
   * llNoContentLayer, tvTitle and tvViewAll, txtButton and txtDescription) would compile if
   * swapped yet bind the wrong views.
   */
  private ItemMantraGroupNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull ImageView imgIcon,
      @NonNull ScrollingPagerIndicator indicator, @NonNull RelativeLayout layTop,
      @NonNull LinearLayout llButtionLayer, @NonNull RelativeLayout llNoContentLayer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvViewAll,
      @NonNull AppCompatTextView txtButton, @NonNull AppCompatTextView txtDescription) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgIcon = imgIcon;
    this.indicator = indicator;
    this.layTop = layTop;
    this.llButtionLayer = llButtionLayer;
    this.llNoContentLayer = llNoContentLayer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.txtButton = txtButton;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes in the XML are not applied
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added after inflation; parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_mantra_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraGroupNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgBanner;
      // The generic lookup casts to the variable's type, so a view under imgBanner that is not an
      // AppCompatImageView throws ClassCastException before the null check.
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // lay_top and img_icon are snake_case ids while the fields are camelCase; changes to the
      // layout ids must be mirrored here.
      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.llButtionLayer;
      LinearLayout llButtionLayer = ViewBindings.findChildViewById(rootView, id);
      if (llButtionLayer == null) {
        break missingId;
      }

      id = R.id.llNoContentLayer;
      RelativeLayout llNoContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (llNoContentLayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.txtButton;
      AppCompatTextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; reaching this line means all eleven lookups
      // succeeded.
      return new ItemMantraGroupNewBinding((RelativeLayout) rootView, imgBanner, imgIcon, indicator,
          layTop, llButtionLayer, llNoContentLayer, recyclerView, tvTitle, tvViewAll, txtButton,
          txtDescription);
    }
    // For example, with txtButton and txtDescription both absent, bind stops at txtButton and only
    // its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
