/*
 * Binds the personalized mantra item layout, a LinearLayoutCompat root whose descendants include a
 * RecyclerView, an arrow image and several text views. Both inflate overloads end in bind. bind
 * looks up twelve children by ID and takes the thirteenth view, swipeLayout, from the root itself.
 * It throws a NullPointerException naming the first missing ID, so a returned instance never holds
 * a null view. Nothing here sets an adapter or layout manager on the RecyclerView; the instance
 * only hands back the view objects.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemPersonalizedMantraBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout llRootItem;

  @NonNull
  public final LinearLayoutCompat llShowCollapseLayer;

  @NonNull
  public final RecyclerView recyclerMantraList;

  @NonNull
  public final RelativeLayout rlMantraLayer;

  @NonNull
  public final RelativeLayout rowView;

  /**
   * This is the same LinearLayoutCompat that getRoot returns; bind assigns both from the one root
   * view.
   */
  @NonNull
  public final LinearLayoutCompat swipeLayout;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final AppCompatTextView txtMantraTag;

  @NonNull
  public final AppCompatTextView txtShowHide;

  @NonNull
  public final AppCompatTextView txtSubDescription;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored exactly as
   * bind collected them.
   */
  private ItemPersonalizedMantraBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout llRootItem,
      @NonNull LinearLayoutCompat llShowCollapseLayer, @NonNull RecyclerView recyclerMantraList,
      @NonNull RelativeLayout rlMantraLayer, @NonNull RelativeLayout rowView,
      @NonNull LinearLayoutCompat swipeLayout, @NonNull TextView tvMantraDescription,
      @NonNull TextView tvMantraName, @NonNull AppCompatTextView txtMantraTag,
      @NonNull AppCompatTextView txtShowHide, @NonNull AppCompatTextView txtSubDescription,
      @NonNull AppCompatTextView txtSubTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.llRootItem = llRootItem;
    this.llShowCollapseLayer = llShowCollapseLayer;
    this.recyclerMantraList = recyclerMantraList;
    this.rlMantraLayer = rlMantraLayer;
    this.rowView = rowView;
    this.swipeLayout = swipeLayout;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.txtMantraTag = txtMantraTag;
    this.txtShowHide = txtShowHide;
    this.txtSubDescription = txtSubDescription;
    this.txtSubTitle = txtSubTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizedMantraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalizedMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflating with true would return the parent, and bind would then
    // search and cast the parent instead of the item.
    View root = inflater.inflate(R.layout.item_personalized_mantra, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizedMantraBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.llRootItem;
      LinearLayout llRootItem = ViewBindings.findChildViewById(rootView, id);
      if (llRootItem == null) {
        break missingId;
      }

      id = R.id.llShowCollapseLayer;
      // The view with this ID must be a LinearLayoutCompat or a subclass; any other class fails
      // this assignment with a ClassCastException instead of the missing-view error.
      LinearLayoutCompat llShowCollapseLayer = ViewBindings.findChildViewById(rootView, id);
      if (llShowCollapseLayer == null) {
        break missingId;
      }

      id = R.id.recyclerMantraList;
      // Only the view is bound here; its adapter and contents are set elsewhere.
      RecyclerView recyclerMantraList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMantraList == null) {
        break missingId;
      }

      id = R.id.rlMantraLayer;
      RelativeLayout rlMantraLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlMantraLayer == null) {
        break missingId;
      }

      id = R.id.row_view;
      RelativeLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      // The root is taken by cast because the ID lookup never matches rootView itself. This cast
      // sits midway through the checks: if the root is not a LinearLayoutCompat and tvMantraName
      // is also absent, the ClassCastException here is thrown before tvMantraName is ever looked
      // up.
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

      id = R.id.txtMantraTag;
      AppCompatTextView txtMantraTag = ViewBindings.findChildViewById(rootView, id);
      if (txtMantraTag == null) {
        break missingId;
      }

      id = R.id.txtShowHide;
      AppCompatTextView txtShowHide = ViewBindings.findChildViewById(rootView, id);
      if (txtShowHide == null) {
        break missingId;
      }

      id = R.id.txtSubDescription;
      AppCompatTextView txtSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubDescription == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      // This cast repeats the one for swipeLayout on the same object, so it cannot fail once that
      // one has succeeded.
      return new ItemPersonalizedMantraBinding((LinearLayoutCompat) rootView, arrow, llRootItem,
          llShowCollapseLayer, recyclerMantraList, rlMantraLayer, rowView, swipeLayout,
          tvMantraDescription, tvMantraName, txtMantraTag, txtShowHide, txtSubDescription,
          txtSubTitle);
    }
    // Reached only through a break. For example, if txtShowHide is the first view missing, the
    // message ends in id/txtShowHide and the later txtSubDescription and txtSubTitle checks never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
