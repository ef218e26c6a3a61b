/*
 * Gives typed access to the challenge-detail screen built from
 * R.layout.activity_mantra_challenge_detail: a RelativeLayout root and twenty-one required child
 * views, among them a CircularImageView, a NestedScrollView, a feed RecyclerView and many
 * statistic TextViews. inflate produces the tree, and bind resolves every id before the private
 * constructor stores the views, so a returned binding has no null fields. A layout that lacks any
 * of these ids cannot be bound at all, because bind throws at the first gap it meets.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ActivityMantraChallengeDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the other fields hold views found beneath this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to this type without an explicit check, so a view of some other
   * class under R.id.imageMantra makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CircularImageView imageMantra;

  @NonNull
  public final LinearLayout layChallengeDetail;

  @NonNull
  public final NestedScrollView layMain;

  @NonNull
  public final LinearLayout layOldChallenge;

  @NonNull
  public final LinearLayout layStartRoutine;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final RecyclerView recyclerViewFeed;

  @NonNull
  public final TextView tvAverageCountDay;

  @NonNull
  public final TextView tvAverageCountSession;

  @NonNull
  public final TextView tvAvgCountToGo;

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
  public final TextView tvMantraName;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Parameters come in the same order as the fields and as bind's lookups; adding a view means
   * changing the fields, this signature, the lookup sequence and the constructor call together.
   */
  private ActivityMantraChallengeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView imageMantra, @NonNull LinearLayout layChallengeDetail,
      @NonNull NestedScrollView layMain, @NonNull LinearLayout layOldChallenge,
      @NonNull LinearLayout layStartRoutine, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout parentPanel, @NonNull RecyclerView recyclerViewFeed,
      @NonNull TextView tvAverageCountDay, @NonNull TextView tvAverageCountSession,
      @NonNull TextView tvAvgCountToGo, @NonNull TextView tvChallengeName,
      @NonNull TextView tvCreateChallenge, @NonNull TextView tvDaysCompleted,
      @NonNull TextView tvDaysRemain, @NonNull TextView tvDoneCount,
      @NonNull TextView tvHighestCountSession, @NonNull TextView tvMantraName,
      @NonNull TextView tvOptions, @NonNull TextView tvRemainCount, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.imageMantra = imageMantra;
    this.layChallengeDetail = layChallengeDetail;
    this.layMain = layMain;
    this.layOldChallenge = layOldChallenge;
    this.layStartRoutine = layStartRoutine;
    this.layoutBack = layoutBack;
    this.parentPanel = parentPanel;
    this.recyclerViewFeed = recyclerViewFeed;
    this.tvAverageCountDay = tvAverageCountDay;
    this.tvAverageCountSession = tvAverageCountSession;
    this.tvAvgCountToGo = tvAvgCountToGo;
    this.tvChallengeName = tvChallengeName;
    this.tvCreateChallenge = tvCreateChallenge;
    this.tvDaysCompleted = tvDaysCompleted;
    this.tvDaysRemain = tvDaysRemain;
    this.tvDoneCount = tvDoneCount;
    this.tvHighestCountSession = tvHighestCountSession;
    this.tvMantraName = tvMantraName;
    this.tvOptions = tvOptions;
    this.tvRemainCount = tvRemainCount;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMantraChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMantraChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root rather than parent;
    // parent, if present, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_mantra_challenge_detail, parent, false);
    // When attaching, parent must be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMantraChallengeDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, which skips all remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.imageMantra;
      CircularImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, while the fields always use camelCase:
      // lay_challenge_detail becomes layChallengeDetail and tv_Options becomes tvOptions. Search
      // the layout by the R.id name, not by the field name.
      id = R.id.lay_challenge_detail;
      LinearLayout layChallengeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layChallengeDetail == null) {
        break missingId;
      }

      id = R.id.lay_main;
      // The scroll container is itself a required view; it is looked up by id like the others and
      // typed as NestedScrollView, so a plain ScrollView under this id would fail the assignment.
      NestedScrollView layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_old_challenge;
      LinearLayout layOldChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layOldChallenge == null) {
        break missingId;
      }

      id = R.id.layStartRoutine;
      LinearLayout layStartRoutine = ViewBindings.findChildViewById(rootView, id);
      if (layStartRoutine == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.recyclerViewFeed;
      RecyclerView recyclerViewFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeed == null) {
        break missingId;
      }

      // From here on, eleven of the remaining lookups expect TextViews in a row, so the
      // missing-view message is the main clue to which one a layout change removed.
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

      id = R.id.tv_avg_count_to_go;
      TextView tvAvgCountToGo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCountToGo == null) {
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

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.tv_Options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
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

      // The root must be a RelativeLayout for this cast; a different root type throws a
      // ClassCastException even though every child was found.
      return new ActivityMantraChallengeDetailBinding((RelativeLayout) rootView, imageMantra,
          layChallengeDetail, layMain, layOldChallenge, layStartRoutine, layoutBack, parentPanel,
          recyclerViewFeed, tvAverageCountDay, tvAverageCountSession, tvAvgCountToGo,
          tvChallengeName, tvCreateChallenge, tvDaysCompleted, tvDaysRemain, tvDoneCount,
          tvHighestCountSession, tvMantraName, tvOptions, tvRemainCount, tvTotalTime);
    }
    // getResourceName turns id into its full package:type/name form for the message; if all
    // earlier lookups succeed but tv_total_time is absent, the message ends in id/tv_total_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
