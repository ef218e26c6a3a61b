/*
 * Inflates or wraps the activity_create_routines layout and exposes its RelativeLayout root and
 * nine child views, including a RecyclerView and an AppCompatEditText, as final typed fields. Both
 * inflate overloads end in bind, which looks each child up by id in declaration order. bind either
 * constructs the holder or throws a NullPointerException carrying the resource name of the first
 * id it could not find. Every field besides rootView comes from a lookup; none aliases the root.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityCreateRoutinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final AppCompatEditText edtRoutineName;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RelativeLayout layoutActionbar;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerRoutine;

  @NonNull
  public final TextView tvStartRoutine;

  @NonNull
  public final TextView txtEditAndSave;

  @NonNull
  public final TextView txtRoutineCount;

  @NonNull
  public final TextView txtRoutineTitle;

  private ActivityCreateRoutinesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull AppCompatEditText edtRoutineName,
      @NonNull ImageView imgEdit, @NonNull RelativeLayout layoutActionbar,
      @NonNull RecyclerView recyclerRoutine, @NonNull TextView tvStartRoutine,
      @NonNull TextView txtEditAndSave, @NonNull TextView txtRoutineCount,
      @NonNull TextView txtRoutineTitle) {
    this.rootView = rootView;
    this.back = back;
    this.edtRoutineName = edtRoutineName;
    this.imgEdit = imgEdit;
    this.layoutActionbar = layoutActionbar;
    this.recyclerRoutine = recyclerRoutine;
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
  public static ActivityCreateRoutinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which leaves the root without a parent and its
    // layout_ size attributes unapplied until it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoutinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; passing true would
    // return the parent and make bind search the wrong tree. attachToParent with a null parent
    // throws on the following addView.
    View root = inflater.inflate(R.layout.activity_create_routines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoutinesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edtRoutineName;
      AppCompatEditText edtRoutineName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoutineName == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.layoutActionbar;
      RelativeLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.recycler_routine;
      // The lookup result is cast to RecyclerView on assignment, so a view with this id of another
      // class throws ClassCastException instead of the missing-id error.
      RecyclerView recyclerRoutine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoutine == null) {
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

      // Reached only after all nine lookups succeed; the root cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityCreateRoutinesBinding((RelativeLayout) rootView, back, edtRoutineName,
          imgEdit, layoutActionbar, recyclerRoutine, tvStartRoutine, txtEditAndSave,
          txtRoutineCount, txtRoutineTitle);
    }
    // id holds the id whose lookup returned null. For a layout missing txt_routine_count, the
    // message ends in id/txt_routine_count and txt_routine_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
