/*
 * Gives typed access to a list row from item_routine_manage_list: a LinearLayoutCompat root
 * holding two AppCompatImageViews, two ImageViews and two AppCompatTextViews. inflate creates the
 * row and always ends in bind, which looks up all six children by id and builds the binding
 * through the private constructor. bind may also be used on a row inflated elsewhere. A child that
 * is absent stops bind with a NullPointerException that names its resource.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemRoutineManageListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayoutCompat type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgMantraNew;

  @NonNull
  public final ImageView rearrange;

  @NonNull
  public final AppCompatTextView tvMantraCount;

  @NonNull
  public final AppCompatTextView tvRoutineName;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ItemRoutineManageListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgArrow, @NonNull ImageView imgDelete,
      @NonNull AppCompatImageView imgMantraNew, @NonNull ImageView rearrange,
      @NonNull AppCompatTextView tvMantraCount, @NonNull AppCompatTextView tvRoutineName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgDelete = imgDelete;
    this.imgMantraNew = imgMantraNew;
    this.rearrange = rearrange;
    this.tvMantraCount = tvMantraCount;
    this.tvRoutineName = tvRoutineName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the root stays detached
    // until the optional addView below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_routine_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineManageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imgArrow, imgDelete, imgMantraNew, rearrange, tvMantraCount,
    // tvRoutineName, and the first null one breaks out with id still holding its value; if only
    // tvRoutineName is missing, five lookups succeed before the break.
    missingId: {
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMantraNew;
      // The assignment casts the found view to AppCompatImageView, so a plain ImageView under this
      // id would fail with ClassCastException.
      AppCompatImageView imgMantraNew = ViewBindings.findChildViewById(rootView, id);
      if (imgMantraNew == null) {
        break missingId;
      }

      id = R.id.rearrange;
      ImageView rearrange = ViewBindings.findChildViewById(rootView, id);
      if (rearrange == null) {
        break missingId;
      }

      id = R.id.tvMantraCount;
      AppCompatTextView tvMantraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraCount == null) {
        break missingId;
      }

      id = R.id.tvRoutineName;
      AppCompatTextView tvRoutineName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineName == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new ItemRoutineManageListBinding((LinearLayoutCompat) rootView, imgArrow, imgDelete,
          imgMantraNew, rearrange, tvMantraCount, tvRoutineName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
