/*
 * Gives typed, final references to the views of the fragment_home layout, so callers skip repeated
 * findViewById calls and casts. A caller either inflates the layout through inflate, which hands
 * the new tree to bind, or passes an existing tree straight to bind. bind looks up each required
 * ID in a fixed order below the root and stops at the first one not found, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it call the private
 * constructor, which stores each view in a field. The root must itself be a SwipeRefreshLayout,
 * and it is exposed both through getRoot and through the swipeRefresh field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each instance is tied to one view tree and its fields are final, so after that tree is replaced
 * a caller must call bind again and use the new object rather than keep the old one.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as swipeRefresh, because
   * bind passes the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Field types match the variable types in bind, where each lookup result is assigned. So a view
   * of another class under the same ID in the layout fails with ClassCastException inside bind and
   * never reaches this field.
   */
  @NonNull
  public final RelativeLayout cardView;

  /**
   * Every public field is required: removing or renaming its ID in fragment_home makes bind throw
   * for that ID instead of leaving the field null.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerRoutine;

  /**
   * This is the only field typed from the Material components library, so the view under crd_obvi
   * must be a MaterialCardView or a subclass of it.
   */
  @NonNull
  public final MaterialCardView crdObvi;

  @NonNull
  public final FrameLayout frameLayoutNotifications;

  @NonNull
  public final ImageView imageMantra;

  @NonNull
  public final ImageView imageOffline;

  @NonNull
  public final ImageView imageOffline2;

  /**
   * Typed RelativeLayout, not ImageView, so code using it reaches any image only through its
   * children.
   */
  @NonNull
  public final RelativeLayout imageSettings;

  @NonNull
  public final ImageView imgChallenge;

  @NonNull
  public final ImageView imgCurrentStreak;

  @NonNull
  public final ImageView imgInsight;

  @NonNull
  public final ImageView imgInsightIcon;

  @NonNull
  public final ImageView imgJapaCount;

  @NonNull
  public final ImageView imgJapaMins;

  @NonNull
  public final ImageView imgObviBg;

  @NonNull
  public final ImageView imgOvbi;

  @NonNull
  public final ImageView imgRituals;

  @NonNull
  public final LinearLayout layStart;

  @NonNull
  public final LinearLayout layoutChallenges;

  @NonNull
  public final RelativeLayout layoutMantra;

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

  /**
   * The three RecyclerView fields are only stored; this class sets nothing on them, such as an
   * adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewChallenges;

  @NonNull
  public final RecyclerView recyclerViewRituals;

  @NonNull
  public final RecyclerView recyclerViewUpdates;

  /**
   * Not a separate child view: bind fills it by casting the root, so it is the same instance as
   * rootView and as the result of getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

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
  public final TextView tvJapaCount;

  @NonNull
  public final TextView tvJapaMins;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final TextView tvMantraSuggestion;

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
  public final TextView tvRitualHeader;

  @NonNull
  public final TextView tvStartJapa;

  @NonNull
  public final TextView tvViewProgres;

  @NonNull
  public final TextView tvYourInsightsTitle;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull LinearLayout container, @NonNull LinearLayout containerRoutine,
      @NonNull MaterialCardView crdObvi, @NonNull FrameLayout frameLayoutNotifications,
      @NonNull ImageView imageMantra, @NonNull ImageView imageOffline,
      @NonNull ImageView imageOffline2, @NonNull RelativeLayout imageSettings,
      @NonNull ImageView imgChallenge, @NonNull ImageView imgCurrentStreak,
      @NonNull ImageView imgInsight, @NonNull ImageView imgInsightIcon,
      @NonNull ImageView imgJapaCount, @NonNull ImageView imgJapaMins,
      @NonNull ImageView imgObviBg, @NonNull ImageView imgOvbi, @NonNull ImageView imgRituals,
      @NonNull LinearLayout layStart, @NonNull LinearLayout layoutChallenges,
      @NonNull RelativeLayout layoutMantra, @NonNull RelativeLayout layoutOffline,
      @NonNull RelativeLayout layoutOfflineTop, @NonNull LinearLayout layoutOnline,
      @NonNull LinearLayout layoutRituals, @NonNull LinearLayout layoutUpdates,
      @NonNull RecyclerView recyclerViewChallenges, @NonNull RecyclerView recyclerViewRituals,
      @NonNull RecyclerView recyclerViewUpdates, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvChallengesHeader, @NonNull TextView tvChant,
      @NonNull TextView tvCollabration, @NonNull TextView tvCurrentStreak,
      @NonNull TextView tvDate, @NonNull TextView tvJapaCount, @NonNull TextView tvJapaMins,
      @NonNull TextView tvMantraDescription, @NonNull TextView tvMantraName,
      @NonNull TextView tvMantraSuggestion, @NonNull TextView tvNoConnectionSubTitle,
      @NonNull TextView tvNoConnectionSubTitle2, @NonNull TextView tvNoConnectionTitle,
      @NonNull TextView tvNoConnectionTitle2, @NonNull TextView tvNotification,
      @NonNull TextView tvObviCount, @NonNull TextView tvObviDescription,
      @NonNull TextView tvObviSubtitle, @NonNull TextView tvObviTitle,
      @NonNull TextView tvRitualHeader, @NonNull TextView tvStartJapa,
      @NonNull TextView tvViewProgres, @NonNull TextView tvYourInsightsTitle) {
    // Plain stores with no checks; all validation happens in bind before this call.
    this.rootView = rootView;
    this.cardView = cardView;
    this.container = container;
    this.containerRoutine = containerRoutine;
    this.crdObvi = crdObvi;
    this.frameLayoutNotifications = frameLayoutNotifications;
    this.imageMantra = imageMantra;
    this.imageOffline = imageOffline;
    this.imageOffline2 = imageOffline2;
    this.imageSettings = imageSettings;
    this.imgChallenge = imgChallenge;
    this.imgCurrentStreak = imgCurrentStreak;
    this.imgInsight = imgInsight;
    this.imgInsightIcon = imgInsightIcon;
    this.imgJapaCount = imgJapaCount;
    this.imgJapaMins = imgJapaMins;
    this.imgObviBg = imgObviBg;
    this.imgOvbi = imgOvbi;
    this.imgRituals = imgRituals;
    this.layStart = layStart;
    this.layoutChallenges = layoutChallenges;
    this.layoutMantra = layoutMantra;
    this.layoutOffline = layoutOffline;
    this.layoutOfflineTop = layoutOfflineTop;
    this.layoutOnline = layoutOnline;
    this.layoutRituals = layoutRituals;
    this.layoutUpdates = layoutUpdates;
    this.recyclerViewChallenges = recyclerViewChallenges;
    this.recyclerViewRituals = recyclerViewRituals;
    this.recyclerViewUpdates = recyclerViewUpdates;
    this.swipeRefresh = swipeRefresh;
    this.tvChallengesHeader = tvChallengesHeader;
    this.tvChant = tvChant;
    this.tvCollabration = tvCollabration;
    this.tvCurrentStreak = tvCurrentStreak;
    this.tvDate = tvDate;
    this.tvJapaCount = tvJapaCount;
    this.tvJapaMins = tvJapaMins;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.tvMantraSuggestion = tvMantraSuggestion;
    this.tvNoConnectionSubTitle = tvNoConnectionSubTitle;
    this.tvNoConnectionSubTitle2 = tvNoConnectionSubTitle2;
    this.tvNoConnectionTitle = tvNoConnectionTitle;
    this.tvNoConnectionTitle2 = tvNoConnectionTitle2;
    this.tvNotification = tvNotification;
    this.tvObviCount = tvObviCount;
    this.tvObviDescription = tvObviDescription;
    this.tvObviSubtitle = tvObviSubtitle;
    this.tvObviTitle = tvObviTitle;
    this.tvRitualHeader = tvRitualHeader;
    this.tvStartJapa = tvStartJapa;
    this.tvViewProgres = tvViewProgres;
    this.tvYourInsightsTitle = tvYourInsightsTitle;
  }

  /**
   * Return type is narrowed from ViewBinding's View to SwipeRefreshLayout, so callers get the
   * refresh methods without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent ViewGroup until it is
   * added to one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params are generated from it; the
   * inflater's own attach flag is always false. Adding is done by addView afterwards, so
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The add happens before bind, so if a required view is missing, the exception is thrown with
    // the root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as the NullPointerException thrown by bind, since this
    // method does not catch it.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well as one from inflate. The root's type is checked only
   * by a cast partway through the lookups, not up front.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be read after
    // the block.
    int id;
    // Each step writes the next ID into id before looking it up, so after a break id names exactly
    // the view that was missing. Lookups run in this fixed order, so when several views are
    // missing only the first is reported. For example, with both tvDate and tvChant absent,
    // tv_chant is checked before tvDate and is the one named.
    missingId: {
      id = R.id.cardView;
      // findChildViewById searches the views below rootView and yields null when none carries the
      // ID; that null is what sends control out of the block.
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.frameLayoutNotifications;
      FrameLayout frameLayoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutNotifications == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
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

      id = R.id.img_insight;
      ImageView imgInsight = ViewBindings.findChildViewById(rootView, id);
      if (imgInsight == null) {
        break missingId;
      }

      id = R.id.img_insight_icon;
      ImageView imgInsightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInsightIcon == null) {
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

      id = R.id.img_rituals;
      ImageView imgRituals = ViewBindings.findChildViewById(rootView, id);
      if (imgRituals == null) {
        break missingId;
      }

      id = R.id.lay_start;
      LinearLayout layStart = ViewBindings.findChildViewById(rootView, id);
      if (layStart == null) {
        break missingId;
      }

      id = R.id.layoutChallenges;
      LinearLayout layoutChallenges = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallenges == null) {
        break missingId;
      }

      id = R.id.layoutMantra;
      RelativeLayout layoutMantra = ViewBindings.findChildViewById(rootView, id);
      if (layoutMantra == null) {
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

      // No lookup and no null check: the root itself is cast. If fragment_home's root is another
      // view type, this throws ClassCastException. Because the cast sits after the RecyclerView
      // lookups, a tree that both lacks an earlier view and has the wrong root type reports the
      // missing view, not the cast failure.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // The remaining lookups are all TextViews. Their IDs mix underscore and camel-case
      // spellings, as with tv_chant feeding the field tvChant, so each R.id constant must match
      // the layout's spelling, not the field name.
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

      id = R.id.tvMantraSuggestion;
      TextView tvMantraSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraSuggestion == null) {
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

      id = R.id.tvRitualHeader;
      TextView tvRitualHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualHeader == null) {
        break missingId;
      }

      id = R.id.tvStartJapa;
      TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvStartJapa == null) {
        break missingId;
      }

      id = R.id.tv_view_progres;
      TextView tvViewProgres = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProgres == null) {
        break missingId;
      }

      // Last required view; once this passes, every local is non-null and construction can
      // proceed.
      id = R.id.tvYourInsightsTitle;
      TextView tvYourInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourInsightsTitle == null) {
        break missingId;
      }

      // rootView is cast again here instead of reusing swipeRefresh. Both give the same object, so
      // the binding's rootView and swipeRefresh fields are identical.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, cardView, container,
          containerRoutine, crdObvi, frameLayoutNotifications, imageMantra, imageOffline,
          imageOffline2, imageSettings, imgChallenge, imgCurrentStreak, imgInsight, imgInsightIcon,
          imgJapaCount, imgJapaMins, imgObviBg, imgOvbi, imgRituals, layStart, layoutChallenges,
          layoutMantra, layoutOffline, layoutOfflineTop, layoutOnline, layoutRituals, layoutUpdates,
          recyclerViewChallenges, recyclerViewRituals, recyclerViewUpdates, swipeRefresh,
          tvChallengesHeader, tvChant, tvCollabration, tvCurrentStreak, tvDate, tvJapaCount,
          tvJapaMins, tvMantraDescription, tvMantraName, tvMantraSuggestion,
          tvNoConnectionSubTitle, tvNoConnectionSubTitle2, tvNoConnectionTitle,
          tvNoConnectionTitle2, tvNotification, tvObviCount, tvObviDescription, tvObviSubtitle,
          tvObviTitle, tvRitualHeader, tvStartJapa, tvViewProgres, tvYourInsightsTitle);
    }
    // Reached only through a break, so id is the ID whose lookup failed. getResourceName gives the
    // full name, e.g. "com.zalmenex.japa:id/tvDate", which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it. A caller inflating a
    // layout variant that lacks one of these IDs gets it at inflate time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
