/*
 * Binds the fragment_home_new layout to typed view references. inflate builds the view tree from
 * the layout resource. bind walks that tree and looks up each required child by id. The private
 * constructor then stores the found views in public final fields for callers to use. The root must
 * be a SwipeRefreshLayout, and four included sub-layouts are wrapped in their own binding objects
 * rather than exposed as plain views. Nothing is looked up again after construction, and if any
 * required id is absent, bind throws a NullPointerException naming the first missing id, so no
 * binding is returned.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.card.MaterialCardView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, called directly or through inflate, because the constructor is private.
 */
public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out by getRoot; bind fills this and
   * swipeRefresh from the same rootView object, so both fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerRoutine;

  @NonNull
  public final MaterialCardView crdObvi;

  @NonNull
  public final RelativeLayout draftListManageLayout;

  @NonNull
  public final RecyclerView draftListRecyclerView;

  @NonNull
  public final FrameLayout frameLayoutNotifications;

  @NonNull
  public final RelativeLayout headerDraft;

  @NonNull
  public final ImageView imageOffline;

  @NonNull
  public final ImageView imageOffline2;

  @NonNull
  public final RelativeLayout imageSettings;

  @NonNull
  public final ImageView imgAwards;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final ImageView imgChallenge;

  @NonNull
  public final ImageView imgCurrentStreak;

  @NonNull
  public final ImageView imgJapaCount;

  @NonNull
  public final ImageView imgJapaMins;

  @NonNull
  public final ImageView imgObviBg;

  @NonNull
  public final ImageView imgOvbi;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgRituals;

  /**
   * Held as the binding object that CommonTriggerBinding.bind returned for the view found under
   * this id, so callers reach the included children through that object rather than through this
   * class.
   */
  @NonNull
  public final CommonTriggerBinding includeCommonTrigger;

  /**
   * Like includeCommonTrigger, this field and the next two hold sub-bindings built from the views
   * found under their ids, each created by its own class's bind method.
   */
  @NonNull
  public final AddManualSessionBinding includedManualSession;

  @NonNull
  public final ItemReportGridHomePageBinding includedReportPage;

  @NonNull
  public final IncludeDraftStartSessionBinding includedStartSession;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout layoutChallenges;

  @NonNull
  public final RelativeLayout layoutOffline;

  @NonNull
  public final RelativeLayout layoutOfflineTop;

  @NonNull
  public final LinearLayout layoutOnline;

  @NonNull
  public final LinearLayout layoutRituals;

  @NonNull
  public final LinearLayout layoutUpdates;

  @NonNull
  public final RelativeLayout llNoContentLayer;

  @NonNull
  public final TextView manageTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewChallenges;

  @NonNull
  public final RecyclerView recyclerViewRituals;

  @NonNull
  public final RecyclerView recyclerViewUpdates;

  @NonNull
  public final ConstraintLayout reportDashboardItem;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than searching for
   * it; this is public access to the root under its own name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAwards;

  @NonNull
  public final TextView tvChallengesHeader;

  @NonNull
  public final TextView tvChant;

  @NonNull
  public final TextView tvCollabration;

  @NonNull
  public final TextView tvCurrentStreak;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvJapaCount;

  @NonNull
  public final TextView tvJapaMins;

  @NonNull
  public final TextView tvNoConnectionSubTitle;

  @NonNull
  public final TextView tvNoConnectionSubTitle2;

  @NonNull
  public final TextView tvNoConnectionTitle;

  @NonNull
  public final TextView tvNoConnectionTitle2;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvObviCount;

  @NonNull
  public final TextView tvObviDescription;

  @NonNull
  public final TextView tvObviSubtitle;

  @NonNull
  public final TextView tvObviTitle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRitualHeader;

  @NonNull
  public final AppCompatTextView tvTodayTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final TextView tvViewInsights;

  @NonNull
  public final TextView tvViewProgres;

  @NonNull
  public final TextView tvYourInsightsTitle;

  @NonNull
  public final AppCompatTextView txtInsightsButton;

  @NonNull
  public final AppCompatTextView txtInsightsTitle;

  @NonNull
  public final TextView txtSeeAll;

  /**
   * Private so that only bind creates instances; it stores each given reference as is and does no
   * checks of its own, relying on bind to have found every view first. The argument order must
   * match the call in bind exactly, since many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private FragmentHomeNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayoutCompat cardView, @NonNull LinearLayout container,
      @NonNull LinearLayout containerRoutine, @NonNull MaterialCardView crdObvi,
      @NonNull RelativeLayout draftListManageLayout, @NonNull RecyclerView draftListRecyclerView,
      @NonNull FrameLayout frameLayoutNotifications, @NonNull RelativeLayout headerDraft,
      @NonNull ImageView imageOffline, @NonNull ImageView imageOffline2,
      @NonNull RelativeLayout imageSettings, @NonNull ImageView imgAwards,
      @NonNull AppCompatImageView imgBanner, @NonNull ImageView imgChallenge,
      @NonNull ImageView imgCurrentStreak, @NonNull ImageView imgJapaCount,
      @NonNull ImageView imgJapaMins, @NonNull ImageView imgObviBg, @NonNull ImageView imgOvbi,
      @NonNull ImageView imgProfile, @NonNull ImageView imgRituals,
      @NonNull CommonTriggerBinding includeCommonTrigger,
      @NonNull AddManualSessionBinding includedManualSession,
      @NonNull ItemReportGridHomePageBinding includedReportPage,
      @NonNull IncludeDraftStartSessionBinding includedStartSession,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout layoutChallenges,
      @NonNull RelativeLayout layoutOffline, @NonNull RelativeLayout layoutOfflineTop,
      @NonNull LinearLayout layoutOnline, @NonNull LinearLayout layoutRituals,
      @NonNull LinearLayout layoutUpdates, @NonNull RelativeLayout llNoContentLayer,
      @NonNull TextView manageTxt, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewChallenges, @NonNull RecyclerView recyclerViewRituals,
      @NonNull RecyclerView recyclerViewUpdates, @NonNull ConstraintLayout reportDashboardItem,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvAwards,
      @NonNull TextView tvChallengesHeader, @NonNull TextView tvChant,
      @NonNull TextView tvCollabration, @NonNull TextView tvCurrentStreak, @NonNull TextView tvDate,
      @NonNull TextView tvDraft, @NonNull TextView tvInitial, @NonNull TextView tvJapaCount,
      @NonNull TextView tvJapaMins, @NonNull TextView tvNoConnectionSubTitle,
      @NonNull TextView tvNoConnectionSubTitle2, @NonNull TextView tvNoConnectionTitle,
      @NonNull TextView tvNoConnectionTitle2, @NonNull TextView tvNotification,
      @NonNull TextView tvObviCount, @NonNull TextView tvObviDescription,
      @NonNull TextView tvObviSubtitle, @NonNull TextView tvObviTitle, @NonNull TextView tvReport,
      @NonNull TextView tvRitualHeader, @NonNull AppCompatTextView tvTodayTitle,
      @NonNull AppCompatTextView tvUserName, @NonNull TextView tvViewInsights,
      @NonNull TextView tvViewProgres, @NonNull TextView tvYourInsightsTitle,
      @NonNull AppCompatTextView txtInsightsButton, @NonNull AppCompatTextView txtInsightsTitle,
      @NonNull TextView txtSeeAll) {
    // Plain assignments in declaration order with no view access, so construction cannot fail once
    // bind has gathered every argument.
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.containerRoutine = containerRoutine;
    this.crdObvi = crdObvi;
    this.draftListManageLayout = draftListManageLayout;
    this.draftListRecyclerView = draftListRecyclerView;
    this.frameLayoutNotifications = frameLayoutNotifications;
    this.headerDraft = headerDraft;
    this.imageOffline = imageOffline;
    this.imageOffline2 = imageOffline2;
    this.imageSettings = imageSettings;
    this.imgAwards = imgAwards;
    this.imgBanner = imgBanner;
    this.imgChallenge = imgChallenge;
    this.imgCurrentStreak = imgCurrentStreak;
    this.imgJapaCount = imgJapaCount;
    this.imgJapaMins = imgJapaMins;
    this.imgObviBg = imgObviBg;
    this.imgOvbi = imgOvbi;
    this.imgProfile = imgProfile;
    this.imgRituals = imgRituals;
    this.includeCommonTrigger = includeCommonTrigger;
    this.includedManualSession = includedManualSession;
    this.includedReportPage = includedReportPage;
    this.includedStartSession = includedStartSession;
    this.indicator = indicator;
    this.layoutChallenges = layoutChallenges;
    this.layoutOffline = layoutOffline;
    this.layoutOfflineTop = layoutOfflineTop;
    this.layoutOnline = layoutOnline;
    this.layoutRituals = layoutRituals;
    this.layoutUpdates = layoutUpdates;
    this.llNoContentLayer = llNoContentLayer;
    this.manageTxt = manageTxt;
    this.recyclerView = recyclerView;
    this.recyclerViewChallenges = recyclerViewChallenges;
    this.recyclerViewRituals = recyclerViewRituals;
    this.recyclerViewUpdates = recyclerViewUpdates;
    this.reportDashboardItem = reportDashboardItem;
    this.swipeRefresh = swipeRefresh;
    this.tvAwards = tvAwards;
    this.tvChallengesHeader = tvChallengesHeader;
    this.tvChant = tvChant;
    this.tvCollabration = tvCollabration;
    this.tvCurrentStreak = tvCurrentStreak;
    this.tvDate = tvDate;
    this.tvDraft = tvDraft;
    this.tvInitial = tvInitial;
    this.tvJapaCount = tvJapaCount;
    this.tvJapaMins = tvJapaMins;
    this.tvNoConnectionSubTitle = tvNoConnectionSubTitle;
    this.tvNoConnectionSubTitle2 = tvNoConnectionSubTitle2;
    this.tvNoConnectionTitle = tvNoConnectionTitle;
    this.tvNoConnectionTitle2 = tvNoConnectionTitle2;
    this.tvNotification = tvNotification;
    this.tvObviCount = tvObviCount;
    this.tvObviDescription = tvObviDescription;
    this.tvObviSubtitle = tvObviSubtitle;
    this.tvObviTitle = tvObviTitle;
    this.tvReport = tvReport;
    this.tvRitualHeader = tvRitualHeader;
    this.tvTodayTitle = tvTodayTitle;
    this.tvUserName = tvUserName;
    this.tvViewInsights = tvViewInsights;
    this.tvViewProgres = tvViewProgres;
    this.tvYourInsightsTitle = tvYourInsightsTitle;
    this.txtInsightsButton = txtInsightsButton;
    this.txtInsightsTitle = txtInsightsTitle;
    this.txtSeeAll = txtSeeAll;
  }

  /**
   * Returns the root as a SwipeRefreshLayout, a narrower type than ViewBinding's View that a
   * covariant return allows; it is the same instance as swipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // No work is done here, so repeated calls return the same root without any lookup.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, LayoutInflater.inflate returns the
    // parent instead of the new root, and bind would then cast the parent to SwipeRefreshLayout.
    // Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    // Attachment is done by hand afterwards, which gives the same result as attaching during
    // inflation but keeps root pointing at the inflated view. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view still throws after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree; rootView must itself be a SwipeRefreshLayout and must
   * contain every id looked up below, or an exception is thrown instead of a binding being
   * returned.
   */
  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // The labeled block is a shared error exit: each failed lookup breaks out with id still set to
    // the id just tried, and only the final return leaves the block normally. For example, if both
    // cardView and txtSeeAll were absent, the break happens at cardView and txtSeeAll is never
    // looked up, so only cardView is named.
    missingId: {
      // id is set before each lookup, not after, so that when a break happens it holds the missing
      // view's id for the message built after the block.
      id = R.id.cardView;
      // findChildViewById searches beneath rootView and skips rootView itself, returning null when
      // nothing below carries the id; its result is cast to the declared variable type on
      // assignment.
      LinearLayoutCompat cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_routine;
      LinearLayout containerRoutine = ViewBindings.findChildViewById(rootView, id);
      if (containerRoutine == null) {
        break missingId;
      }

      id = R.id.crd_obvi;
      MaterialCardView crdObvi = ViewBindings.findChildViewById(rootView, id);
      if (crdObvi == null) {
        break missingId;
      }

      id = R.id.draftListManageLayout;
      RelativeLayout draftListManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftListManageLayout == null) {
        break missingId;
      }

      id = R.id.draftListRecyclerView;
      RecyclerView draftListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (draftListRecyclerView == null) {
        break missingId;
      }

      id = R.id.frameLayoutNotifications;
      FrameLayout frameLayoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNotifications == null) {
        break missingId;
      }

      id = R.id.headerDraft;
      RelativeLayout headerDraft = ViewBindings.findChildViewById(rootView, id);
      if (headerDraft == null) {
        break missingId;
      }

      id = R.id.imageOffline;
      ImageView imageOffline = ViewBindings.findChildViewById(rootView, id);
      if (imageOffline == null) {
        break missingId;
      }

      id = R.id.imageOffline2;
      ImageView imageOffline2 = ViewBindings.findChildViewById(rootView, id);
      if (imageOffline2 == null) {
        break missingId;
      }

      id = R.id.imageSettings;
      RelativeLayout imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.img_awards;
      ImageView imgAwards = ViewBindings.findChildViewById(rootView, id);
      if (imgAwards == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_challenge;
      ImageView imgChallenge = ViewBindings.findChildViewById(rootView, id);
      if (imgChallenge == null) {
        break missingId;
      }

      id = R.id.img_current_streak;
      ImageView imgCurrentStreak = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentStreak == null) {
        break missingId;
      }

      id = R.id.img_japa_count;
      ImageView imgJapaCount = ViewBindings.findChildViewById(rootView, id);
      if (imgJapaCount == null) {
        break missingId;
      }

      id = R.id.img_japa_mins;
      ImageView imgJapaMins = ViewBindings.findChildViewById(rootView, id);
      if (imgJapaMins == null) {
        break missingId;
      }

      id = R.id.img_obvi_bg;
      ImageView imgObviBg = ViewBindings.findChildViewById(rootView, id);
      if (imgObviBg == null) {
        break missingId;
      }

      id = R.id.img_ovbi;
      ImageView imgOvbi = ViewBindings.findChildViewById(rootView, id);
      if (imgOvbi == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_rituals;
      ImageView imgRituals = ViewBindings.findChildViewById(rootView, id);
      if (imgRituals == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views, and the sub-binding is built only after
      // the null check, so a missing include is reported with this method's message and its own
      // id.
      id = R.id.includeCommonTrigger;
      View includeCommonTrigger = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonTrigger == null) {
        break missingId;
      }
      // Anything CommonTriggerBinding.bind throws is not caught here and leaves this method before
      // any later id is checked.
      CommonTriggerBinding binding_includeCommonTrigger = CommonTriggerBinding.bind(includeCommonTrigger);

      id = R.id.includedManualSession;
      View includedManualSession = ViewBindings.findChildViewById(rootView, id);
      if (includedManualSession == null) {
        break missingId;
      }
      AddManualSessionBinding binding_includedManualSession = AddManualSessionBinding.bind(includedManualSession);

      id = R.id.includedReportPage;
      View includedReportPage = ViewBindings.findChildViewById(rootView, id);
      if (includedReportPage == null) {
        break missingId;
      }
      ItemReportGridHomePageBinding binding_includedReportPage = ItemReportGridHomePageBinding.bind(includedReportPage);

      id = R.id.includedStartSession;
      View includedStartSession = ViewBindings.findChildViewById(rootView, id);
      if (includedStartSession == null) {
        break missingId;
      }
      IncludeDraftStartSessionBinding binding_includedStartSession = IncludeDraftStartSessionBinding.bind(includedStartSession);

      // The found view is cast to ScrollingPagerIndicator on assignment, so an id present on a
      // view of another class fails with ClassCastException here rather than with the missing-view
      // message.
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutChallenges;
      LinearLayout layoutChallenges = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallenges == null) {
        break missingId;
      }

      id = R.id.layoutOffline;
      RelativeLayout layoutOffline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOffline == null) {
        break missingId;
      }

      id = R.id.layoutOfflineTop;
      RelativeLayout layoutOfflineTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfflineTop == null) {
        break missingId;
      }

      id = R.id.layoutOnline;
      LinearLayout layoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnline == null) {
        break missingId;
      }

      id = R.id.layoutRituals;
      LinearLayout layoutRituals = ViewBindings.findChildViewById(rootView, id);
      if (layoutRituals == null) {
        break missingId;
      }

      id = R.id.layoutUpdates;
      LinearLayout layoutUpdates = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdates == null) {
        break missingId;
      }

      id = R.id.llNoContentLayer;
      RelativeLayout llNoContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (llNoContentLayer == null) {
        break missingId;
      }

      id = R.id.manageTxt;
      TextView manageTxt = ViewBindings.findChildViewById(rootView, id);
      if (manageTxt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewChallenges;
      RecyclerView recyclerViewChallenges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChallenges == null) {
        break missingId;
      }

      id = R.id.recyclerViewRituals;
      RecyclerView recyclerViewRituals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRituals == null) {
        break missingId;
      }

      id = R.id.recyclerViewUpdates;
      RecyclerView recyclerViewUpdates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpdates == null) {
        break missingId;
      }

      id = R.id.reportDashboardItem;
      ConstraintLayout reportDashboardItem = ViewBindings.findChildViewById(rootView, id);
      if (reportDashboardItem == null) {
        break missingId;
      }

      // swipeRefresh is not searched for but taken as the root itself, cast to SwipeRefreshLayout;
      // a root of another class fails here with ClassCastException, after all the lookups above
      // have already run.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast in field order; that order matters only in deciding
      // which id is named when several are missing.
      id = R.id.tvAwards;
      TextView tvAwards = ViewBindings.findChildViewById(rootView, id);
      if (tvAwards == null) {
        break missingId;
      }

      id = R.id.tvChallengesHeader;
      TextView tvChallengesHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengesHeader == null) {
        break missingId;
      }

      id = R.id.tv_chant;
      TextView tvChant = ViewBindings.findChildViewById(rootView, id);
      if (tvChant == null) {
        break missingId;
      }

      id = R.id.tv_collabration;
      TextView tvCollabration = ViewBindings.findChildViewById(rootView, id);
      if (tvCollabration == null) {
        break missingId;
      }

      id = R.id.tvCurrentStreak;
      TextView tvCurrentStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStreak == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvJapaCount;
      TextView tvJapaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJapaCount == null) {
        break missingId;
      }

      id = R.id.tvJapaMins;
      TextView tvJapaMins = ViewBindings.findChildViewById(rootView, id);
      if (tvJapaMins == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionSubTitle;
      TextView tvNoConnectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionSubTitle == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionSubTitle2;
      TextView tvNoConnectionSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionTitle;
      TextView tvNoConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tvNoConnectionTitle2;
      TextView tvNoConnectionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnectionTitle2 == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_obvi_count;
      TextView tvObviCount = ViewBindings.findChildViewById(rootView, id);
      if (tvObviCount == null) {
        break missingId;
      }

      id = R.id.tv_obvi_description;
      TextView tvObviDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvObviDescription == null) {
        break missingId;
      }

      id = R.id.tv_obvi_subtitle;
      TextView tvObviSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObviSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_obvi_title;
      TextView tvObviTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObviTitle == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvRitualHeader;
      TextView tvRitualHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualHeader == null) {
        break missingId;
      }

      // This lookup and those for tvUserName, txtInsightsButton and txtInsightsTitle need an
      // AppCompatTextView or a subclass; a plain TextView under the id passes the null check but
      // fails at this assignment with ClassCastException.
      id = R.id.tvTodayTitle;
      AppCompatTextView tvTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvViewInsights;
      TextView tvViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInsights == null) {
        break missingId;
      }

      id = R.id.tv_view_progres;
      TextView tvViewProgres = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProgres == null) {
        break missingId;
      }

      id = R.id.tvYourInsightsTitle;
      TextView tvYourInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourInsightsTitle == null) {
        break missingId;
      }

      id = R.id.txtInsightsButton;
      AppCompatTextView txtInsightsButton = ViewBindings.findChildViewById(rootView, id);
      if (txtInsightsButton == null) {
        break missingId;
      }

      id = R.id.txtInsightsTitle;
      AppCompatTextView txtInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInsightsTitle == null) {
        break missingId;
      }

      // Last required view; getting past this check means every lookup above found a view, so the
      // return below always receives non-null arguments.
      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      // Casts rootView again for the private root field, so rootView and swipeRefresh end up as
      // one object; the arguments follow the constructor's parameters one for one.
      return new FragmentHomeNewBinding((SwipeRefreshLayout) rootView, cardView, container,
          containerRoutine, crdObvi, draftListManageLayout, draftListRecyclerView,
          frameLayoutNotifications, headerDraft, imageOffline, imageOffline2, imageSettings,
          imgAwards, imgBanner, imgChallenge, imgCurrentStreak, imgJapaCount, imgJapaMins,
          imgObviBg, imgOvbi, imgProfile, imgRituals, binding_includeCommonTrigger,
          binding_includedManualSession, binding_includedReportPage, binding_includedStartSession,
          indicator, layoutChallenges, layoutOffline, layoutOfflineTop, layoutOnline,
          layoutRituals, layoutUpdates, llNoContentLayer, manageTxt, recyclerView,
          recyclerViewChallenges, recyclerViewRituals, recyclerViewUpdates, reportDashboardItem,
          swipeRefresh, tvAwards, tvChallengesHeader, tvChant, tvCollabration, tvCurrentStreak,
          tvDate, tvDraft, tvInitial, tvJapaCount, tvJapaMins, tvNoConnectionSubTitle,
          tvNoConnectionSubTitle2, tvNoConnectionTitle, tvNoConnectionTitle2, tvNotification,
          tvObviCount, tvObviDescription, tvObviSubtitle, tvObviTitle, tvReport, tvRitualHeader,
          tvTodayTitle, tvUserName, tvViewInsights, tvViewProgres, tvYourInsightsTitle,
          txtInsightsButton, txtInsightsTitle, txtSeeAll);
    }
    // Reached only through a break. getResourceName turns the stored int id into its full resource
    // name, such as <package>:id/tvDate when tvDate is the one missing, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly built binding; nothing is caught or retried here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
