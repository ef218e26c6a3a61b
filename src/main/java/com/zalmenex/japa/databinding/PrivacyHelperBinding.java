/*
 * Holds the six required views of R.layout.privacy_helper, three TextViews and three
 * AppCompatImageViews, under a LinearLayout root. Either inflate overload produces the tree and
 * forwards it to bind, the only caller of the private constructor. bind resolves friends,
 * imgCommunity, imgFriends, imgMe, japa_c and me in that order. It stops at the first one not
 * found and reports it through a NullPointerException.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class PrivacyHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friends;

  @NonNull
  public final AppCompatImageView imgCommunity;

  @NonNull
  public final AppCompatImageView imgFriends;

  @NonNull
  public final AppCompatImageView imgMe;

  @NonNull
  public final TextView japaC;

  @NonNull
  public final TextView me;

  /**
   * Every argument has already passed a non-null check in bind.
   */
  private PrivacyHelperBinding(@NonNull LinearLayout rootView, @NonNull TextView friends,
      @NonNull AppCompatImageView imgCommunity, @NonNull AppCompatImageView imgFriends,
      @NonNull AppCompatImageView imgMe, @NonNull TextView japaC, @NonNull TextView me) {
    this.rootView = rootView;
    this.friends = friends;
    this.imgCommunity = imgCommunity;
    this.imgFriends = imgFriends;
    this.imgMe = imgMe;
    this.japaC = japaC;
    this.me = me;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout parameters are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, not the parent.
    View root = inflater.inflate(R.layout.privacy_helper, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyHelperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.friends;
      // Each lookup searches the root's children, not the root itself, so the root's own id never
      // satisfies a lookup.
      TextView friends = ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.imgCommunity;
      AppCompatImageView imgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (imgCommunity == null) {
        break missingId;
      }

      id = R.id.imgFriends;
      AppCompatImageView imgFriends = ViewBindings.findChildViewById(rootView, id);
      if (imgFriends == null) {
        break missingId;
      }

      id = R.id.imgMe;
      AppCompatImageView imgMe = ViewBindings.findChildViewById(rootView, id);
      if (imgMe == null) {
        break missingId;
      }

      // The resource id uses an underscore (japa_c) while the field is camel-cased, so renaming
      // the id requires changing R.id.japa_c here too.
      id = R.id.japa_c;
      TextView japaC = ViewBindings.findChildViewById(rootView, id);
      if (japaC == null) {
        break missingId;
      }

      id = R.id.me;
      TextView me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout for the cast.
      return new PrivacyHelperBinding((LinearLayout) rootView, friends, imgCommunity, imgFriends,
          imgMe, japaC, me);
    }
    // The full resource name goes into the NullPointerException message, for example
    // "com.zalmenex.japa:id/me".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported: if imgFriends and me were both absent, the message
    // would name imgFriends alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
