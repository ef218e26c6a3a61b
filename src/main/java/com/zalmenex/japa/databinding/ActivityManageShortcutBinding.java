/*
 * Binds the shortcut-management screen built from R.layout.activity_manage_shortcut: a
 * RelativeLayout root plus thirteen required child views, among them a RecyclerView, several
 * images, counters, a save area and edit/save labels. Both inflate overloads end in bind. bind
 * resolves the thirteen ids in a fixed order, throws at the first one it cannot find, and
 * otherwise passes all the views to the private constructor. Its view set matches the
 * routine-management binding except that laySaveShortcut and tvShortcutCount take the place of the
 * routine save area and count, and it has no routine-name label.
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

public final class ActivityManageShortcutBinding implements ViewBinding {
  /**
   * The root is kept private and handed out by getRoot as a RelativeLayout, so callers get the
   * concrete layout type without casting.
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
  public final LinearLayout laySaveShortcut;

  @NonNull
  public final RelativeLayout layoutActionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMantraCount;

  @NonNull
  public final TextView tvShortcutCount;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSave;

  /**
   * Only bind calls this, and only once all thirteen views are found, so no field of a constructed
   * binding is ever null.
   */
  private ActivityManageShortcutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout back, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgMantra,
      @NonNull AppCompatImageView imgMantraNew, @NonNull RelativeLayout layCreateRoutine,
      @NonNull LinearLayout laySaveShortcut, @NonNull RelativeLayout layoutActionbar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvMantraCount,
      @NonNull TextView tvShortcutCount, @NonNull TextView txtEdit, @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.back = back;
    this.imgArrow = imgArrow;
    this.imgBack = imgBack;
    this.imgMantra = imgMantra;
    this.imgMantraNew = imgMantraNew;
    this.layCreateRoutine = layCreateRoutine;
    this.laySaveShortcut = laySaveShortcut;
    this.layoutActionbar = layoutActionbar;
    this.recyclerView = recyclerView;
    this.tvMantraCount = tvMantraCount;
    this.tvShortcutCount = tvShortcutCount;
    this.txtEdit = txtEdit;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root without container layout parameters;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the new root and not parent, which is
    // what bind expects; parent serves only for building the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_manage_shortcut, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageShortcutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from anywhere inside this block jumps straight to the error path, so the checks need
    // no nesting and the constructor call runs only when nothing broke out.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // If this lookup fails, the earlier seven have already succeeded; id now holds
      // R.id.laySaveShortcut, and that name ends up in the exception.
      id = R.id.laySaveShortcut;
      LinearLayout laySaveShortcut = ViewBindings.findChildViewById(rootView, id);
      if (laySaveShortcut == null) {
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

      id = R.id.tvShortcutCount;
      TextView tvShortcutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShortcutCount == null) {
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

      // Casting the root assumes the layout's top element is a RelativeLayout; any other type
      // throws a ClassCastException before a binding exists.
      return new ActivityManageShortcutBinding((RelativeLayout) rootView, back, imgArrow, imgBack,
          imgMantra, imgMantraNew, layCreateRoutine, laySaveShortcut, layoutActionbar, recyclerView,
          tvMantraCount, tvShortcutCount, txtEdit, txtSave);
    }
    // getResourceName gives the package:type/name form, for example com.zalmenex.japa:id/txtSave when
    // only txtSave is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of leaving a null field, so a layout that lacks any of the
    // thirteen views fails at bind time rather than later, in code that reads the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
