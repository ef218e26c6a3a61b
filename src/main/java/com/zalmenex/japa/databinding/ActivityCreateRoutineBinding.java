/*
 * Inflates or wraps the activity_create_routine layout and keeps typed references to its
 * LinearLayoutCompat root and its child widgets, among them an EditText, two image views and two
 * text views. Either inflate overload hands the view to bind. bind resolves seven children by id
 * in a fixed order, aliases the root as main, and then builds the holder or throws naming the
 * first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityCreateRoutineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText EdtRoutineName;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final RelativeLayout layoutActionbar;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView txtEditAndSave;

  private ActivityCreateRoutineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText EdtRoutineName, @NonNull LinearLayout back,
      @NonNull AppCompatImageView imgBack, @NonNull ImageView imgEdit,
      @NonNull RelativeLayout layoutActionbar, @NonNull LinearLayoutCompat main,
      @NonNull AppCompatTextView tvNext, @NonNull TextView txtEditAndSave) {
    this.rootView = rootView;
    this.EdtRoutineName = EdtRoutineName;
    this.back = back;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.layoutActionbar = layoutActionbar;
    this.main = main;
    this.tvNext = tvNext;
    this.txtEditAndSave = txtEditAndSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not resolved until the caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView then attaches the view if asked, and with attachToParent
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_routine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoutineBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.EdtRoutineName;
      EditText EdtRoutineName = ViewBindings.findChildViewById(rootView, id);
      if (EdtRoutineName == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // Unlike the children, main needs no id lookup or null check; the cast alone throws
      // ClassCastException if the layout root is some other type.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.txt_edit_and_save;
      TextView txtEditAndSave = ViewBindings.findChildViewById(rootView, id);
      if (txtEditAndSave == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root is cast again for rootView,
      // giving the same instance as main.
      return new ActivityCreateRoutineBinding((LinearLayoutCompat) rootView, EdtRoutineName, back,
          imgBack, imgEdit, layoutActionbar, main, tvNext, txtEditAndSave);
    }
    // id names the lookup that broke out: with imgBack absent, the message ends in id/imgBack, and
    // the later img_edit and tvNext are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
