/*
 * Binds the views of the badge-details layout to typed fields so callers need no id lookups of
 * their own. inflate builds R.layout.activity_badge_details and forwards its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves twelve children in a fixed
 * order, takes the root itself as layMain, and either constructs the binding or throws naming the
 * first id not found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityBadgeDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; layMain holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageSplash;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final LinearLayoutCompat layBottomButtons;

  @NonNull
  public final RelativeLayout layClose;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same view getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final RelativeLayout layShare;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUnlockDate;

  /**
   * Stores the already-checked views; being private, it is reachable only from bind, which ensures
   * no argument is null.
   */
  private ActivityBadgeDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageSplash,
      @NonNull AppCompatImageView imgLeft, @NonNull LinearLayoutCompat layBottomButtons,
      @NonNull RelativeLayout layClose, @NonNull RelativeLayout layMain,
      @NonNull RelativeLayout layShare, @NonNull LinearLayout parentPanel,
      @NonNull TextView tvAwardName, @NonNull TextView tvClose, @NonNull TextView tvDescription,
      @NonNull TextView tvShare, @NonNull TextView tvUnlockDate) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageSplash = imageSplash;
    this.imgLeft = imgLeft;
    this.layBottomButtons = layBottomButtons;
    this.layClose = layClose;
    this.layMain = layMain;
    this.layShare = layShare;
    this.parentPanel = parentPanel;
    this.tvAwardName = tvAwardName;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvShare = tvShare;
    this.tvUnlockDate = tvUnlockDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params apply to the root until the caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches LayoutInflater only with attachToParent false, which lets the root's layout
   * params be generated for that parent without adding it. addView then attaches it only when
   * asked, and needs a non-null parent in that case.
   */
  @NonNull
  public static ActivityBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_badge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several views are missing: the first null
   * result stops the block and every later view goes unchecked.
   */
  @NonNull
  public static ActivityBadgeDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageSplash;
      ImageView imageSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageSplash == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.layBottomButtons;
      LinearLayoutCompat layBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layBottomButtons == null) {
        break missingId;
      }

      id = R.id.layClose;
      RelativeLayout layClose = ViewBindings.findChildViewById(rootView, id);
      if (layClose == null) {
        break missingId;
      }

      // Cast rather than searched for, so this step cannot break out; a root of another type
      // throws ClassCastException here before the remaining lookups run.
      RelativeLayout layMain = (RelativeLayout) rootView;

      id = R.id.layShare;
      RelativeLayout layShare = ViewBindings.findChildViewById(rootView, id);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.tvAwardName;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvUnlockDate;
      TextView tvUnlockDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layMain.
      return new ActivityBadgeDetailsBinding((RelativeLayout) rootView, imageClose, imageSplash,
          imgLeft, layBottomButtons, layClose, layMain, layShare, parentPanel, tvAwardName, tvClose,
          tvDescription, tvShare, tvUnlockDate);
    }
    // getResourceName expands the id left by the failed step into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
