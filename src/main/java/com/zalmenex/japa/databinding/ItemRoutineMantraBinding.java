/*
 * Maps the item_routine_mantra layout, rooted at a RelativeLayout, to fields for its arrow, image,
 * image frame, rearrange handle, three TextViews and the row itself. inflate creates the row and
 * passes it to bind, which finds the seven children by id, checks each for null and builds the
 * binding. The rowView field is not looked up: bind takes it from the root, so rowView and getRoot
 * return the same object. A missing child ends bind with a NullPointerException naming its id.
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

public final class ItemRoutineMantraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final FrameLayout layImageMantra;

  @NonNull
  public final ImageView rearrange;

  /**
   * Same object as rootView, set from the root rather than found by id.
   */
  @NonNull
  public final RelativeLayout rowView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  private ItemRoutineMantraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView imageMantra, @NonNull FrameLayout layImageMantra,
      @NonNull ImageView rearrange, @NonNull RelativeLayout rowView, @NonNull TextView tvCount,
      @NonNull TextView tvMantraDescription, @NonNull TextView tvMantraName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageMantra = imageMantra;
    this.layImageMantra = layImageMantra;
    this.rearrange = rearrange;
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
  public static ItemRoutineMantraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment and binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; attachment, if asked for, is done by the
    // addView call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_routine_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineMantraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup skips to the throw, with id holding the failed resource; if
    // lay_image_mantra is absent, arrow and imageMantra pass and the error names lay_image_mantra.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.lay_image_mantra;
      FrameLayout layImageMantra = ViewBindings.findChildViewById(rootView, id);
      if (layImageMantra == null) {
        break missingId;
      }

      id = R.id.rearrange;
      ImageView rearrange = ViewBindings.findChildViewById(rootView, id);
      if (rearrange == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException even when later children exist; a missing arrow, imageMantra,
      // lay_image_mantra or rearrange is still reported first.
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

      // rootView and rowView receive the same RelativeLayout here.
      return new ItemRoutineMantraBinding((RelativeLayout) rootView, arrow, imageMantra,
          layImageMantra, rearrange, rowView, tvCount, tvMantraDescription, tvMantraName);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
