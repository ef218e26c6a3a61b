/*
 * Gives typed access to the item_journal_time_list row: one image and two text views inside a
 * LinearLayout root. Callers either inflate a new row, optionally adding it to a parent, or call
 * bind on an existing view. Both paths end in bind, which finds the three children by id in a
 * fixed order and throws on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemJournalTimeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final TextView tvStartEndTime;

  private ItemJournalTimeListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMantra, @NonNull TextView tvMantraName,
      @NonNull TextView tvStartEndTime) {
    this.rootView = rootView;
    this.imageMantra = imageMantra;
    this.tvMantraName = tvMantraName;
    this.tvStartEndTime = tvStartEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the XML root are not turned into
    // layout parameters until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_journal_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalTimeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageMantra;
      // findChildViewById searches below rootView, not rootView itself, so each of these ids must
      // belong to a descendant view.
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.tv_mantra_name;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.tv_start_end_time;
      TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEndTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemJournalTimeListBinding((LinearLayout) rootView, imageMantra, tvMantraName,
          tvStartEndTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
