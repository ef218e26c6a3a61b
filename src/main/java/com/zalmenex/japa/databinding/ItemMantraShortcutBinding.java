/*
 * Binds the item_mantra_shortcut layout, giving typed fields for its RelativeLayout root and ten
 * descendants: two images, a ScrollingPagerIndicator, two RelativeLayouts, a RecyclerView and four
 * TextViews. Either inflate overload produces the root and passes it to bind. bind checks each id
 * in a fixed order and throws with the name of the first it cannot find, so a returned holder
 * always has every field set.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemMantraShortcutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgMantraNew;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RelativeLayout llNoContentLayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView txtAddShortCut;

  @NonNull
  public final TextView txtDescription;

  /**
   * The order of arguments mirrors bind's lookups. layTop and llNoContentLayer share a type, as do
   * the four TextViews, so the compiler cannot catch a swap.
   */
  private ItemMantraShortcutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull AppCompatImageView imgMantraNew, @NonNull ScrollingPagerIndicator indicator,
      @NonNull RelativeLayout layTop, @NonNull RelativeLayout llNoContentLayer,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvViewAll,
      @NonNull TextView txtAddShortCut, @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgMantraNew = imgMantraNew;
    this.indicator = indicator;
    this.layTop = layTop;
    this.llNoContentLayer = llNoContentLayer;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.txtAddShortCut = txtAddShortCut;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation leaves the root unattached and without the XML layout params a
    // container would apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView after inflation.
    View root = inflater.inflate(R.layout.item_mantra_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraShortcutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMantraNew;
      // In this layout the id imgMantraNew is expected as an AppCompatImageView. The generic
      // lookup casts on assignment, so a view of another type throws ClassCastException instead of
      // the missing-view error.
      AppCompatImageView imgMantraNew = ViewBindings.findChildViewById(rootView, id);
      if (imgMantraNew == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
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

      // This lookup depends on the ids before it: if any earlier one is missing, bind never
      // reaches this line and reports that earlier id.
      id = R.id.txtAddShortCut;
      TextView txtAddShortCut = ViewBindings.findChildViewById(rootView, id);
      if (txtAddShortCut == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when all ten children are found; the root must be a RelativeLayout for the
      // cast.
      return new ItemMantraShortcutBinding((RelativeLayout) rootView, imgIcon, imgMantraNew,
          indicator, layTop, llNoContentLayer, recyclerView, tvTitle, tvViewAll, txtAddShortCut,
          txtDescription);
    }
    // Tracing a case: with tvTitle missing, id was set to R.id.tvTitle, the break skips the
    // return, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
