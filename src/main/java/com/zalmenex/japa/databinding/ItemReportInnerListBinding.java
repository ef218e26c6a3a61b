/*
 * Wraps one inflated item_report_inner_list view tree: a LinearLayoutCompat root holding a title
 * text and a subtitle text. Both inflate overloads end in bind, and bind can also be called on a
 * view tree that already exists. bind resolves each child by ID once, so later code reads fields
 * instead of searching the tree. The fields are final and set only by the private constructor, so
 * a binding keeps the same views for its whole life.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/** A view binding for {@link LinearLayoutCompat} layout (item_report_inner_list). */
public final class ItemReportInnerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemReportInnerListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtSubTitle, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportInnerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportInnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because LayoutInflater given true returns parent rather
    // than the item, and bind would then get the wrong root; addView attaches it instead. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_report_inner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportInnerListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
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

      // The cast needs a LinearLayoutCompat root; any other root type throws ClassCastException
      // here.
      return new ItemReportInnerListBinding((LinearLayoutCompat) rootView, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported: with both text views absent, the message names
    // txtSubTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
