/*
 * Binds the activity_notification_list layout: a LinearLayout root with four required children,
 * among them both a ListView (lstview) and a RecyclerView (recyclernotication). inflate creates
 * the tree, and bind resolves the ids in order, failing with the name of the first one not found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * lstview and recyclernotication are both required, so a layout that drops either one makes bind
   * throw.
   */
  @NonNull
  public final ListView lstview;

  @NonNull
  public final RecyclerView recyclernotication;

  @NonNull
  public final TextView tvEmpty;

  private ActivityNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout back, @NonNull ListView lstview,
      @NonNull RecyclerView recyclernotication, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.back = back;
    this.lstview = lstview;
    this.recyclernotication = recyclernotication;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's LinearLayout root; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    // Requires a non-null parent when true, and the view is added before bind checks its ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // If back and tvEmpty are both missing, back is checked first and is the only id reported.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lstview;
      ListView lstview = ViewBindings.findChildViewById(rootView, id);
      if (lstview == null) {
        break missingId;
      }

      id = R.id.recyclernotication;
      RecyclerView recyclernotication = ViewBindings.findChildViewById(rootView, id);
      if (recyclernotication == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a wrong root type surfaces as
      // ClassCastException only once every id was found.
      return new ActivityNotificationListBinding((LinearLayout) rootView, back, lstview,
          recyclernotication, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
