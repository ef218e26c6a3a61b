/*
 * Binds the activity_report_purhcase_landing layout to a holder for its RelativeLayout root and
 * six fields. Five of them are child views found by id, and rlEdgeSupportLayer is the root itself.
 * Both inflate methods hand the new tree to bind, which calls the private constructor once every
 * lookup returns a view. Otherwise it throws an exception naming the first id that was not found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityReportPurhcaseLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Holds the same object as rootView, taken by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlEdgeSupportLayer;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final AppCompatTextView txtBuyReport;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtViewReport;

  /**
   * Private, so bind's null checks are the only way in. The two AppCompatTextView buttons and
   * txtTitle share a type, so argument order alone decides which field gets which view.
   */
  private ActivityReportPurhcaseLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull RelativeLayout rlEdgeSupportLayer,
      @NonNull TextView textContent, @NonNull AppCompatTextView txtBuyReport,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtViewReport) {
    this.rootView = rootView;
    this.close = close;
    this.rlEdgeSupportLayer = rlEdgeSupportLayer;
    this.textContent = textContent;
    this.txtBuyReport = txtBuyReport;
    this.txtTitle = txtTitle;
    this.txtViewReport = txtViewReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportPurhcaseLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root directly; attachToParent true adds it by hand, and parent
   * must then be non-null.
   */
  @NonNull
  public static ActivityReportPurhcaseLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_purhcase_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order close, text_content, txtBuyReport, txtTitle, txtViewReport. For
   * example, if text_content is missing, close succeeds and the message names text_content.
   */
  @NonNull
  public static ActivityReportPurhcaseLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is reused here, so id keeps R.id.close and this step cannot break out. A root
      // that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout rlEdgeSupportLayer = (RelativeLayout) rootView;

      // The id text_content maps to the field textContent, and the message uses the id name.
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.txtBuyReport;
      AppCompatTextView txtBuyReport = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyReport == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtViewReport;
      AppCompatTextView txtViewReport = ViewBindings.findChildViewById(rootView, id);
      if (txtViewReport == null) {
        break missingId;
      }

      return new ActivityReportPurhcaseLandingBinding((RelativeLayout) rootView, close,
          rlEdgeSupportLayer, textContent, txtBuyReport, txtTitle, txtViewReport);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.zalmenex.japa:id/txtViewReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
