/*
 * Gives typed access to the views of the addfriend_dialog layout. Either inflate overload builds
 * the view tree and passes it to bind, which looks up all nine named children and stops at the
 * first one it cannot find. An instance is created only after every lookup succeeds, so each
 * public field is non-null for as long as the object lives. The root has to be a LinearLayout,
 * because bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class AddfriendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFr;

  @NonNull
  public final TextView cancell;

  @NonNull
  public final TextView ch;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView japaCt;

  @NonNull
  public final TextView japaMins;

  @NonNull
  public final TextView lastSession;

  @NonNull
  public final LinearLayout layoutDateOnly;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only with views it has
   * already checked.
   */
  private AddfriendDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView addFr,
      @NonNull TextView cancell, @NonNull TextView ch, @NonNull ImageView image,
      @NonNull TextView japaCt, @NonNull TextView japaMins, @NonNull TextView lastSession,
      @NonNull LinearLayout layoutDateOnly, @NonNull TextView name) {
    this.rootView = rootView;
    this.addFr = addFr;
    this.cancell = cancell;
    this.ch = ch;
    this.image = image;
    this.japaCt = japaCt;
    this.japaMins = japaMins;
    this.lastSession = lastSession;
    this.layoutDateOnly = layoutDateOnly;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddfriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are not applied until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddfriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params for the root;
    // attaching is left to the next lines. When attachToParent is true, parent is dereferenced, so
    // it must not be null in that case.
    View root = inflater.inflate(R.layout.addfriend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddfriendDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if add_fr is found but cancell is not, the error names cancell and the remaining
      // seven lookups never run.
      id = R.id.add_fr;
      TextView addFr = ViewBindings.findChildViewById(rootView, id);
      if (addFr == null) {
        break missingId;
      }

      id = R.id.cancell;
      TextView cancell = ViewBindings.findChildViewById(rootView, id);
      if (cancell == null) {
        break missingId;
      }

      id = R.id.ch;
      TextView ch = ViewBindings.findChildViewById(rootView, id);
      if (ch == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.japa_ct;
      TextView japaCt = ViewBindings.findChildViewById(rootView, id);
      if (japaCt == null) {
        break missingId;
      }

      id = R.id.japa_mins;
      TextView japaMins = ViewBindings.findChildViewById(rootView, id);
      if (japaMins == null) {
        break missingId;
      }

      id = R.id.last_session;
      TextView lastSession = ViewBindings.findChildViewById(rootView, id);
      if (lastSession == null) {
        break missingId;
      }

      id = R.id.layoutDateOnly;
      LinearLayout layoutDateOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOnly == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AddfriendDialogBinding((LinearLayout) rootView, addFr, cancell, ch, image, japaCt,
          japaMins, lastSession, layoutDateOnly, name);
    }
    // Turns the failing integer id into its package:type/entry resource name, so the message can
    // say which view could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
