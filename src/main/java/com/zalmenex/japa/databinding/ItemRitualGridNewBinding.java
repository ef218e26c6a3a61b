/*
 * Binds the item_ritual_grid_new view, whose root is a CardView holding a ritual image, a lock
 * image, a title and a subtitle. It has the same four children as the item_ritual_grid binding,
 * but its root is typed as CardView, so getRoot returns CardView. Both inflate overloads end in
 * bind. bind fills every field or throws naming the first missing child.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/** A view binding for {@link CardView} layout (item_ritual_grid_new). */
public final class ItemRitualGridNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageRitual;

  @NonNull
  public final ImageView imageRitualLock;

  @NonNull
  public final TextView tvRitualSubTitle;

  @NonNull
  public final TextView tvRitualTitle;

  private ItemRitualGridNewBinding(@NonNull CardView rootView, @NonNull ImageView imageRitual,
      @NonNull ImageView imageRitualLock, @NonNull TextView tvRitualSubTitle,
      @NonNull TextView tvRitualTitle) {
    this.rootView = rootView;
    this.imageRitual = imageRitual;
    this.imageRitualLock = imageRitualLock;
    this.tvRitualSubTitle = tvRitualSubTitle;
    this.tvRitualTitle = tvRitualTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returned as CardView, so callers can use card methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemRitualGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the returned view is the card itself; addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ritual_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualGridNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Lookups stop at the first null, so id names the earliest missing child in the order below.
    missingId: {
      id = R.id.imageRitual;
      ImageView imageRitual = ViewBindings.findChildViewById(rootView, id);
      if (imageRitual == null) {
        break missingId;
      }

      id = R.id.imageRitualLock;
      ImageView imageRitualLock = ViewBindings.findChildViewById(rootView, id);
      if (imageRitualLock == null) {
        break missingId;
      }

      id = R.id.tvRitualSubTitle;
      TextView tvRitualSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRitualTitle;
      TextView tvRitualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualTitle == null) {
        break missingId;
      }

      // rootView must be a CardView; any other root type throws ClassCastException here.
      return new ItemRitualGridNewBinding((CardView) rootView, imageRitual, imageRitualLock,
          tvRitualSubTitle, tvRitualTitle);
    }
    // The resource name, in package:type/entry form, makes the failure name the layout ID instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
