/*
 * Binds the report_item_premium_subs layout, a NestedScrollView root containing an image view and
 * three text views, to final typed fields. The inflate overloads build the tree and hand it to
 * bind; bind finds imgPurchase, txtDes, txtSubTitle and txtTitle in that order and constructs the
 * binding only when all four are present.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ReportItemPremiumSubsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imgPurchase;

  @NonNull
  public final AppCompatTextView txtDes;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ReportItemPremiumSubsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView imgPurchase, @NonNull AppCompatTextView txtDes,
      @NonNull AppCompatTextView txtSubTitle, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgPurchase = imgPurchase;
    this.txtDes = txtDes;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached: no parent, no attachment.
   */
  @NonNull
  public static ReportItemPremiumSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemPremiumSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root rather than the parent,
    // which bind needs; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.report_item_premium_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemPremiumSubsBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id left at the lookup that failed.
    int id;
    missingId: {
      id = R.id.imgPurchase;
      AppCompatImageView imgPurchase = ViewBindings.findChildViewById(rootView, id);
      if (imgPurchase == null) {
        break missingId;
      }

      id = R.id.txtDes;
      AppCompatTextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException.
      return new ReportItemPremiumSubsBinding((NestedScrollView) rootView, imgPurchase, txtDes,
          txtSubTitle, txtTitle);
    }
    // Example: with imgPurchase missing, id is R.id.imgPurchase and the exception message names
    // that resource; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
