/*
 * Gives typed access to the dailog_privacy_helper layout: a LinearLayout root with five TextViews
 * named cancell, friends, japaC, me and save. Either inflate overload creates the layout and
 * passes it to bind. bind resolves the ids in that order and constructs the binding only when all
 * five are found, throwing NullPointerException with the first unresolved id otherwise.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class DailogPrivacyHelperBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancell;

  @NonNull
  public final TextView friends;

  @NonNull
  public final TextView japaC;

  @NonNull
  public final TextView me;

  @NonNull
  public final TextView save;

  /**
   * Reachable only from bind, which guarantees that none of the five TextViews is null.
   */
  private DailogPrivacyHelperBinding(@NonNull LinearLayout rootView, @NonNull TextView cancell,
      @NonNull TextView friends, @NonNull TextView japaC, @NonNull TextView me,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.cancell = cancell;
    this.friends = friends;
    this.japaC = japaC;
    this.me = me;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPrivacyHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller is responsible for putting getRoot into a dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPrivacyHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching, when asked, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dailog_privacy_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPrivacyHelperBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // id is updated before every lookup. For example, if cancell, friends and japa_c resolve but
      // me does not, the exception names me and save is skipped.
      id = R.id.cancell;
      TextView cancell = ViewBindings.findChildViewById(rootView, id);
      if (cancell == null) {
        break missingId;
      }

      id = R.id.friends;
      TextView friends = ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }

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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // All five TextViews were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DailogPrivacyHelperBinding((LinearLayout) rootView, cancell, friends, japaC, me,
          save);
    }
    // The failing id is converted to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
