/*
 * Wraps the activity_draft_counter layout so callers reach its views through typed final fields
 * instead of repeated ID lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up each required child by ID, casts the root itself to RelativeLayout, and
 * passes everything to the private constructor. Because the constructor is private, every instance
 * in this class comes out of bind, which either returns an instance with every field set or
 * throws.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

@SuppressWarnings("all")
public final class ActivityDraftCounterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object here and in
   * layMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holdToClose;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final AppCompatImageView imgHand;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it is the same RelativeLayout
   * as rootView.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final LinearLayout saveActionButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout tapLay;

  @NonNull
  public final TextView tvCountCurrentUpdate;

  @NonNull
  public final TextView tvCountNext;

  @NonNull
  public final TextView tvCountPrevious;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraNameUpdate;

  @NonNull
  public final TextView tvTimerUpdate;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final TextView txtPlayPauseMantra;

  /**
   * Only stores its arguments and checks none of them, so the non-null guarantee of each field
   * rests on bind having checked every lookup before calling it.
   */
  private ActivityDraftCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout holdToClose, @NonNull ImageView imageMantra,
      @NonNull ImageView imgAnim, @NonNull AppCompatImageView imgHand, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout layMain, @NonNull LinearLayout layTop,
      @NonNull LinearLayout parentPanel, @NonNull LinearLayout saveActionButton,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout tapLay,
      @NonNull TextView tvCountCurrentUpdate, @NonNull TextView tvCountNext,
      @NonNull TextView tvCountPrevious, @NonNull TextView tvMantraDescription,
      @NonNull TextView tvMantraNameUpdate, @NonNull TextView tvTimerUpdate,
      @NonNull AppCompatTextView txtDuration, @NonNull TextView txtPlayPauseMantra) {
    this.rootView = rootView;
    this.holdToClose = holdToClose;
    this.imageMantra = imageMantra;
    this.imgAnim = imgAnim;
    this.imgHand = imgHand;
    this.imgIcon = imgIcon;
    this.layMain = layMain;
    this.layTop = layTop;
    this.parentPanel = parentPanel;
    this.saveActionButton = saveActionButton;
    this.scrollView = scrollView;
    this.tapLay = tapLay;
    this.tvCountCurrentUpdate = tvCountCurrentUpdate;
    this.tvCountNext = tvCountNext;
    this.tvCountPrevious = tvCountPrevious;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraNameUpdate = tvMantraNameUpdate;
    this.tvTimerUpdate = tvTimerUpdate;
    this.txtDuration = txtDuration;
    this.txtPlayPauseMantra = txtPlayPauseMantra;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the returned root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDraftCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards, so bind receives the
    // layout's own root rather than the parent; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_draft_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftCounterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a break leaves the block, it still holds
      // the ID that failed; with several views absent, only the first in this order is reported.
      id = R.id.holdToClose;
      LinearLayout holdToClose = ViewBindings.findChildViewById(rootView, id);
      if (holdToClose == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.img_anim;
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.img_hand;
      // The generic lookup returns whatever type the variable asks for, so if the view under
      // img_hand is not an AppCompatImageView this assignment throws ClassCastException rather
      // than taking the missing-ID path.
      AppCompatImageView imgHand = ViewBindings.findChildViewById(rootView, id);
      if (imgHand == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast is unconditional: if the layout's root is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-view exception below.
      RelativeLayout layMain = (RelativeLayout) rootView;

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.save_action_button;
      LinearLayout saveActionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveActionButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tap_lay;
      RelativeLayout tapLay = ViewBindings.findChildViewById(rootView, id);
      if (tapLay == null) {
        break missingId;
      }

      id = R.id.tvCountCurrentUpdate;
      TextView tvCountCurrentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCurrentUpdate == null) {
        break missingId;
      }

      id = R.id.tvCountNext;
      TextView tvCountNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCountNext == null) {
        break missingId;
      }

      id = R.id.tvCountPrevious;
      TextView tvCountPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPrevious == null) {
        break missingId;
      }

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvMantraNameUpdate;
      TextView tvMantraNameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraNameUpdate == null) {
        break missingId;
      }

      id = R.id.tvTimerUpdate;
      TextView tvTimerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerUpdate == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtPlayPauseMantra;
      TextView txtPlayPauseMantra = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayPauseMantra == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; rootView is cast again here, so the
      // root field and layMain hold one object.
      return new ActivityDraftCounterBinding((RelativeLayout) rootView, holdToClose, imageMantra,
          imgAnim, imgHand, imgIcon, layMain, layTop, parentPanel, saveActionButton, scrollView,
          tapLay, tvCountCurrentUpdate, tvCountNext, tvCountPrevious, tvMantraDescription,
          tvMantraNameUpdate, tvTimerUpdate, txtDuration, txtPlayPauseMantra);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message. For example,
    // if only tvCountNext is absent, the eleven lookups before it succeed, id is left at
    // R.id.tvCountNext, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
