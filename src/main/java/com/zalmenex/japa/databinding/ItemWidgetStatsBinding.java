/*
 * Binds item_widget_stats, whose RelativeLayout root holds eleven required child views: a refresh
 * image, three layouts, a progress bar and six text views. A twelfth field, layWidget, is the root
 * itself. inflate creates the tree and hands its root to bind. bind resolves each child by id in
 * declaration order and throws a NullPointerException naming the first missing one. The private
 * constructor is reached only after every lookup succeeds, so callers can use any field without
 * null checks.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemWidgetStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RelativeLayout layHeader;

  @NonNull
  public final LinearLayout layRefresh;

  @NonNull
  public final RelativeLayout layWidget;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final ProgressBar pbWidget;

  @NonNull
  public final TextView tvCurrentStreak;

  @NonNull
  public final TextView tvJapaCount;

  @NonNull
  public final TextView tvJapaMins;

  @NonNull
  public final TextView tvRefreshtime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtError;

  /**
   * Takes the root plus twelve views. bind passes the same object as rootView and as layWidget.
   */
  private ItemWidgetStatsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRefresh,
      @NonNull RelativeLayout layHeader, @NonNull LinearLayout layRefresh,
      @NonNull RelativeLayout layWidget, @NonNull LinearLayout layoutStats,
      @NonNull ProgressBar pbWidget, @NonNull TextView tvCurrentStreak,
      @NonNull TextView tvJapaCount, @NonNull TextView tvJapaMins,
      @NonNull TextView tvRefreshtime, @NonNull TextView tvTitle, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.layHeader = layHeader;
    this.layRefresh = layRefresh;
    this.layWidget = layWidget;
    this.layoutStats = layoutStats;
    this.pbWidget = pbWidget;
    this.tvCurrentStreak = tvCurrentStreak;
    this.tvJapaCount = tvJapaCount;
    this.tvJapaMins = tvJapaMins;
    this.tvRefreshtime = tvRefreshtime;
    this.tvTitle = tvTitle;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated detached, and attachment is decided below, so bind always receives
    // the freshly inflated root.
    View root = inflater.inflate(R.layout.item_widget_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The first failing lookup decides the message. With img_refresh and txt_error both missing,
      // only img_refresh is reported, because the block exits before txt_error is tried.
      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.lay_header;
      RelativeLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.lay_refresh;
      LinearLayout layRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layRefresh == null) {
        break missingId;
      }

      // Unlike the entries around it, layWidget is the root cast rather than a lookup, so it adds
      // no missing-view case. A root that is not a RelativeLayout throws a ClassCastException
      // here, after the first three ids have already been checked.
      RelativeLayout layWidget = (RelativeLayout) rootView;

      id = R.id.layout_stats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.pb_widget;
      ProgressBar pbWidget = ViewBindings.findChildViewById(rootView, id);
      if (pbWidget == null) {
        break missingId;
      }

      id = R.id.tvCurrentStreak;
      TextView tvCurrentStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStreak == null) {
        break missingId;
      }

      id = R.id.tvJapaCount;
      TextView tvJapaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJapaCount == null) {
        break missingId;
      }

      id = R.id.tvJapaMins;
      TextView tvJapaMins = ViewBindings.findChildViewById(rootView, id);
      if (tvJapaMins == null) {
        break missingId;
      }

      // Ids mix underscore and camel-case forms, as with tv_refreshtime here and tvJapaMins above.
      // Each lookup uses the R.id name exactly as the layout declares it.
      id = R.id.tv_refreshtime;
      TextView tvRefreshtime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshtime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // This cast repeats the one made for layWidget, so it cannot fail once execution gets this
      // far.
      return new ItemWidgetStatsBinding((RelativeLayout) rootView, imgRefresh, layHeader, layRefresh,
          layWidget, layoutStats, pbWidget, tvCurrentStreak, tvJapaCount, tvJapaMins, tvRefreshtime,
          tvTitle, txtError);
    }
    // For example, a layout without pb_widget gives "Missing required view with ID:
    // com.zalmenex.japa:id/pb_widget".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
