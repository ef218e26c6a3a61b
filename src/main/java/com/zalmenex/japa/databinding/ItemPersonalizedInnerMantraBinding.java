/*
 * Binds the inner mantra item layout, a RelativeLayout root holding an arrow image and two text
 * views. Both inflate overloads end in bind, which looks up the three children by ID and throws a
 * NullPointerException naming the first one missing. A built instance therefore never holds a null
 * view.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemPersonalizedInnerMantraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView txtDivider;

  private ItemPersonalizedInnerMantraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvMantraDescription, @NonNull TextView txtDivider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.rlMain = rlMain;
    this.tvMantraDescription = tvMantraDescription;
    this.txtDivider = txtDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizedInnerMantraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalizedInnerMantraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the item, not the parent, reaches bind; when attachToParent is true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_personalized_inner_mantra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizedInnerMantraBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // rlMain is the root itself, not a child: the ID lookup only searches below rootView, so the
      // root is taken by cast. rlMain and getRoot therefore return the same object, and a root of
      // another type throws a ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.txtDivider;
      TextView txtDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtDivider == null) {
        break missingId;
      }

      return new ItemPersonalizedInnerMantraBinding((RelativeLayout) rootView, arrow, rlMain,
          tvMantraDescription, txtDivider);
    }
    // This step never runs for rlMain, which cannot break; id holds arrow, tvMantraDescription or
    // txtDivider, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
