/*
 * Binds the activity_report_profile_list layout to a holder for its LinearLayoutCompat root and
 * eleven public fields. Ten of those fields are child views looked up by id, and the eleventh,
 * rlEdgeSupportLayer, is the root itself. Both inflate methods end in bind, which calls the
 * private constructor only after all ten lookups succeed; otherwise it throws an exception naming
 * the first missing id. The fields are final and are set only from checked lookups, so they stay
 * non-null for the holder's lifetime.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityReportProfileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final MaterialToolbar materialToolbar;

  /**
   * Refers to the same object as rootView, not a separate child, so changes through either field
   * affect the same view.
   */
  @NonNull
  public final LinearLayoutCompat rlEdgeSupportLayer;

  @NonNull
  public final RecyclerView rvPreviousPurchaseList;

  @NonNull
  public final RecyclerView rvProfileList;

  @NonNull
  public final AppCompatTextView tvHintList;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final AppCompatTextView tvPreviousPurchase;

  @NonNull
  public final AppCompatTextView tvReportDesc;

  @NonNull
  public final AppCompatTextView tvReportInfo;

  /**
   * Only bind calls this. Several parameters share a type, so swapping arguments, for example the
   * two RecyclerViews, would still compile but attach each list to the wrong field.
   */
  private ActivityReportProfileListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imBack, @NonNull LinearLayout llHeader,
      @NonNull MaterialToolbar materialToolbar, @NonNull LinearLayoutCompat rlEdgeSupportLayer,
      @NonNull RecyclerView rvPreviousPurchaseList, @NonNull RecyclerView rvProfileList,
      @NonNull AppCompatTextView tvHintList, @NonNull TextView tvPageName,
      @NonNull AppCompatTextView tvPreviousPurchase, @NonNull AppCompatTextView tvReportDesc,
      @NonNull AppCompatTextView tvReportInfo) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.llHeader = llHeader;
    this.materialToolbar = materialToolbar;
    this.rlEdgeSupportLayer = rlEdgeSupportLayer;
    this.rvPreviousPurchaseList = rvPreviousPurchaseList;
    this.rvProfileList = rvProfileList;
    this.tvHintList = tvHintList;
    this.tvPageName = tvPageName;
    this.tvPreviousPurchase = tvPreviousPurchase;
    this.tvReportDesc = tvReportDesc;
    this.tvReportInfo = tvReportInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout parameters are not applied until the view is placed
   * in a container.
   */
  @NonNull
  public static ActivityReportProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same attach-by-hand step as the other holders: bind gets the layout root, and parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityReportProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportProfileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The ten lookups run in a fixed order, and the first null breaks out. For example, if only
    // tvHintList is missing, the first five lookups succeed and id holds R.id.tv_hint_list when
    // the block exits.
    missingId: {
      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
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

      // No lookup happens here because the root itself is reused. This step leaves id unchanged
      // and cannot break out, but the cast throws if the root is not a LinearLayoutCompat.
      LinearLayoutCompat rlEdgeSupportLayer = (LinearLayoutCompat) rootView;

      id = R.id.rvPreviousPurchaseList;
      RecyclerView rvPreviousPurchaseList = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviousPurchaseList == null) {
        break missingId;
      }

      id = R.id.rvProfileList;
      RecyclerView rvProfileList = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileList == null) {
        break missingId;
      }

      // Snake-case ids such as tv_hint_list, tv_report_desc and tv_report_info map to camel-case
      // fields, and the exception message uses the id name.
      id = R.id.tv_hint_list;
      AppCompatTextView tvHintList = ViewBindings.findChildViewById(rootView, id);
      if (tvHintList == null) {
        break missingId;
      }

      id = R.id.tvPageName;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tvPreviousPurchase;
      AppCompatTextView tvPreviousPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousPurchase == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      AppCompatTextView tvReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_info;
      AppCompatTextView tvReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReportInfo == null) {
        break missingId;
      }

      // Both the rootView and rlEdgeSupportLayer arguments receive the same reference.
      return new ActivityReportProfileListBinding((LinearLayoutCompat) rootView, imBack, llHeader,
          materialToolbar, rlEdgeSupportLayer, rvPreviousPurchaseList, rvProfileList, tvHintList,
          tvPageName, tvPreviousPurchase, tvReportDesc, tvReportInfo);
    }
    // In the tvHintList case above, the message would end with com.zalmenex.japa:id/tv_hint_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
