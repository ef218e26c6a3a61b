/*
 * Wraps the views of the activity_mantra_count_challenge layout, whose root is a NestedScrollView,
 * as typed final fields: three edit fields, hint labels, icons, containers, a session toggle and
 * the statistic text views. An instance comes from inflate, which inflates the layout and hands
 * the root to bind, or from bind directly for a tree that already exists. bind looks up 27 child
 * ids in a fixed order and stops at the first one that is absent. The root itself is not looked
 * up: it is cast and stored twice, as rootView and as layMain.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityMantraCountChallengeBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as layMain.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtChallengeName;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final EditText edtDays;

  @NonNull
  public final TextView hintChooseMantra;

  @NonNull
  public final TextView hintCount;

  @NonNull
  public final TextView hintchallenge;

  @NonNull
  public final TextView hintdays;

  @NonNull
  public final TextView hintsession;

  @NonNull
  public final ImageView imageCount;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imagechallenge;

  @NonNull
  public final ImageView imagedays;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layChallenge;

  @NonNull
  public final LinearLayout layChallengeDetail;

  /**
   * Set from the root by a cast instead of an id lookup, so it is never null-checked and always
   * refers to the same view as getRoot.
   */
  @NonNull
  public final NestedScrollView layMain;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final ToggleButton sessionToggle;

  @NonNull
  public final TextView tvAverageCountDay;

  @NonNull
  public final TextView tvAverageCountSession;

  @NonNull
  public final TextView tvCreateChallenge;

  @NonNull
  public final TextView tvDaysCompleted;

  @NonNull
  public final TextView tvDaysRemain;

  @NonNull
  public final TextView tvDoneCount;

  @NonNull
  public final TextView tvHighestCountSession;

  @NonNull
  public final TextView tvPickMantra;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only stores references. Many neighbouring parameters share a type, such as the TextView runs,
   * so reordering these parameters or the argument list in bind still compiles but wires the wrong
   * view to a field.
   */
  private ActivityMantraCountChallengeBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtChallengeName, @NonNull EditText edtCount, @NonNull EditText edtDays,
      @NonNull TextView hintChooseMantra, @NonNull TextView hintCount,
      @NonNull TextView hintchallenge, @NonNull TextView hintdays, @NonNull TextView hintsession,
      @NonNull ImageView imageCount, @NonNull ImageView imageSearch,
      @NonNull ImageView imagechallenge, @NonNull ImageView imagedays, @NonNull ImageView imgClose,
      @NonNull LinearLayout layChallenge, @NonNull LinearLayout layChallengeDetail,
      @NonNull NestedScrollView layMain, @NonNull LinearLayout parentPanel,
      @NonNull ToggleButton sessionToggle, @NonNull TextView tvAverageCountDay,
      @NonNull TextView tvAverageCountSession, @NonNull TextView tvCreateChallenge,
      @NonNull TextView tvDaysCompleted, @NonNull TextView tvDaysRemain,
      @NonNull TextView tvDoneCount, @NonNull TextView tvHighestCountSession,
      @NonNull TextView tvPickMantra, @NonNull TextView tvRemainCount,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.edtChallengeName = edtChallengeName;
    this.edtCount = edtCount;
    this.edtDays = edtDays;
    this.hintChooseMantra = hintChooseMantra;
    this.hintCount = hintCount;
    this.hintchallenge = hintchallenge;
    this.hintdays = hintdays;
    this.hintsession = hintsession;
    this.imageCount = imageCount;
    this.imageSearch = imageSearch;
    this.imagechallenge = imagechallenge;
    this.imagedays = imagedays;
    this.imgClose = imgClose;
    this.layChallenge = layChallenge;
    this.layChallengeDetail = layChallengeDetail;
    this.layMain = layMain;
    this.parentPanel = parentPanel;
    this.sessionToggle = sessionToggle;
    this.tvAverageCountDay = tvAverageCountDay;
    this.tvAverageCountSession = tvAverageCountSession;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvDaysCompleted = tvDaysCompleted;
    this.tvDaysRemain = tvDaysRemain;
    this.tvDoneCount = tvDoneCount;
    this.tvHighestCountSession = tvHighestCountSession;
    this.tvPickMantra = tvPickMantra;
    this.tvRemainCount = tvRemainCount;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMantraCountChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the root element of the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMantraCountChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same result as
    // attaching directly, but keeps the root view in hand for bind.
    View root = inflater.inflate(R.layout.activity_mantra_count_challenge, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMantraCountChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if both edt_count and edt_days are absent, the search leaves the block at
      // edt_count with id still equal to R.id.edt_count, so only that view is named and edt_days
      // is never looked up.
      id = R.id.edt_challenge_name;
      EditText edtChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (edtChallengeName == null) {
        break missingId;
      }

      id = R.id.edt_count;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.edt_days;
      EditText edtDays = ViewBindings.findChildViewById(rootView, id);
      if (edtDays == null) {
        break missingId;
      }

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

      id = R.id.hintchallenge;
      TextView hintchallenge = ViewBindings.findChildViewById(rootView, id);
      if (hintchallenge == null) {
        break missingId;
      }

      id = R.id.hintdays;
      TextView hintdays = ViewBindings.findChildViewById(rootView, id);
      if (hintdays == null) {
        break missingId;
      }

      id = R.id.hintsession;
      TextView hintsession = ViewBindings.findChildViewById(rootView, id);
      if (hintsession == null) {
        break missingId;
      }

      id = R.id.imageCount;
      ImageView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imagechallenge;
      ImageView imagechallenge = ViewBindings.findChildViewById(rootView, id);
      if (imagechallenge == null) {
        break missingId;
      }

      id = R.id.imagedays;
      ImageView imagedays = ViewBindings.findChildViewById(rootView, id);
      if (imagedays == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_challenge;
      LinearLayout layChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layChallenge == null) {
        break missingId;
      }

      id = R.id.lay_challenge_detail;
      LinearLayout layChallengeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layChallengeDetail == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no break can come from this step. A root of any
      // other type throws ClassCastException here, before parentPanel and the later views are
      // checked.
      NestedScrollView layMain = (NestedScrollView) rootView;

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.session_toggle;
      ToggleButton sessionToggle = ViewBindings.findChildViewById(rootView, id);
      if (sessionToggle == null) {
        break missingId;
      }

      id = R.id.tv_average_count_day;
      TextView tvAverageCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageCountDay == null) {
        break missingId;
      }

      id = R.id.tv_average_count_session;
      TextView tvAverageCountSession = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageCountSession == null) {
        break missingId;
      }

      id = R.id.tvCreateChallenge;
      TextView tvCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateChallenge == null) {
        break missingId;
      }

      id = R.id.tv_days_completed;
      TextView tvDaysCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysCompleted == null) {
        break missingId;
      }

      id = R.id.tv_days_remain;
      TextView tvDaysRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysRemain == null) {
        break missingId;
      }

      id = R.id.tv_done_count;
      TextView tvDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCount == null) {
        break missingId;
      }

      id = R.id.tv_highest_count_session;
      TextView tvHighestCountSession = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestCountSession == null) {
        break missingId;
      }

      id = R.id.tvPickMantra;
      TextView tvPickMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvPickMantra == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views. rootView is passed both as the
      // root and, through layMain, as a field.
      return new ActivityMantraCountChallengeBinding((NestedScrollView) rootView, edtChallengeName,
          edtCount, edtDays, hintChooseMantra, hintCount, hintchallenge, hintdays, hintsession,
          imageCount, imageSearch, imagechallenge, imagedays, imgClose, layChallenge,
          layChallengeDetail, layMain, parentPanel, sessionToggle, tvAverageCountDay,
          tvAverageCountSession, tvCreateChallenge, tvDaysCompleted, tvDaysRemain, tvDoneCount,
          tvHighestCountSession, tvPickMantra, tvRemainCount, tvTotalTime);
    }
    // getResourceName returns the package:type/entry form, for example
    // "com.zalmenex.japa:id/edt_count", so the message names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, which keeps every
    // @NonNull field true for each instance that is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
