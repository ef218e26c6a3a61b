/*
 * Binds the sattva_link_dialog layout, a LinearLayout root, to four typed children: cancell and
 * linkSattva text views, an image view and the layoutDateOnly container. inflate creates the tree
 * and bind finds each child by id, returning a binding only when none is missing.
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

public final class SattvaLinkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancell;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutDateOnly;

  @NonNull
  public final TextView linkSattva;

  private SattvaLinkDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancell,
      @NonNull ImageView image, @NonNull LinearLayout layoutDateOnly,
      @NonNull TextView linkSattva) {
    this.rootView = rootView;
    this.cancell = cancell;
    this.image = image;
    this.layoutDateOnly = layoutDateOnly;
    this.linkSattva = linkSattva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent and no layout params from a container.
   */
  @NonNull
  public static SattvaLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SattvaLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root; attaching, when requested,
    // happens through addView instead.
    View root = inflater.inflate(R.layout.sattva_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SattvaLinkDialogBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that a break reports the right child.
    int id;
    missingId: {
      id = R.id.cancell;
      TextView cancell = ViewBindings.findChildViewById(rootView, id);
      if (cancell == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutDateOnly;
      LinearLayout layoutDateOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOnly == null) {
        break missingId;
      }

      id = R.id.link_sattva;
      TextView linkSattva = ViewBindings.findChildViewById(rootView, id);
      if (linkSattva == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new SattvaLinkDialogBinding((LinearLayout) rootView, cancell, image, layoutDateOnly,
          linkSattva);
    }
    // Example: a layout lacking link_sattva passes the first three checks, then breaks with id
    // equal to R.id.link_sattva, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
