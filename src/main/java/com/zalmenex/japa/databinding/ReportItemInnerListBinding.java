/*
 * Resolves the four required views of R.layout.report_item_inner_list into a holder rooted at a
 * LinearLayout: a LottieAnimationView, an ImageView and two AppCompatTextViews. The inflate
 * overloads create the tree and delegate to bind, which alone calls the private constructor. bind
 * checks animation_view, imgThumpnail, txtDes and txtTitle in that order. It aborts on the first
 * one missing with a NullPointerException carrying its resource name.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmenex.japa.R;

public final class ReportItemInnerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imgThumpnail;

  @NonNull
  public final AppCompatTextView txtDes;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ReportItemInnerListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imgThumpnail,
      @NonNull AppCompatTextView txtDes, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.imgThumpnail = imgThumpnail;
    this.txtDes = txtDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemInnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root detached and drops its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemInnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's root, which bind needs.
    View root = inflater.inflate(R.layout.report_item_inner_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemInnerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.animation_view;
      // The id is animation_view while the field is animationView, and the layout must declare
      // com.airbnb.lottie.LottieAnimationView or a subclass there, or the assignment throws
      // ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imgThumpnail;
      ImageView imgThumpnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumpnail == null) {
        break missingId;
      }

      id = R.id.txtDes;
      AppCompatTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast.
      return new ReportItemInnerListBinding((LinearLayout) rootView, animationView, imgThumpnail,
          txtDes, txtTitle);
    }
    // The message carries the full resource name, for example "com.zalmenex.japa:id/txtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // If imgThumpnail were the only view absent, the message would name it, and txtDes and
    // txtTitle would never be searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
