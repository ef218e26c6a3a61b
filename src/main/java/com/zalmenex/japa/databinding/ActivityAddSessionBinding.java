/*
 * Gives typed access to the views of the add-session layout. The inflate methods inflate
 * R.layout.activity_add_session and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves every required child by id. It then either builds an instance
 * holding all of them or throws naming the first id it could not find, so code using the fields
 * needs no null checks of its own.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Instances come only from bind because the constructor is private. Every field is final, so a
 * binding keeps the views found at creation even if the hierarchy changes afterward.
 */
public final class ActivityAddSessionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintChooseMantra;

  @NonNull
  public final TextView hintCount;

  @NonNull
  public final TextView hintStartTime;

  @NonNull
  public final TextView hintTimeDuration;

  @NonNull
  public final AppCompatImageView imageMantra;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Looked up under R.id.img_close, so the field name and the resource id are spelled differently;
   * the same holds for layAddMantra (lay_add_mantra) and tvTitle (tv_title).
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView imgMantra;

  @NonNull
  public final RelativeLayout layAddMantra;

  @NonNull
  public final FrameLayout layImage;

  @NonNull
  public final FrameLayout layoutAddMantra;

  @NonNull
  public final TextView tvAddSession;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPickDuration;

  @NonNull
  public final TextView tvPickMantra;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hintChooseMantra, @NonNull TextView hintCount,
      @NonNull TextView hintStartTime, @NonNull TextView hintTimeDuration,
      @NonNull AppCompatImageView imageMantra, @NonNull ImageView imageSearch,
      @NonNull ImageView imgClose, @NonNull AppCompatImageView imgMantra,
      @NonNull RelativeLayout layAddMantra, @NonNull FrameLayout layImage,
      @NonNull FrameLayout layoutAddMantra, @NonNull TextView tvAddSession, @NonNull TextView tvCount,
      @NonNull TextView tvPickDuration, @NonNull TextView tvPickMantra,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hintChooseMantra = hintChooseMantra;
    this.hintCount = hintCount;
    this.hintStartTime = hintStartTime;
    this.hintTimeDuration = hintTimeDuration;
    this.imageMantra = imageMantra;
    this.imageSearch = imageSearch;
    this.imgClose = imgClose;
    this.imgMantra = imgMantra;
    this.layAddMantra = layAddMantra;
    this.layImage = layImage;
    this.layoutAddMantra = layoutAddMantra;
    this.tvAddSession = tvAddSession;
    this.tvCount = tvCount;
    this.tvPickDuration = tvPickDuration;
    this.tvPickMantra = tvPickMantra;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root gets no container layout params until
   * the caller places it, for example through getRoot().
   */
  @NonNull
  public static ActivityAddSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and attaches by hand afterward, so bind always
   * receives the layout's own root and not the parent that an attaching inflate would return.
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ActivityAddSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views one after another in a fixed order. The first lookup that returns
   * null leaves the labeled block with id still holding that view's id, and no later view is
   * checked.
   */
  @NonNull
  public static ActivityAddSessionBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id so it can be reported below.
    int id;
    missingId: {
      // Each step assigns id before its lookup so the code after the block knows which one failed;
      // e.g. if hintChooseMantra exists but hintCount does not, id is R.id.hintCount at the break.
      id = R.id.hintChooseMantra;
      TextView hintChooseMantra = ViewBindings.findChildViewById(rootView, id);
      if (hintChooseMantra == null) {
        break missingId;
      }

      id = R.id.hintCount;
      TextView hintCount = ViewBindings.findChildViewById(rootView, id);
      if (hintCount == null) {
        break missingId;
      }

      id = R.id.hintStartTime;
      TextView hintStartTime = ViewBindings.findChildViewById(rootView, id);
      if (hintStartTime == null) {
        break missingId;
      }

      id = R.id.hintTimeDuration;
      TextView hintTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (hintTimeDuration == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      AppCompatImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMantra;
      AppCompatImageView imgMantra = ViewBindings.findChildViewById(rootView, id);
      if (imgMantra == null) {
        break missingId;
      }

      id = R.id.lay_add_mantra;
      RelativeLayout layAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layAddMantra == null) {
        break missingId;
      }

      id = R.id.layImage;
      FrameLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.layoutAddMantra;
      FrameLayout layoutAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMantra == null) {
        break missingId;
      }

      id = R.id.tvAddSession;
      TextView tvAddSession = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSession == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPickDuration;
      TextView tvPickDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDuration == null) {
        break missingId;
      }

      id = R.id.tvPickMantra;
      TextView tvPickMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvPickMantra == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException
      // instead if the root is not a RelativeLayout.
      return new ActivityAddSessionBinding((RelativeLayout) rootView, hintChooseMantra, hintCount,
          hintStartTime, hintTimeDuration, imageMantra, imageSearch, imgClose, imgMantra,
          layAddMantra, layImage, layoutAddMantra, tvAddSession, tvCount, tvPickDuration,
          tvPickMantra, tvStartTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames a required view therefore fails here at bind time, not later
    // when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
