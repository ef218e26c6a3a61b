/*
 * Holds the views of the item_routine_mantra_old row: a RelativeLayout root with an arrow, a
 * CircularImageView, a FrameLayout and three TextViews. inflate creates the row and always
 * finishes in bind. bind looks up six children by id, takes rowView from the root itself, and
 * throws NullPointerException naming the first child it cannot find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemRoutineMantraOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * bind casts the view with id imageMantra to CircularImageView, so a different view class there
   * fails with ClassCastException.
   */
  @NonNull
  public final CircularImageView imageMantra;

  @NonNull
  public final FrameLayout layImageMantra;

  /**
   * The root cast to RelativeLayout, not a separate child; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rowView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  private ItemRoutineMantraOldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull CircularImageView imageMantra, @NonNull FrameLayout layImageMantra,
      @NonNull RelativeLayout rowView, @NonNull TextView tvCount,
      @NonNull TextView tvMantraDescription, @NonNull TextView tvMantraName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageMantra = imageMantra;
    this.layImageMantra = layImageMantra;
    this.rowView = rowView;
    this.tvCount = tvCount;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineMantraOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineMantraOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case; when attachToParent is true the row is attached by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_routine_mantra_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineMantraOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break carries the current id to the throw; if tvMantraDescription is missing, arrow,
    // imageMantra, lay_image_mantra and tvCount succeed and the message names tvMantraDescription.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      CircularImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.lay_image_mantra;
      FrameLayout layImageMantra = ViewBindings.findChildViewById(rootView, id);
      if (layImageMantra == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the first
      // three lookups but before the TextViews are checked.
      RelativeLayout rowView = (RelativeLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      // The private constructor is reached only here, after every lookup has returned non-null.
      return new ItemRoutineMantraOldBinding((RelativeLayout) rootView, arrow, imageMantra,
          layImageMantra, rowView, tvCount, tvMantraDescription, tvMantraName);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
