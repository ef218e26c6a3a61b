/*
 * Holds typed references to 25 named children of the activity_add_routine layout, plus its
 * RelativeLayout root. Instances come only from bind, which is reached directly or through either
 * inflate overload. bind does one id lookup per field in declaration order. The first lookup that
 * returns null ends the sequence and raises an exception naming that id, so callers never see a
 * half-filled binding. Each declared field type must match the class of the element in the layout,
 * including the AppCompat and project view classes used here.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ActivityAddRoutineBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike some bindings, no public field also points at the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Bound from the id crd_view. Field names are camel-cased ids, so changing the id in the layout
   * changes this field name and every caller that uses it.
   */
  @NonNull
  public final RelativeLayout crdView;

  @NonNull
  public final ImageView createPlusImageAddMantras;

  @NonNull
  public final EditText edtRoutineName;

  @NonNull
  public final ImageView imgAddMantra;

  /**
   * An AppCompatImageView field needs the layout to hold that class or a subclass. A plain
   * ImageView under this id makes the lookup fail with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgDefaultAdd;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgMantra;

  /**
   * Typed with the project's CircularImageView, so the layout element with id imgView must be that
   * class or one that extends it.
   */
  @NonNull
  public final CircularImageView imgView;

  /**
   * Named exactly as its id, lauoutOptions. It is a different view from layOptions, and each is
   * looked up separately.
   */
  @NonNull
  public final LinearLayoutCompat lauoutOptions;

  @NonNull
  public final LinearLayoutCompat layAddMantra;

  @NonNull
  public final LinearLayoutCompat layOptions;

  @NonNull
  public final LinearLayout layStartRoutine;

  @NonNull
  public final RelativeLayout layoutActionbar;

  /**
   * Only the view reference is kept. This class sets no adapter or layout manager, so the list
   * shows nothing until the caller sets them.
   */
  @NonNull
  public final RecyclerView recyclerRoutine;

  @NonNull
  public final AppCompatTextView tvOptions;

  @NonNull
  public final AppCompatTextView tvOptionsHint;

  @NonNull
  public final TextView tvPickMantra;

  @NonNull
  public final AppCompatTextView tvRoutineDesc;

  @NonNull
  public final TextView tvStartRoutine;

  @NonNull
  public final TextView txtEditAndSave;

  @NonNull
  public final TextView txtRoutineCount;

  @NonNull
  public final TextView txtRoutineTitle;

  /**
   * Private and called only after all 25 lookups have succeeded, so each field is assigned a
   * non-null view exactly once.
   */
  private ActivityAddRoutineBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull RelativeLayout crdView, @NonNull ImageView createPlusImageAddMantras,
      @NonNull EditText edtRoutineName, @NonNull ImageView imgAddMantra,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgDefaultAdd, @NonNull ImageView imgEdit, @NonNull ImageView imgMantra,
      @NonNull CircularImageView imgView, @NonNull LinearLayoutCompat lauoutOptions,
      @NonNull LinearLayoutCompat layAddMantra, @NonNull LinearLayoutCompat layOptions,
      @NonNull LinearLayout layStartRoutine, @NonNull RelativeLayout layoutActionbar,
      @NonNull RecyclerView recyclerRoutine, @NonNull AppCompatTextView tvOptions,
      @NonNull AppCompatTextView tvOptionsHint, @NonNull TextView tvPickMantra,
      @NonNull AppCompatTextView tvRoutineDesc, @NonNull TextView tvStartRoutine,
      @NonNull TextView txtEditAndSave, @NonNull TextView txtRoutineCount,
      @NonNull TextView txtRoutineTitle) {
    this.rootView = rootView;
    this.back = back;
    this.crdView = crdView;
    this.createPlusImageAddMantras = createPlusImageAddMantras;
    this.edtRoutineName = edtRoutineName;
    this.imgAddMantra = imgAddMantra;
    this.imgArrow = imgArrow;
    this.imgBack = imgBack;
    this.imgDefaultAdd = imgDefaultAdd;
    this.imgEdit = imgEdit;
    this.imgMantra = imgMantra;
    this.imgView = imgView;
    this.lauoutOptions = lauoutOptions;
    this.layAddMantra = layAddMantra;
    this.layOptions = layOptions;
    this.layStartRoutine = layStartRoutine;
    this.layoutActionbar = layoutActionbar;
    this.recyclerRoutine = recyclerRoutine;
    this.tvOptions = tvOptions;
    this.tvOptionsHint = tvOptionsHint;
    this.tvPickMantra = tvPickMantra;
    this.tvRoutineDesc = tvRoutineDesc;
    this.tvStartRoutine = tvStartRoutine;
    this.txtEditAndSave = txtEditAndSave;
    this.txtRoutineCount = txtRoutineCount;
    this.txtRoutineTitle = txtRoutineTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses null for the parent and false for attaching, so the root is neither attached nor given
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call. When attachToParent is true, the separate addView
    // below attaches the root, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRoutineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labelled block stands in for 25 separate throw sites. Each null result breaks out with id
    // set to the lookup that failed, and only the return inside the block produces a binding.
    missingId: {
      id = R.id.back;
      // The first lookup uses id back. If both back and a later view are missing, back is the one
      // reported.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.crd_view;
      RelativeLayout crdView = ViewBindings.findChildViewById(rootView, id);
      if (crdView == null) {
        break missingId;
      }

      id = R.id.createPlusImageAddMantras;
      ImageView createPlusImageAddMantras = ViewBindings.findChildViewById(rootView, id);
      if (createPlusImageAddMantras == null) {
        break missingId;
      }

      id = R.id.edtRoutineName;
      EditText edtRoutineName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoutineName == null) {
        break missingId;
      }

      id = R.id.imgAddMantra;
      ImageView imgAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgAddMantra == null) {
        break missingId;
      }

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

      id = R.id.imgDefaultAdd;
      ImageView imgDefaultAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultAdd == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgMantra;
      ImageView imgMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgMantra == null) {
        break missingId;
      }

      id = R.id.imgView;
      // The generic return type is checked against CircularImageView at this assignment. A view of
      // another class with the same id throws ClassCastException here, before any later lookup
      // runs.
      CircularImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lauoutOptions;
      LinearLayoutCompat lauoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (lauoutOptions == null) {
        break missingId;
      }

      id = R.id.layAddMantra;
      LinearLayoutCompat layAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layAddMantra == null) {
        break missingId;
      }

      id = R.id.layOptions;
      LinearLayoutCompat layOptions = ViewBindings.findChildViewById(rootView, id);
      if (layOptions == null) {
        break missingId;
      }

      id = R.id.layStartRoutine;
      LinearLayout layStartRoutine = ViewBindings.findChildViewById(rootView, id);
      if (layStartRoutine == null) {
        break missingId;
      }

      id = R.id.layoutActionbar;
      RelativeLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.recycler_routine;
      // Searches below the root by id. If the layout reused recycler_routine, the view found first
      // would be the one bound.
      RecyclerView recyclerRoutine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoutine == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      AppCompatTextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvOptionsHint;
      AppCompatTextView tvOptionsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsHint == null) {
        break missingId;
      }

      id = R.id.tvPickMantra;
      TextView tvPickMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvPickMantra == null) {
        break missingId;
      }

      id = R.id.tvRoutineDesc;
      AppCompatTextView tvRoutineDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutineDesc == null) {
        break missingId;
      }

      id = R.id.tvStartRoutine;
      TextView tvStartRoutine = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRoutine == null) {
        break missingId;
      }

      id = R.id.txt_edit_and_save;
      TextView txtEditAndSave = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAndSave == null) {
        break missingId;
      }

      // Ids in snake_case, such as txt_routine_count, map to camel-case fields. Ids already in
      // camel case, such as tvStartRoutine, keep their names.
      id = R.id.txt_routine_count;
      TextView txtRoutineCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRoutineCount == null) {
        break missingId;
      }

      id = R.id.txt_routine_title;
      TextView txtRoutineTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoutineTitle == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a RelativeLayout throws
      // ClassCastException after all child lookups have succeeded, and no binding is returned.
      return new ActivityAddRoutineBinding((RelativeLayout) rootView, back, crdView,
          createPlusImageAddMantras, edtRoutineName, imgAddMantra, imgArrow, imgBack, imgDefaultAdd,
          imgEdit, imgMantra, imgView, lauoutOptions, layAddMantra, layOptions, layStartRoutine,
          layoutActionbar, recyclerRoutine, tvOptions, tvOptionsHint, tvPickMantra, tvRoutineDesc,
          tvStartRoutine, txtEditAndSave, txtRoutineCount, txtRoutineTitle);
    }
    // Reached only through a break, so id names the view that failed. getResourceName turns it
    // into the package:type/entry form, for example a name ending in id/imgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
