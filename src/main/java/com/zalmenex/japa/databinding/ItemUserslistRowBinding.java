/*
 * Binds the item_userslist_row layout, a RelativeLayout row with seven required children: five
 * text views, a RelativeLayout and a CircularImageView. bind looks each one up by id in a fixed
 * order and stops at the first that is absent, throwing a NullPointerException with that id's
 * resource name. Only when all seven resolve does it call the private constructor. inflate creates
 * the views from the resource and delegates to bind, so callers receive either a fully populated
 * binding or an exception.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemUserslistRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout imageHOne;

  @NonNull
  public final CircularImageView imageOne;

  @NonNull
  public final TextView imageTxtOne;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView topH;

  private ItemUserslistRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView add,
      @NonNull TextView date, @NonNull RelativeLayout imageHOne,
      @NonNull CircularImageView imageOne, @NonNull TextView imageTxtOne,
      @NonNull TextView message, @NonNull TextView topH) {
    this.rootView = rootView;
    this.add = add;
    this.date = date;
    this.imageHOne = imageHOne;
    this.imageOne = imageOne;
    this.imageTxtOne = imageTxtOne;
    this.message = message;
    this.topH = topH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserslistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserslistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from adding the row itself. addView
    // below attaches it only when asked, so both paths hand bind the same root.
    View root = inflater.inflate(R.layout.item_userslist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserslistRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in the order add, date, image_h_one, image_one, image_txt_one, message, top_h.
      // For example, a layout lacking both date and message reports date, the earlier one.
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_h_one;
      RelativeLayout imageHOne = ViewBindings.findChildViewById(rootView, id);
      if (imageHOne == null) {
        break missingId;
      }

      id = R.id.image_one;
      // The generic findChildViewById takes CircularImageView from this variable's type. A view
      // with this id of another type fails with a ClassCastException instead of the missing-view
      // message.
      CircularImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_txt_one;
      TextView imageTxtOne = ViewBindings.findChildViewById(rootView, id);
      if (imageTxtOne == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.top_h;
      TextView topH = ViewBindings.findChildViewById(rootView, id);
      if (topH == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, and it runs only after all seven lookups succeed.
      return new ItemUserslistRowBinding((RelativeLayout) rootView, add, date, imageHOne, imageOne,
          imageTxtOne, message, topH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
