/*
 * Binds the views of the fragment_report_months layout to typed final fields so callers can reach
 * them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the new root to bind, or they call bind directly on a root view
 * they already hold. bind resolves each required child by ID in a fixed order. It then either
 * builds the binding through the private constructor or throws with the name of the first ID it
 * could not find. Beyond the view references set at construction, a binding holds no state.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * @noinspection NullableProblems
 */
public final class FragmentReportMonthsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. bind passes the same root object for
   * reportFrame too, so the two always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImageLayer;

  @NonNull
  public final ImageView imgProfileImage;

  @NonNull
  public final RelativeLayout layoutProfilePicker;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Not found by ID lookup. bind assigns the root view itself here, so reportFrame == getRoot()
   * for every instance.
   */
  @NonNull
  public final FrameLayout reportFrame;

  @NonNull
  public final RelativeLayout rlEdgeSupportLayer;

  @NonNull
  public final RecyclerView rvReportsfra;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAddEvent;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView txtInitial;

  @NonNull
  public final AppCompatTextView txtLocaton;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null checks.
   */
  private FragmentReportMonthsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageLayer, @NonNull ImageView imgProfileImage,
      @NonNull RelativeLayout layoutProfilePicker, @NonNull LinearLayout llHeader,
      @NonNull MaterialToolbar materialToolbar, @NonNull FrameLayout reportFrame,
      @NonNull RelativeLayout rlEdgeSupportLayer, @NonNull RecyclerView rvReportsfra,
      @NonNull TextView text, @NonNull TextView tvAddEvent, @NonNull AppCompatTextView tvProfileName,
      @NonNull AppCompatTextView txtInitial, @NonNull AppCompatTextView txtLocaton) {
    this.rootView = rootView;
    this.flImageLayer = flImageLayer;
    this.imgProfileImage = imgProfileImage;
    this.layoutProfilePicker = layoutProfilePicker;
    this.llHeader = llHeader;
    this.materialToolbar = materialToolbar;
    this.reportFrame = reportFrame;
    this.rlEdgeSupportLayer = rlEdgeSupportLayer;
    this.rvReportsfra = rvReportsfra;
    this.text = text;
    this.tvAddEvent = tvAddEvent;
    this.tvProfileName = tvProfileName;
    this.txtInitial = txtInitial;
    this.txtLocaton = txtLocaton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout parameters
   * from a container and is returned detached.
   */
  @NonNull
  public static FragmentReportMonthsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportMonthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // parameters and attaching happens separately below. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains every ID below. Another root type fails the casts
   * with a ClassCastException.
   */
  @NonNull
  public static FragmentReportMonthsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block past the return, with id still holding the ID
    // that failed. So only the first missing view in this order is reported, and later ones are
    // never searched.
    missingId: {
      id = R.id.flImageLayer;
      FrameLayout flImageLayer = ViewBindings.findChildViewById(rootView, id);
      if (flImageLayer == null) {
        break missingId;
      }

      id = R.id.imgProfileImage;
      ImageView imgProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileImage == null) {
        break missingId;
      }

      id = R.id.layoutProfilePicker;
      RelativeLayout layoutProfilePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePicker == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      // The root is used directly rather than searched for among its children.
      FrameLayout reportFrame = (FrameLayout) rootView;

      id = R.id.rlEdgeSupportLayer;
      RelativeLayout rlEdgeSupportLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlEdgeSupportLayer == null) {
        break missingId;
      }

      id = R.id.rvReportsfra;
      RecyclerView rvReportsfra = ViewBindings.findChildViewById(rootView, id);
      if (rvReportsfra == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_add_event;
      TextView tvAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEvent == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.txtInitial;
      AppCompatTextView txtInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtInitial == null) {
        break missingId;
      }

      id = R.id.txtLocaton;
      AppCompatTextView txtLocaton = ViewBindings.findChildViewById(rootView, id);
      if (txtLocaton == null) {
        break missingId;
      }

      return new FragmentReportMonthsBinding((FrameLayout) rootView, flImageLayer, imgProfileImage,
          layoutProfilePicker, llHeader, materialToolbar, reportFrame, rlEdgeSupportLayer,
          rvReportsfra, text, tvAddEvent, tvProfileName, txtInitial, txtLocaton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
