/*
 * Binds the views of the activity_routine_mantra_select layout to typed final fields, so callers
 * reach each view without their own id lookups. Both inflate overloads inflate the layout and hand
 * the root to bind, and bind can also be called on a root that is already inflated. bind looks up
 * each required child in a fixed order and throws at the first one that is missing; otherwise it
 * passes every view to the private constructor. An instance holds only view references and no
 * other state.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding for the {@code <activity_routine_mantra_select.xml>} view.
 */
public final class ActivityRoutineMantraSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnMantraCount;

  @NonNull
  public final AppCompatButton btnSaveRoutine;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout layCancel;

  @NonNull
  public final LinearLayout laysearch;

  @NonNull
  public final RecyclerView mantraRecyclerView;

  @NonNull
  public final RelativeLayout topLayer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoValues;

  @NonNull
  public final AppCompatTextView tvsuggestion;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * bind's null check.
   */
  private ActivityRoutineMantraSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnMantraCount, @NonNull AppCompatButton btnSaveRoutine,
      @NonNull EditText edtSearch, @NonNull RelativeLayout layCancel,
      @NonNull LinearLayout laysearch, @NonNull RecyclerView mantraRecyclerView,
      @NonNull RelativeLayout topLayer, @NonNull TextView tvCancel, @NonNull TextView tvNoValues,
      @NonNull AppCompatTextView tvsuggestion) {
    this.rootView = rootView;
    this.btnMantraCount = btnMantraCount;
    this.btnSaveRoutine = btnSaveRoutine;
    this.edtSearch = edtSearch;
    this.layCancel = layCancel;
    this.laysearch = laysearch;
    this.mantraRecyclerView = mantraRecyclerView;
    this.topLayer = topLayer;
    this.tvCancel = tvCancel;
    this.tvNoValues = tvNoValues;
    this.tvsuggestion = tvsuggestion;
  }

  /**
   * The return type is narrowed to RelativeLayout, which lets callers use the root's layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRoutineMantraSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies the root's layout params. When attachToParent is true,
   * parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityRoutineMantraSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches afterwards with addView, so the inflater returns the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_routine_mantra_select, parent, false);
    // addView(View) appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with an exception instead of returning null, so a returned binding always has every
   * field set.
   */
  @NonNull
  public static ActivityRoutineMantraSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and control falls through to the throw
    // below with id still naming the view that failed.
    missingId: {
      // id is set before each lookup, so after a break it names the first view that was missing in
      // this order. For example, if both tv_cancel and tvsuggestion are absent, only tv_cancel is
      // reported.
      id = R.id.btn_mantra_count;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Because the result is assigned to a typed variable, a view of a different class with this
      // id throws ClassCastException here.
      AppCompatButton btnMantraCount = ViewBindings.findChildViewById(rootView, id);
      if (btnMantraCount == null) {
        break missingId;
      }

      id = R.id.btn_save_routine;
      AppCompatButton btnSaveRoutine = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRoutine == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layCancel;
      RelativeLayout layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.laysearch;
      LinearLayout laysearch = ViewBindings.findChildViewById(rootView, id);
      if (laysearch == null) {
        break missingId;
      }

      id = R.id.mantraRecyclerView;
      RecyclerView mantraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mantraRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_layer;
      RelativeLayout topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNoValues;
      TextView tvNoValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoValues == null) {
        break missingId;
      }

      id = R.id.tvsuggestion;
      AppCompatTextView tvsuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvsuggestion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type throws
      // ClassCastException.
      return new ActivityRoutineMantraSelectBinding((RelativeLayout) rootView, btnMantraCount,
          btnSaveRoutine, edtSearch, layCancel, laysearch, mantraRecyclerView, topLayer, tvCancel,
          tvNoValues, tvsuggestion);
    }
    // This is reached only when a view is missing. The message carries the full resource name,
    // such as com.zalmenex.japa:id/tvsuggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
