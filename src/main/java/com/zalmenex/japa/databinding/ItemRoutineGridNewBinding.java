/*
 * Binds the item_routine_grid_new layout, whose root is a LinearLayoutCompat, to fields for three
 * ImageViews and one TextView. The two inflate overloads create the layout and hand it to bind.
 * bind checks each required child by id in a fixed order and either returns a filled instance or
 * throws NullPointerException naming the first id it could not find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemRoutineGridNewBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayoutCompat; getRoot returns it for use as the item
   * view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgMantra;

  @NonNull
  public final ImageView imgMantraNew;

  @NonNull
  public final TextView tvMantra;

  private ItemRoutineGridNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imgCenter, @NonNull ImageView imgMantra, @NonNull ImageView imgMantraNew,
      @NonNull TextView tvMantra) {
    this.rootView = rootView;
    this.imgCenter = imgCenter;
    this.imgMantra = imgMantra;
    this.imgMantraNew = imgMantraNew;
    this.tvMantra = tvMantra;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added by
    // addView instead, which dereferences parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_routine_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineGridNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break lands at the throw with the id that failed;
    // the resource id img_center is read into the imgCenter field.
    missingId: {
      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.imgMantra;
      ImageView imgMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgMantra == null) {
        break missingId;
      }

      id = R.id.imgMantraNew;
      ImageView imgMantraNew = ViewBindings.findChildViewById(rootView, id);
      if (imgMantraNew == null) {
        break missingId;
      }

      id = R.id.tvMantra;
      TextView tvMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvMantra == null) {
        break missingId;
      }

      return new ItemRoutineGridNewBinding((LinearLayoutCompat) rootView, imgCenter, imgMantra,
          imgMantraNew, tvMantra);
    }
    // If getResourceName cannot resolve the id it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
