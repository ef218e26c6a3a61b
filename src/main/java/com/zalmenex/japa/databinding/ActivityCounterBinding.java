/*
 * Inflates or wraps the activity_counter layout and exposes its RelativeLayout root plus twenty
 * child views as typed final fields. Control runs from either inflate overload into bind, which
 * resolves the children by id one at a time in a fixed order and stops at the first missing one.
 * On success, bind builds the holder through the private constructor. On failure, it turns the
 * last tried id into its resource name and throws a NullPointerException with it. layMain is not
 * looked up: it is the root view itself, so getRoot() and layMain return the same object.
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

public final class ActivityCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holdToClose;

  @NonNull
  public final TextView holdToCloseTxt;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final AppCompatImageView imgHand;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Refers to the same RelativeLayout as rootView; bind assigns the root to both.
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
  public final TextView tvCountCurrent;

  @NonNull
  public final TextView tvCountNext;

  @NonNull
  public final TextView tvCountPrevious;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final TextView txtPlayPauseMantra;

  /**
   * Declared as a plain View, so any widget carrying the viewTap id satisfies the lookup.
   */
  @NonNull
  public final View viewTap;

  private ActivityCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout holdToClose, @NonNull TextView holdToCloseTxt,
      @NonNull ImageView imageMantra, @NonNull ImageView imgAnim, @NonNull AppCompatImageView imgHand,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout layMain, @NonNull LinearLayout layTop,
      @NonNull LinearLayout parentPanel, @NonNull LinearLayout saveActionButton,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout tapLay,
      @NonNull TextView tvCountCurrent, @NonNull TextView tvCountNext,
      @NonNull TextView tvCountPrevious, @NonNull TextView tvMantraDescription,
      @NonNull TextView tvMantraName, @NonNull TextView tvTimer,
      @NonNull AppCompatTextView txtDuration, @NonNull TextView txtPlayPauseMantra,
      @NonNull View viewTap) {
    this.rootView = rootView;
    this.holdToClose = holdToClose;
    this.holdToCloseTxt = holdToCloseTxt;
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
    this.tvCountCurrent = tvCountCurrent;
    this.tvCountNext = tvCountNext;
    this.tvCountPrevious = tvCountPrevious;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.tvTimer = tvTimer;
    this.txtDuration = txtDuration;
    this.txtPlayPauseMantra = txtPlayPauseMantra;
    this.viewTap = viewTap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent, so its layout_
    // size attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_counter, parent, false);
    // The inflater was told not to attach, so the root is added here. This needs a non-null
    // parent, because a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCounterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported after the block.
    int id;
    // The only way out of this block without a break is the return at its end, so the code after
    // the block runs only when a lookup returned null.
    missingId: {
      id = R.id.holdToClose;
      LinearLayout holdToClose = ViewBindings.findChildViewById(rootView, id);
      if (holdToClose == null) {
        break missingId;
      }

      id = R.id.holdToCloseTxt;
      TextView holdToCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (holdToCloseTxt == null) {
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
      // findChildViewById returns whatever type the variable declares, so the cast happens on this
      // assignment. A view with this id that is not an AppCompatImageView throws
      // ClassCastException instead of the missing-id error.
      AppCompatImageView imgHand = ViewBindings.findChildViewById(rootView, id);
      if (imgHand == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // No id is set and no null check is made because the root itself is used. If the layout root
      // is not a RelativeLayout, this cast throws ClassCastException before any later child is
      // checked.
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

      id = R.id.tvCountCurrent;
      TextView tvCountCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCurrent == null) {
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

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are absent: with both tvTimer
      // and viewTap missing, the block breaks here and the message names tvTimer only.
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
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

      id = R.id.viewTap;
      View viewTap = ViewBindings.findChildViewById(rootView, id);
      if (viewTap == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The arguments are positional and many share
      // the TextView type, so swapping two would still compile but bind the wrong views to the
      // fields.
      return new ActivityCounterBinding((RelativeLayout) rootView, holdToClose, holdToCloseTxt,
          imageMantra, imgAnim, imgHand, imgIcon, layMain, layTop, parentPanel, saveActionButton,
          scrollView, tapLay, tvCountCurrent, tvCountNext, tvCountPrevious, tvMantraDescription,
          tvMantraName, tvTimer, txtDuration, txtPlayPauseMantra, viewTap);
    }
    // getResourceName resolves id through the root's Resources; for example, a missing tvTimer
    // yields a message ending in id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
