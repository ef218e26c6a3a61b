/*
 * Gives typed access to the views of the activity_personalized_rituals layout, whose root must be
 * a plain LinearLayout. The inflate overloads build the tree and hand it to bind, which checks
 * every required child, in a fixed order, before calling the private constructor, so each public
 * field is non-null once a binding exists. The layMain field is the root itself, obtained by a
 * cast, so layMain and getRoot return one object. The first child that cannot be found ends
 * binding with an exception naming its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityPersonalizedRitualsBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed as layMain, so both hold the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root into it, so layout changes made through layMain act
   * on the whole screen's root.
   */
  @NonNull
  public final LinearLayout layMain;

  /**
   * Found through the resource id lay_top even though the field is named layTop.
   */
  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout layoutBirthForm;

  @NonNull
  public final RelativeLayout layoutDOB;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final TextView placeHolderLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBirthFormSubTitle;

  @NonNull
  public final TextView tvBirthFormTitle;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSaveBirthForm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtDatePicker;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private so every instance passes through bind's checks; it stores the sixteen views and does
   * nothing else.
   */
  private ActivityPersonalizedRitualsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layMain, @NonNull RelativeLayout layTop,
      @NonNull LinearLayout layoutBirthForm, @NonNull RelativeLayout layoutDOB,
      @NonNull RelativeLayout layoutLocation, @NonNull RelativeLayout layoutTime,
      @NonNull TextView placeHolderLocation, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBirthFormSubTitle, @NonNull TextView tvBirthFormTitle,
      @NonNull TextView tvDOB, @NonNull TextView tvLocation, @NonNull TextView tvSaveBirthForm,
      @NonNull TextView tvTime, @NonNull TextView txtDatePicker, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.layTop = layTop;
    this.layoutBirthForm = layoutBirthForm;
    this.layoutDOB = layoutDOB;
    this.layoutLocation = layoutLocation;
    this.layoutTime = layoutTime;
    this.placeHolderLocation = placeHolderLocation;
    this.recyclerView = recyclerView;
    this.tvBirthFormSubTitle = tvBirthFormSubTitle;
    this.tvBirthFormTitle = tvBirthFormTitle;
    this.tvDOB = tvDOB;
    this.tvLocation = tvLocation;
    this.tvSaveBirthForm = tvSaveBirthForm;
    this.tvTime = tvTime;
    this.txtDatePicker = txtDatePicker;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so nothing resolves the root's layout_ attributes against
   * a container.
   */
  @NonNull
  public static ActivityPersonalizedRitualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise the addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPersonalizedRitualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and false is passed for attaching, so the
    // explicit addView below is the single place the view is attached.
    View root = inflater.inflate(R.layout.activity_personalized_rituals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view has been attached, so a failure in bind leaves the new view
    // inside parent.
    return bind(root);
  }

  /**
   * Checks the required children one at a time, setting id before each lookup, so the break always
   * leaves id equal to the first missing view; for example, if layTop, layoutBirthForm and
   * layoutDOB are found but layoutLocation is absent, the message ends with
   * package:id/layoutLocation.
   */
  @NonNull
  public static ActivityPersonalizedRitualsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The cast comes first and does not set id, because the root cannot be found by
      // findChildViewById, which searches only below it; a root of any other type throws
      // ClassCastException before any lookup.
      LinearLayout layMain = (LinearLayout) rootView;

      // The lookup uses lay_top, so the missing-view message for this field shows lay_top rather
      // than layTop.
      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutBirthForm;
      LinearLayout layoutBirthForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthForm == null) {
        break missingId;
      }

      id = R.id.layoutDOB;
      RelativeLayout layoutDOB = ViewBindings.findChildViewById(rootView, id);
      if (layoutDOB == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.placeHolderLocation;
      TextView placeHolderLocation = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBirthFormSubTitle;
      TextView tvBirthFormSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthFormSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthFormTitle;
      TextView tvBirthFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthFormTitle == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSaveBirthForm;
      TextView tvSaveBirthForm = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBirthForm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtDatePicker;
      TextView txtDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePicker == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the first two arguments are the same root
      // view.
      return new ActivityPersonalizedRitualsBinding((LinearLayout) rootView, layMain, layTop,
          layoutBirthForm, layoutDOB, layoutLocation, layoutTime, placeHolderLocation, recyclerView,
          tvBirthFormSubTitle, tvBirthFormTitle, tvDOB, tvLocation, tvSaveBirthForm, tvTime,
          txtDatePicker, txtHeading);
    }
    // Maps the failing numeric id to its package:type/name resource name, so the thrown message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
