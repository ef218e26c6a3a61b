/*
 * Binds the item_language_select layout: a RelativeLayout root that holds a nested RelativeLayout,
 * a check icon and a title, all typed as AppCompat or framework widgets. inflate creates the tree
 * and hands it to bind. bind looks up the three children in order and builds the holder only when
 * all of them exist; otherwise it throws with the missing id's name. laySelecter is a child found
 * by id and is a different view from the root returned by getRoot.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckIcon;

  @NonNull
  public final RelativeLayout laySelecter;

  @NonNull
  public final AppCompatTextView tvLanguageTitle;

  private ItemLanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCheckIcon, @NonNull RelativeLayout laySelecter,
      @NonNull AppCompatTextView tvLanguageTitle) {
    this.rootView = rootView;
    this.ivCheckIcon = ivCheckIcon;
    this.laySelecter = laySelecter;
    this.tvLanguageTitle = tvLanguageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    // Adding the view by hand keeps the returned binding tied to the inflated row. parent must not
    // be null on this path, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivCheckIcon;
      AppCompatImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      // lay_selecter must be a descendant of the root, because the root's own id would not match
      // this child lookup.
      id = R.id.lay_selecter;
      RelativeLayout laySelecter = ViewBindings.findChildViewById(rootView, id);
      if (laySelecter == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      AppCompatTextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      // Each child passed here has already been checked for null, which is what allows the fields
      // to be marked @NonNull.
      return new ItemLanguageSelectBinding((RelativeLayout) rootView, ivCheckIcon, laySelecter,
          tvLanguageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
