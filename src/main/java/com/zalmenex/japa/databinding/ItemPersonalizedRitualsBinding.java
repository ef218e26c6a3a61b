/*
 * Wraps the item_personalized_rituals layout, a LinearLayout root holding a card, two images and a
 * text view, and gives typed final references to those four views. Both inflate overloads end in
 * bind, and bind is the only place an instance is built, so every reference is set once
 * construction succeeds. bind looks up each child by id in a fixed order and throws on the first
 * one it cannot find, naming that id. A layout edit that drops or renames one of these ids
 * therefore fails at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemPersonalizedRitualsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRitualsDetails;

  @NonNull
  public final ImageView imgNavigationIcon;

  @NonNull
  public final ImageView imgRitualIcon;

  @NonNull
  public final TextView txtRitualsDetails;

  private ItemPersonalizedRitualsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRitualsDetails, @NonNull ImageView imgNavigationIcon,
      @NonNull ImageView imgRitualIcon, @NonNull TextView txtRitualsDetails) {
    this.rootView = rootView;
    this.cvRitualsDetails = cvRitualsDetails;
    this.imgNavigationIcon = imgNavigationIcon;
    this.imgRitualIcon = imgRitualIcon;
    this.txtRitualsDetails = txtRitualsDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizedRitualsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's own layout_ attributes get no layout
    // params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalizedRitualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent and leaves insertion to the next step; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_personalized_rituals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizedRitualsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break out of this block leaves it at the first
    // missing view, and the message below names that view.
    missingId: {
      id = R.id.cvRitualsDetails;
      CardView cvRitualsDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvRitualsDetails == null) {
        break missingId;
      }

      id = R.id.imgNavigationIcon;
      ImageView imgNavigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationIcon == null) {
        break missingId;
      }

      id = R.id.imgRitualIcon;
      ImageView imgRitualIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRitualIcon == null) {
        break missingId;
      }

      id = R.id.txtRitualsDetails;
      TextView txtRitualsDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRitualsDetails == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ItemPersonalizedRitualsBinding((LinearLayout) rootView, cvRitualsDetails,
          imgNavigationIcon, imgRitualIcon, txtRitualsDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
