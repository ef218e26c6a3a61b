/*
 * Holds typed references to the views of the item_draftlist_row layout: one image and two text
 * views under a LinearLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind can also be called directly on a view that was inflated elsewhere. It looks up each
 * required child by id and throws if any is absent, so a returned binding never has an empty
 * field.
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

public final class ItemDraftlistRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMantraName;

  private ItemDraftlistRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMantra,
      @NonNull TextView tvCount, @NonNull TextView tvMantraName) {
    this.rootView = rootView;
    this.imageMantra = imageMantra;
    this.tvCount = tvCount;
    this.tvMantraName = tvMantraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftlistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftlistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can get layout parameters from it, but the row is never
    // attached here. Attaching is a separate step below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_draftlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftlistRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the lookup in progress, so after a break it names the first view that was
    // not found. For example, a layout without tv_count fails at that step and reports that id's
    // resource name.
    missingId: {
      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_mantra_name;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      return new ItemDraftlistRowBinding((LinearLayout) rootView, imageMantra, tvCount,
          tvMantraName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
