/*
 * Wraps the activity_recommendation_mantra_details layout in a typed holder for its RelativeLayout
 * root and thirteen child views. Callers either inflate a new tree with one of the two inflate
 * methods or pass an existing tree to bind, and both paths end in bind. bind looks up each child
 * by id and gives the views to the private constructor only when all thirteen are found. As a
 * result the public final fields are set once and are never null afterwards. If a child is
 * missing, the lookups stop and an exception names that view's id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityRecommendationMantraDetailsBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, and getRoot returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout llRootItem;

  @NonNull
  public final LinearLayoutCompat llStartJapaLayer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final RelativeLayout rlMantraLayer;

  @NonNull
  public final RelativeLayout rowView;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final TextView tvMantraTitle;

  @NonNull
  public final AppCompatTextView txtMantraTag;

  @NonNull
  public final AppCompatTextView txtStartJapa;

  @NonNull
  public final TextView txtTopContent;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityRecommendationMantraDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imgIcon,
      @NonNull LinearLayout llRootItem, @NonNull LinearLayoutCompat llStartJapaLayer,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recylerView,
      @NonNull RelativeLayout rlMantraLayer, @NonNull RelativeLayout rowView,
      @NonNull TextView tvMantraName, @NonNull TextView tvMantraTitle,
      @NonNull AppCompatTextView txtMantraTag, @NonNull AppCompatTextView txtStartJapa,
      @NonNull TextView txtTopContent) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imgIcon = imgIcon;
    this.llRootItem = llRootItem;
    this.llStartJapaLayer = llStartJapaLayer;
    this.nestedScrollView = nestedScrollView;
    this.recylerView = recylerView;
    this.rlMantraLayer = rlMantraLayer;
    this.rowView = rowView;
    this.tvMantraName = tvMantraName;
    this.tvMantraTitle = tvMantraTitle;
    this.txtMantraTag = txtMantraTag;
    this.txtStartJapa = txtStartJapa;
    this.txtTopContent = txtTopContent;
  }

  /**
   * Narrows the ViewBinding return type so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater does not apply the root's XML layout parameters until the
   * view is added to a container.
   */
  @NonNull
  public static ActivityRecommendationMantraDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root by hand. That way bind gets the layout's
   * own root and not parent, which LayoutInflater returns when asked to attach. Passing parent
   * still lets the root take layout parameters from it. When attachToParent is true, parent must
   * be non-null or addView fails.
   */
  @NonNull
  public static ActivityRecommendationMantraDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommendation_mantra_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView's descendants must carry all thirteen ids, and rootView itself must be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityRecommendationMantraDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the return and goes to the exception code, carrying the id that was set last.
    // Because the checks run in a fixed order, only the first missing view is reported. For
    // example, if imgIcon and rowView are both absent, id holds R.id.imgIcon when the block exits
    // and rowView is never looked up.
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llRootItem;
      LinearLayout llRootItem = ViewBindings.findChildViewById(rootView, id);
      if (llRootItem == null) {
        break missingId;
      }

      id = R.id.llStartJapaLayer;
      LinearLayoutCompat llStartJapaLayer = ViewBindings.findChildViewById(rootView, id);
      if (llStartJapaLayer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.rlMantraLayer;
      RelativeLayout rlMantraLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlMantraLayer == null) {
        break missingId;
      }

      // The resource id is row_view while the field is rowView, and the exception message shows
      // the id name.
      id = R.id.row_view;
      RelativeLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.tvMantraTitle;
      TextView tvMantraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraTitle == null) {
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

      id = R.id.txtTopContent;
      TextView txtTopContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTopContent == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. If the root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the exception below.
      return new ActivityRecommendationMantraDetailsBinding((RelativeLayout) rootView, imageBack,
          imgIcon, llRootItem, llStartJapaLayer, nestedScrollView, recylerView, rlMantraLayer,
          rowView, tvMantraName, tvMantraTitle, txtMantraTag, txtStartJapa, txtTopContent);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.zalmenex.japa:id/imgIcon, so the log shows exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
