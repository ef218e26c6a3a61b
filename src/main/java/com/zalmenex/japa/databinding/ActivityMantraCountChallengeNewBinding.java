/*
 * Binds the views of the mantra count challenge layout to typed fields, so callers can reach them
 * without looking up ids. Callers get an instance by inflating the layout through either inflate
 * method, both of which end in bind, or by calling bind on a view tree they already hold. bind
 * checks the 32 child views in a fixed order and throws on the first one that is absent, so a
 * returned instance holds a non-null reference in every field. All fields are final and set once
 * by the private constructor, and only bind calls it.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

/**
 * Implements ViewBinding, so getRoot gives the single view a caller shows or adds to a container.
 */
public final class ActivityMantraCountChallengeNewBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; bind casts the passed root to
   * RelativeLayout, so a root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * The view found under imageMantra's id must be the project's CircularImageView, or the implicit
   * cast in bind throws ClassCastException instead of reaching its null check.
   */
  @NonNull
  public final CircularImageView imageMantra;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imagechallenge;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout layAddMantra;

  @NonNull
  public final LinearLayout layChallenge;

  @NonNull
  public final LinearLayout layChallengeDetail;

  @NonNull
  public final FrameLayout layImage;

  @NonNull
  public final NestedScrollView layMain;

  @NonNull
  public final FrameLayout layoutAddMantra;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final ToggleButton sessionToggle;

  @NonNull
  public final TextView tvAverageCountDay;

  @NonNull
  public final TextView tvAverageCountSession;

  @NonNull
  public final TextView tvChallengeName;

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
  public final TextView tvPickMantraName;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only stores references; the non-null guarantee comes from bind, which checks each view before
   * calling here.
   */
  private ActivityMantraCountChallengeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtChallengeName, @NonNull EditText edtCount, @NonNull EditText edtDays,
      @NonNull TextView hintChooseMantra, @NonNull TextView hintCount,
      @NonNull TextView hintchallenge, @NonNull TextView hintdays, @NonNull TextView hintsession,
      @NonNull CircularImageView imageMantra, @NonNull ImageView imageSearch,
      @NonNull ImageView imagechallenge, @NonNull ImageView imgClose,
      @NonNull RelativeLayout layAddMantra, @NonNull LinearLayout layChallenge,
      @NonNull LinearLayout layChallengeDetail, @NonNull FrameLayout layImage,
      @NonNull NestedScrollView layMain, @NonNull FrameLayout layoutAddMantra,
      @NonNull LinearLayout parentPanel, @NonNull ToggleButton sessionToggle,
      @NonNull TextView tvAverageCountDay, @NonNull TextView tvAverageCountSession,
      @NonNull TextView tvChallengeName, @NonNull TextView tvCreateChallenge,
      @NonNull TextView tvDaysCompleted, @NonNull TextView tvDaysRemain,
      @NonNull TextView tvDoneCount, @NonNull TextView tvHighestCountSession,
      @NonNull TextView tvPickMantra, @NonNull TextView tvPickMantraName,
      @NonNull TextView tvRemainCount, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.edtChallengeName = edtChallengeName;
    this.edtCount = edtCount;
    this.edtDays = edtDays;
    this.hintChooseMantra = hintChooseMantra;
    this.hintCount = hintCount;
    this.hintchallenge = hintchallenge;
    this.hintdays = hintdays;
    this.hintsession = hintsession;
    this.imageMantra = imageMantra;
    this.imageSearch = imageSearch;
    this.imagechallenge = imagechallenge;
    this.imgClose = imgClose;
    this.layAddMantra = layAddMantra;
    this.layChallenge = layChallenge;
    this.layChallengeDetail = layChallengeDetail;
    this.layImage = layImage;
    this.layMain = layMain;
    this.layoutAddMantra = layoutAddMantra;
    this.parentPanel = parentPanel;
    this.sessionToggle = sessionToggle;
    this.tvAverageCountDay = tvAverageCountDay;
    this.tvAverageCountSession = tvAverageCountSession;
    this.tvChallengeName = tvChallengeName;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvDaysCompleted = tvDaysCompleted;
    this.tvDaysRemain = tvDaysRemain;
    this.tvDoneCount = tvDoneCount;
    this.tvHighestCountSession = tvHighestCountSession;
    this.tvPickMantra = tvPickMantra;
    this.tvPickMantraName = tvPickMantraName;
    this.tvRemainCount = tvRemainCount;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the same RelativeLayout passed to bind, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container, and the view is left unattached.
   */
  @NonNull
  public static ActivityMantraCountChallengeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityMantraCountChallengeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps it from
    // attaching.
    View root = inflater.inflate(R.layout.activity_mantra_count_challenge_new, parent, false);
    // The add happens here rather than in the inflater because an attaching inflate returns parent
    // instead of the layout's own root, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as for any tree handed to bind, so a layout lacking one of the ids
    // surfaces here as an exception.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order; success returns a binding, and
   * any failure leaves the labeled block to reach the throw.
   */
  @NonNull
  public static ActivityMantraCountChallengeNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so the code after the block can name the absent view;
      // with the order reversed, the message would report the previous id.
      id = R.id.edt_challenge_name;
      // findChildViewById returns a generic type, so the result is cast to EditText at this
      // assignment; a view of another class under this id throws ClassCastException.
      EditText edtChallengeName = ViewBindings.findChildViewById(rootView, id);
      // A null stops the checks, so the remaining views are not looked up and only the first
      // absent id is reported, even if several are absent.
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

      id = R.id.imageMantra;
      CircularImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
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

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lay_add_mantra;
      RelativeLayout layAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layAddMantra == null) {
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

      id = R.id.layImage;
      FrameLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.lay_main;
      NestedScrollView layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layoutAddMantra;
      FrameLayout layoutAddMantra = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMantra == null) {
        break missingId;
      }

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

      id = R.id.tvChallengeName;
      TextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeName == null) {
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

      id = R.id.tvPickMantraName;
      TextView tvPickMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickMantraName == null) {
        break missingId;
      }

      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      // This is the last check; once tv_total_time is found, all 32 references are non-null and
      // the constructor can run.
      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of the wrong type with all
      // children present fails here with ClassCastException, not with the missing-view message.
      return new ActivityMantraCountChallengeNewBinding((RelativeLayout) rootView, edtChallengeName,
          edtCount, edtDays, hintChooseMantra, hintCount, hintchallenge, hintdays, hintsession,
          imageMantra, imageSearch, imagechallenge, imgClose, layAddMantra, layChallenge,
          layChallengeDetail, layImage, layMain, layoutAddMantra, parentPanel, sessionToggle,
          tvAverageCountDay, tvAverageCountSession, tvChallengeName, tvCreateChallenge,
          tvDaysCompleted, tvDaysRemain, tvDoneCount, tvHighestCountSession, tvPickMantra,
          tvPickMantraName, tvRemainCount, tvTotalTime);
    }
    // Reached only through a break, with id holding the first absent view's id; getResourceName
    // gives its package:type/entry name, so a missing edt_count yields a message ending in
    // ":id/edt_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the absent view here means callers see the failure at inflate or bind time rather
    // than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
