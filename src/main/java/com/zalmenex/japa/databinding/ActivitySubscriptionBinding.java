/*
 * Holds typed references to the views of the activity_subscription layout, so callers reach each
 * widget without repeated lookups. A caller gets an instance through inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a root that is already inflated.
 * bind looks up each required child by id. It then either builds the immutable holder or throws,
 * naming the first id it could not find. The root must be a NestedScrollView, and that same object
 * is exposed both through getRoot and through the main field.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding for a root view of layout file.
 */
@SuppressWarnings("all")
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in main.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView imgMonthlySelected;

  @NonNull
  public final AppCompatImageView imgTopDescription;

  @NonNull
  public final AppCompatImageView imgYearlySelected;

  @NonNull
  public final LinearLayout llMonthly;

  @NonNull
  public final LinearLayout llYearly;

  /**
   * Not found by a child lookup: bind casts the root itself into this field, so main and getRoot()
   * return one object.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtMonthlyHint;

  @NonNull
  public final TextView txtMonthlyPrice;

  @NonNull
  public final AppCompatTextView txtMostPopular;

  @NonNull
  public final TextView txtPageTitle;

  @NonNull
  public final TextView txtRestorePurchase;

  @NonNull
  public final TextView txtSubsDescription;

  @NonNull
  public final TextView txtSubscribe;

  @NonNull
  public final TextView txtYearly;

  @NonNull
  public final TextView txtYearlyHint;

  @NonNull
  public final TextView txtYearlyPrice;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null and
   * each final field is set exactly once.
   */
  private ActivitySubscriptionBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView imgMonthlySelected, @NonNull AppCompatImageView imgTopDescription,
      @NonNull AppCompatImageView imgYearlySelected, @NonNull LinearLayout llMonthly,
      @NonNull LinearLayout llYearly, @NonNull NestedScrollView main,
      @NonNull TextView txtMonthly, @NonNull TextView txtMonthlyHint,
      @NonNull TextView txtMonthlyPrice, @NonNull AppCompatTextView txtMostPopular,
      @NonNull TextView txtPageTitle, @NonNull TextView txtRestorePurchase,
      @NonNull TextView txtSubsDescription, @NonNull TextView txtSubscribe,
      @NonNull TextView txtYearly, @NonNull TextView txtYearlyHint,
      @NonNull TextView txtYearlyPrice) {
    this.rootView = rootView;
    this.back = back;
    this.imgMonthlySelected = imgMonthlySelected;
    this.imgTopDescription = imgTopDescription;
    this.imgYearlySelected = imgYearlySelected;
    this.llMonthly = llMonthly;
    this.llYearly = llYearly;
    this.main = main;
    this.txtMonthly = txtMonthly;
    this.txtMonthlyHint = txtMonthlyHint;
    this.txtMonthlyPrice = txtMonthlyPrice;
    this.txtMostPopular = txtMostPopular;
    this.txtPageTitle = txtPageTitle;
    this.txtRestorePurchase = txtRestorePurchase;
    this.txtSubsDescription = txtSubsDescription;
    this.txtSubscribe = txtSubscribe;
    this.txtYearly = txtYearly;
    this.txtYearlyHint = txtYearlyHint;
    this.txtYearlyPrice = txtYearlyPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater with attachToRoot false, so the root gets layout params suited to
   * parent; it is attached only when attachToParent is true, and then parent has to be non-null.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same lookups as a root passed in by a caller, so a
    // layout that lacks any required id fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // The labelled block lets every failed lookup skip the return and reach the throw with id
    // still holding the id being searched. For example, if back and imgMonthlySelected are found
    // but imgTopDescription is not, id equals R.id.imgTopDescription at the break, and that name
    // goes into the message.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no child with that id is found, and the null check
      // turns that into a break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.imgMonthlySelected;
      AppCompatImageView imgMonthlySelected = ViewBindings.findChildViewById(rootView, id);
      if (imgMonthlySelected == null) {
        break missingId;
      }

      id = R.id.imgTopDescription;
      AppCompatImageView imgTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgTopDescription == null) {
        break missingId;
      }

      id = R.id.imgYearlySelected;
      AppCompatImageView imgYearlySelected = ViewBindings.findChildViewById(rootView, id);
      if (imgYearlySelected == null) {
        break missingId;
      }

      id = R.id.llMonthly;
      LinearLayout llMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llMonthly == null) {
        break missingId;
      }

      id = R.id.llYearly;
      LinearLayout llYearly = ViewBindings.findChildViewById(rootView, id);
      if (llYearly == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView; this step sits between
      // lookups and leaves id unchanged.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.txtMonthly;
      TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = R.id.txtMonthlyHint;
      TextView txtMonthlyHint = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyHint == null) {
        break missingId;
      }

      id = R.id.txtMonthlyPrice;
      TextView txtMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.txtMostPopular;
      AppCompatTextView txtMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (txtMostPopular == null) {
        break missingId;
      }

      id = R.id.txtPageTitle;
      TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPageTitle == null) {
        break missingId;
      }

      id = R.id.txtRestorePurchase;
      TextView txtRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchase == null) {
        break missingId;
      }

      id = R.id.txtSubsDescription;
      TextView txtSubsDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubsDescription == null) {
        break missingId;
      }

      id = R.id.txtSubscribe;
      TextView txtSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribe == null) {
        break missingId;
      }

      id = R.id.txtYearly;
      TextView txtYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtYearly == null) {
        break missingId;
      }

      id = R.id.txtYearlyHint;
      TextView txtYearlyHint = ViewBindings.findChildViewById(rootView, id);
      if (txtYearlyHint == null) {
        break missingId;
      }

      id = R.id.txtYearlyPrice;
      TextView txtYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtYearlyPrice == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and main hold the same
      // reference.
      return new ActivitySubscriptionBinding((NestedScrollView) rootView, back, imgMonthlySelected,
          imgTopDescription, imgYearlySelected, llMonthly, llYearly, main, txtMonthly,
          txtMonthlyHint, txtMonthlyPrice, txtMostPopular, txtPageTitle, txtRestorePurchase,
          txtSubsDescription, txtSubscribe, txtYearly, txtYearlyHint, txtYearlyPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a partly filled holder, so no field
    // of a returned binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
