/*
 * Holds references to every view the routine-management screen uses: a RelativeLayout root and
 * fourteen required children, including a back area, several images, create and save areas, a
 * RecyclerView, counters and edit/save labels. inflate reads R.layout.activity_manage_routine and
 * passes the tree to bind. bind checks the fourteen ids one at a time in a fixed order and builds
 * the binding only when all of them are found. The binding does no work of its own beyond holding
 * these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityManageRoutineBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reached only through getRoot, which returns it as
   * a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgMantra;

  @NonNull
  public final AppCompatImageView imgMantraNew;

  @NonNull
  public final RelativeLayout layCreateRoutine;

  @NonNull
  public final LinearLayout laySaveRoutine;

  @NonNull
  public final RelativeLayout layoutActionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMantraCount;

  @NonNull
  public final TextView tvRoutineCount;

  @NonNull
  public final AppCompatTextView tvRoutineName;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSave;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup has succeeded; each field is assigned once here and never changes afterwards.
   */
  private ActivityManageRoutineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgMantra,
      @NonNull AppCompatImageView imgMantraNew, @NonNull RelativeLayout layCreateRoutine,
      @NonNull LinearLayout laySaveRoutine, @NonNull RelativeLayout layoutActionbar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvMantraCount,
      @NonNull TextView tvRoutineCount, @NonNull AppCompatTextView tvRoutineName,
      @NonNull TextView txtEdit, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.back = back;
    this.imgArrow = imgArrow;
    this.imgBack = imgBack;
    this.imgMantra = imgMantra;
    this.imgMantraNew = imgMantraNew;
    this.layCreateRoutine = layCreateRoutine;
    this.laySaveRoutine = laySaveRoutine;
    this.layoutActionbar = layoutActionbar;
    this.recyclerView = recyclerView;
    this.tvMantraCount = tvMantraCount;
    this.tvRoutineCount = tvRoutineCount;
    this.tvRoutineName = tvRoutineName;
    this.txtEdit = txtEdit;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached; this suits a caller that places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because, with true, the inflater returns parent instead of the
    // new root, and bind must receive the root itself. parent, when given, only lets the inflater
    // create layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_manage_routine, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent ends in a
    // NullPointerException at addView, so callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageRoutineBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after it and skips the
    // constructor call, while the all-found path leaves through the return at its end and never
    // reaches the throw.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss, so if both imgArrow and txtSave
      // were absent, the exception would name only imgArrow.
      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMantra;
      AppCompatImageView imgMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgMantra == null) {
        break missingId;
      }

      id = R.id.imgMantraNew;
      AppCompatImageView imgMantraNew = ViewBindings.findChildViewById(rootView, id);
      if (imgMantraNew == null) {
        break missingId;
      }

      id = R.id.layCreateRoutine;
      RelativeLayout layCreateRoutine = ViewBindings.findChildViewById(rootView, id);
      if (layCreateRoutine == null) {
        break missingId;
      }

      id = R.id.laySaveRoutine;
      LinearLayout laySaveRoutine = ViewBindings.findChildViewById(rootView, id);
      if (laySaveRoutine == null) {
        break missingId;
      }

      id = R.id.layoutActionbar;
      RelativeLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvMantraCount;
      AppCompatTextView tvMantraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraCount == null) {
        break missingId;
      }

      id = R.id.tvRoutineCount;
      TextView tvRoutineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineCount == null) {
        break missingId;
      }

      id = R.id.tvRoutineName;
      AppCompatTextView tvRoutineName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineName == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type ends in a
      // ClassCastException here, not in the missing-view message.
      return new ActivityManageRoutineBinding((RelativeLayout) rootView, back, imgArrow, imgBack,
          imgMantra, imgMantraNew, layCreateRoutine, laySaveRoutine, layoutActionbar, recyclerView,
          tvMantraCount, tvRoutineCount, tvRoutineName, txtEdit, txtSave);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
