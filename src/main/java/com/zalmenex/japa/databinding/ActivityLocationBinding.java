/*
 * Binds the activity_location layout, whose root is a RelativeLayout, to six typed fields: a back
 * ImageView, two AppCompatTextView labels and three TextViews. inflate creates the view tree and
 * passes it to bind. bind looks up each child by id in order and throws NullPointerException
 * naming the first one missing; if all are found, it builds the binding through the private
 * constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatTextView txtHeader;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final AppCompatTextView txtSubText;

  /**
   * Private, so only bind creates an instance, and only after all six views have been found.
   */
  private ActivityLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatTextView txtHeader, @NonNull TextView txtLocation, @NonNull TextView txtNext,
      @NonNull TextView txtSkip, @NonNull AppCompatTextView txtSubText) {
    this.rootView = rootView;
    this.back = back;
    this.txtHeader = txtHeader;
    this.txtLocation = txtLocation;
    this.txtNext = txtNext;
    this.txtSkip = txtSkip;
    this.txtSubText = txtSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added with addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break carries the failed id to the error below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      // The result is cast to AppCompatTextView on assignment, so a view with this id of an
      // unrelated class throws ClassCastException here instead of being reported as missing.
      AppCompatTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txtSubText;
      AppCompatTextView txtSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtSubText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot.
      return new ActivityLocationBinding((RelativeLayout) rootView, back, txtHeader, txtLocation,
          txtNext, txtSkip, txtSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
