/*
 * Binds the item_select_mantra row, whose root is a SwipeItemLayout from the com.aitsuki.swipe
 * library holding a CardView, ImageViews, LinearLayouts, a RelativeLayout and TextViews. inflate
 * creates the row and passes it to bind, which looks up ten children by id in a fixed order and
 * builds the binding. The root doubles as swipeLayout, while rowView is found by id. A missing
 * child makes bind throw NullPointerException naming that id.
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

public final class ItemSelectMantraBinding implements ViewBinding {
  /**
   * Private root, the same object as swipeLayout; getRoot returns it typed as SwipeItemLayout.
   */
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

  /**
   * Looked up by the id row_view rather than taken from the root.
   */
  @NonNull
  public final RelativeLayout rowView;

  /**
   * Not looked up: bind sets it to the root itself.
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

  private ItemSelectMantraBinding(@NonNull SwipeItemLayout rootView, @NonNull ImageView arrow,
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
  public static ItemSelectMantraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so on request, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMantraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the throw names the first failure; if tv_edit is missing,
    // the seven lookups before it (arrow through tv_delete) succeed and the message names tv_edit.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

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

      // A root of another type fails with ClassCastException here, before tv_delete and the later
      // ids are checked.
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

      // rootView and swipeLayout get the same SwipeItemLayout.
      return new ItemSelectMantraBinding((SwipeItemLayout) rootView, arrow, crdMantra, imageMantra,
          layoutDelete, layoutEdit, rowView, swipeLayout, tvDelete, tvEdit, tvMantraDescription,
          tvMantraName);
    }
    // getResourceName supplies the package:type/entry name of the missing id, and throws
    // Resources.NotFoundException itself if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
