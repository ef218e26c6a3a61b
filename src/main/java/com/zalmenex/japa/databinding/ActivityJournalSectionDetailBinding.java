/*
 * Binds the views of the activity_journal_section_detail layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and then call
 * bind, and callers holding an already inflated tree can call bind directly. bind finds each
 * required child by id in a fixed order and stops with an exception at the first one that is
 * absent. If every child is found, bind hands all the views to the private constructor. The root
 * is a NestedScrollView, reachable both through getRoot and through the layMain field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Every field is final and set once in the constructor, and instances come only from the static
 * inflate and bind methods, so a caller never holds a partly filled binding.
 */
public final class ActivityJournalSectionDetailBinding implements ViewBinding {
  /**
   * Same object as layMain; typed as NestedScrollView so getRoot can return it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layD1;

  @NonNull
  public final LinearLayout layD2;

  @NonNull
  public final LinearLayout layD3;

  @NonNull
  public final LinearLayout layD4;

  @NonNull
  public final LinearLayout layDateDuration;

  @NonNull
  public final RelativeLayout layDetails;

  @NonNull
  public final LinearLayout layDrawLineVertical;

  /**
   * Not looked up by id: bind takes the root itself for this field, so it always equals the object
   * returned by getRoot.
   */
  @NonNull
  public final NestedScrollView layMain;

  @NonNull
  public final RelativeLayout layNewTop;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final TextView tvHora;

  @NonNull
  public final TextView tvJournalName;

  @NonNull
  public final TextView tvJourrnalData;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvNakshtra;

  @NonNull
  public final TextView tvPanchapaksi;

  @NonNull
  public final TextView tvSessionCount;

  @NonNull
  public final TextView tvToGoCount;

  /**
   * Private so no instance can be built with a partial set of views; bind passes the root twice,
   * once for rootView and once for layMain.
   */
  private ActivityJournalSectionDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout layD1, @NonNull LinearLayout layD2,
      @NonNull LinearLayout layD3, @NonNull LinearLayout layD4,
      @NonNull LinearLayout layDateDuration, @NonNull RelativeLayout layDetails,
      @NonNull LinearLayout layDrawLineVertical, @NonNull NestedScrollView layMain,
      @NonNull RelativeLayout layNewTop, @NonNull LinearLayout layoutContainer, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTime, @NonNull TextView tvHora,
      @NonNull TextView tvJournalName, @NonNull TextView tvJourrnalData, @NonNull TextView tvLine1,
      @NonNull TextView tvNakshtra, @NonNull TextView tvPanchapaksi, @NonNull TextView tvSessionCount,
      @NonNull TextView tvToGoCount) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.layD1 = layD1;
    this.layD2 = layD2;
    this.layD3 = layD3;
    this.layD4 = layD4;
    this.layDateDuration = layDateDuration;
    this.layDetails = layDetails;
    this.layDrawLineVertical = layDrawLineVertical;
    this.layMain = layMain;
    this.layNewTop = layNewTop;
    this.layoutContainer = layoutContainer;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvDurationTime = tvDurationTime;
    this.tvHora = tvHora;
    this.tvJournalName = tvJournalName;
    this.tvJourrnalData = tvJourrnalData;
    this.tvLine1 = tvLine1;
    this.tvNakshtra = tvNakshtra;
    this.tvPanchapaksi = tvPanchapaksi;
    this.tvSessionCount = tvSessionCount;
    this.tvToGoCount = tvToGoCount;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use its scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, which suits passing the root straight to
   * setContentView.
   */
  @NonNull
  public static ActivityJournalSectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so the parent only supplies layout parameters for
   * the root, and attaching is done afterwards by addView. When attachToParent is true, parent
   * must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityJournalSectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_journal_section_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind so the missing-view check is the same whichever entry point is used.
    return bind(root);
  }

  /**
   * Either returns a binding with every view resolved or throws, so callers can use the fields
   * without null checks.
   */
  @NonNull
  public static ActivityJournalSectionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block replaces a chain of nested ifs: each step assigns id before searching, so
    // a break leaves id holding the id that was not found, and reaching the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.img_close;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup; in that case this first lookup fails and the error names
      // img_close.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_d1;
      LinearLayout layD1 = ViewBindings.findChildViewById(rootView, id);
      if (layD1 == null) {
        break missingId;
      }

      id = R.id.lay_d2;
      LinearLayout layD2 = ViewBindings.findChildViewById(rootView, id);
      if (layD2 == null) {
        break missingId;
      }

      id = R.id.lay_d3;
      LinearLayout layD3 = ViewBindings.findChildViewById(rootView, id);
      if (layD3 == null) {
        break missingId;
      }

      id = R.id.lay_d4;
      LinearLayout layD4 = ViewBindings.findChildViewById(rootView, id);
      if (layD4 == null) {
        break missingId;
      }

      id = R.id.lay_date_duration;
      LinearLayout layDateDuration = ViewBindings.findChildViewById(rootView, id);
      if (layDateDuration == null) {
        break missingId;
      }

      id = R.id.lay_details;
      RelativeLayout layDetails = ViewBindings.findChildViewById(rootView, id);
      if (layDetails == null) {
        break missingId;
      }

      id = R.id.lay_draw_line_vertical;
      LinearLayout layDrawLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (layDrawLineVertical == null) {
        break missingId;
      }

      // layMain is the root itself, which the child search would not find, so it is taken by a
      // cast instead. A root of another ViewGroup type that has all the children fails here with
      // ClassCastException, not with the missing-view error.
      NestedScrollView layMain = (NestedScrollView) rootView;

      id = R.id.lay_new_top;
      RelativeLayout layNewTop = ViewBindings.findChildViewById(rootView, id);
      if (layNewTop == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_hora;
      TextView tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
        break missingId;
      }

      id = R.id.tv_journal_name;
      TextView tvJournalName = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalName == null) {
        break missingId;
      }

      id = R.id.tv_jourrnal_data;
      TextView tvJourrnalData = ViewBindings.findChildViewById(rootView, id);
      if (tvJourrnalData == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_nakshtra;
      TextView tvNakshtra = ViewBindings.findChildViewById(rootView, id);
      if (tvNakshtra == null) {
        break missingId;
      }

      id = R.id.tv_panchapaksi;
      TextView tvPanchapaksi = ViewBindings.findChildViewById(rootView, id);
      if (tvPanchapaksi == null) {
        break missingId;
      }

      id = R.id.tv_session_count;
      TextView tvSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionCount == null) {
        break missingId;
      }

      id = R.id.tv_to_go_count;
      TextView tvToGoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToGoCount == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and layMain are one object.
      return new ActivityJournalSectionDetailBinding((NestedScrollView) rootView, imgClose, layD1,
          layD2, layD3, layD4, layDateDuration, layDetails, layDrawLineVertical, layMain, layNewTop,
          layoutContainer, tvDate, tvDuration, tvDurationTime, tvHora, tvJournalName, tvJourrnalData,
          tvLine1, tvNakshtra, tvPanchapaksi, tvSessionCount, tvToGoCount);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // com.zalmenex.japa:id/tv_hora, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
