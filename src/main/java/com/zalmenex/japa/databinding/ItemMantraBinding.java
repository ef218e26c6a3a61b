/*
 * Binds the item_mantra row, whose root is a SwipeItemLayout. Under it are a CardView, a
 * RelativeLayout row, two image views, four text views and two LinearLayouts. inflate creates the
 * tree and passes the root to bind. bind finds ten children by id in order and takes the swipe
 * layout from the root itself, so getRoot and swipeLayout return the same object. A missing child
 * makes bind throw with that child's resource name rather than return a partial binding.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeItemLayout;
import com.zalmenex.japa.R;

public final class ItemMantraBinding implements ViewBinding {
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView crdMantra;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final RelativeLayout rowView;

  /**
   * Same object as the root, exposed under the layout's own id so callers can reach the swipe
   * container by name.
   */
  @NonNull
  public final SwipeItemLayout swipeLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  private ItemMantraBinding(@NonNull SwipeItemLayout rootView, @NonNull ImageView arrow,
      @NonNull CardView crdMantra, @NonNull ImageView imageMantra,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutEdit,
      @NonNull RelativeLayout rowView, @NonNull SwipeItemLayout swipeLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvMantraDescription,
      @NonNull TextView tvMantraName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.crdMantra = crdMantra;
    this.imageMantra = imageMantra;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.rowView = rowView;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMantraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching is done separately, so the swipe
    // layout, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMantraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // If the layout puts a different widget under crd_mantra, the generic lookup's result fails
      // its cast to CardView at this assignment and throws ClassCastException.
      id = R.id.crd_mantra;
      CardView crdMantra = ViewBindings.findChildViewById(rootView, id);
      if (crdMantra == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.row_view;
      RelativeLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      // The swipe layout is the root itself. findChildViewById would not find it, since it
      // searches only below rootView, so it is cast instead of looked up. This step leaves id
      // unchanged and cannot trigger the missing-view path.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      // rootView and swipeLayout are the same reference, passed once as the private root and once
      // as the public field.
      return new ItemMantraBinding((SwipeItemLayout) rootView, arrow, crdMantra, imageMantra,
          layoutDelete, layoutEdit, rowView, swipeLayout, tvDelete, tvEdit, tvMantraDescription,
          tvMantraName);
    }
    // id is whichever lookup failed. For example, if tv_edit alone is missing, every earlier
    // lookup succeeds and the message names tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
