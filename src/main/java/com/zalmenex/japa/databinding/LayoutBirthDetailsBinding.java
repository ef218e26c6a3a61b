/*
 * Holds typed references to the views of R.layout.layout_birth_details so callers can reach them
 * without their own findViewById calls. The three-argument inflate builds the view tree from that
 * layout and hands its root to bind. The one-argument inflate forwards to it with no parent. bind
 * looks up every child by id and passes them all to the private constructor. Once built, the
 * binding's fields never change, and each points into the same tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class LayoutBirthDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object as layoutParent, since bind passes the root
   * view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBirthForm;

  @NonNull
  public final RelativeLayout layoutDOB;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final TextView placeHolderLocation;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvBirthFormSubTitle;

  @NonNull
  public final TextView tvBirthFormTitle;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSaveBirthForm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private LayoutBirthDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutBirthForm,
      @NonNull RelativeLayout layoutDOB, @NonNull RelativeLayout layoutLocation,
      @NonNull LinearLayout layoutMore, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutTime, @NonNull TextView placeHolderLocation,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvBirthFormSubTitle,
      @NonNull TextView tvBirthFormTitle, @NonNull TextView tvDOB, @NonNull TextView tvLocation,
      @NonNull TextView tvMore, @NonNull TextView tvSaveBirthForm, @NonNull TextView tvTime,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutBirthForm = layoutBirthForm;
    this.layoutDOB = layoutDOB;
    this.layoutLocation = layoutLocation;
    this.layoutMore = layoutMore;
    this.layoutParent = layoutParent;
    this.layoutTime = layoutTime;
    this.placeHolderLocation = placeHolderLocation;
    this.topLayout = topLayout;
    this.tvBirthFormSubTitle = tvBirthFormSubTitle;
    this.tvBirthFormTitle = tvBirthFormTitle;
    this.tvDOB = tvDOB;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvSaveBirthForm = tvSaveBirthForm;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
  }

  /**
   * Returns the top of the view tree, which is what a caller shows or adds to a container to
   * display the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so nothing is shown until the caller
   * adds getRoot to a container.
   */
  @NonNull
  public static LayoutBirthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutBirthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent; bind depends on this because it casts that view to RelativeLayout.
    // Passing parent still lets the inflater build layout params that match it.
    View root = inflater.inflate(R.layout.layout_birth_details, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, places the view in parent while keeping root as the value
      // handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding every required id, whether it
   * came from inflate or from a layout that includes this one.
   */
  @NonNull
  public static LayoutBirthDetailsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child view and report its id.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still set to the lookup that failed; for example, if tvMore is absent, the exception names
    // R.id.tvMore and none of the later views is searched.
    missingId: {
      id = R.id.layoutBack;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing carries the id.
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutBirthForm;
      LinearLayout layoutBirthForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthForm == null) {
        break missingId;
      }

      id = R.id.layoutDOB;
      RelativeLayout layoutDOB = ViewBindings.findChildViewById(rootView, id);
      if (layoutDOB == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      // layoutParent is the root view itself, so it is taken by casting rather than by a lookup
      // and can never be the missing view; a root that is not a RelativeLayout fails here with a
      // ClassCastException instead of the missing-view exception.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutTime;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.placeHolderLocation;
      TextView placeHolderLocation = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLocation == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvBirthFormSubTitle;
      TextView tvBirthFormSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthFormSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthFormTitle;
      TextView tvBirthFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthFormTitle == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSaveBirthForm;
      TextView tvSaveBirthForm = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBirthForm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every field of the new binding is
      // non-null.
      return new LayoutBirthDetailsBinding((RelativeLayout) rootView, layoutBack, layoutBirthForm,
          layoutDOB, layoutLocation, layoutMore, layoutParent, layoutTime, placeHolderLocation,
          topLayout, tvBirthFormSubTitle, tvBirthFormTitle, tvDOB, tvLocation, tvMore,
          tvSaveBirthForm, tvTime, tvTitle1);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
