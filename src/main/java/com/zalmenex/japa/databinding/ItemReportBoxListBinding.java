/*
 * Wraps item_report_box_list, a LinearLayoutCompat root with title and subtitle text views, and
 * exposes the root twice: through getRoot() and as llRootlayer. inflate feeds bind. bind casts the
 * root, then looks up the subtitle before the title, and throws on the first missing one with its
 * resource name.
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

public final class ItemReportBoxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayoutCompat llRootlayer;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemReportBoxListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llRootlayer, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.llRootlayer = llRootlayer;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBoxListBinding bind(@NonNull View rootView) {
    // The root's own id is not searched for, because ViewBindings.findChildViewById looks only
    // beneath the given view. llRootlayer therefore comes from a cast, which throws
    // ClassCastException for a root of another type.
    LinearLayoutCompat llRootlayer = (LinearLayoutCompat) rootView;

    int id;
    // id tracks the lookup in progress so the exception below names the missing view; if both
    // views are missing, only txtSubTitle is reported because it is tried first.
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

      return new ItemReportBoxListBinding((LinearLayoutCompat) rootView, llRootlayer, txtSubTitle,
          txtTitle);
    }
    // getResourceName turns the numeric id back into its resource name for the message; this line
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
