/*
 * Wraps item_report_content_bullet_list, a LinearLayoutCompat root with a RecyclerView and a title
 * text view. inflate passes the new tree to bind, which finds rvBulletList and then txtTitle
 * beneath the root. The first lookup that returns null ends the search with an exception naming
 * that id, so callers get either both views or no binding.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemReportContentBulletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvBulletList;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemReportContentBulletListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvBulletList, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.rvBulletList = rvBulletList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportContentBulletListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the returned root is
    // not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportContentBulletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately through addView; requesting it with a null parent throws.
    View root = inflater.inflate(R.layout.item_report_content_bullet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportContentBulletListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If rvBulletList is missing, txtTitle is never searched for and
    // the message names rvBulletList.
    missingId: {
      id = R.id.rvBulletList;
      RecyclerView rvBulletList = ViewBindings.findChildViewById(rootView, id);
      if (rvBulletList == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemReportContentBulletListBinding((LinearLayoutCompat) rootView, rvBulletList,
          txtTitle);
    }
    // Converts the int id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
