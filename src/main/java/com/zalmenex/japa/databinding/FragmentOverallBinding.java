/*
 * Binds the fragment_overall layout: a root LinearLayout plus thirty child views, namely fifteen
 * TextViews, four ImageViews, three CircularImageViews, six LinearLayouts, a LinearLayoutCompat
 * and a RecyclerView. inflate creates the tree from the layout resource and hands its root to
 * bind. bind looks up each child by id in a fixed order and, once every lookup succeeds, passes
 * them all to the private constructor. The class itself sets no text, images or adapters; it only
 * holds references. A layout missing any of the thirty ids makes bind throw instead of returning.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class FragmentOverallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the one view not published as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field below is public and final and assigned once in the constructor, so each
   * reference stays the same view for the life of the binding.
   */
  @NonNull
  public final TextView bestSt;

  @NonNull
  public final LinearLayoutCompat cardView;

  @NonNull
  public final TextView currentStk;

  /**
   * Declared as CircularImageView, so the element under that id must be that class or a subclass.
   * Any other view type fails with ClassCastException at the assignment in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final CircularImageView imageMantraO;

  @NonNull
  public final CircularImageView imageMantraT;

  @NonNull
  public final CircularImageView imageMantraTh;

  @NonNull
  public final ImageView imgAwards;

  @NonNull
  public final ImageView imgCurrentStreak;

  @NonNull
  public final ImageView imgJapaCount;

  @NonNull
  public final ImageView imgJapaMins;

  @NonNull
  public final LinearLayout mantralistC;

  @NonNull
  public final LinearLayout mantrasC;

  /**
   * Fields are declared in alphabetical order, so mantrasHThree comes before mantrasHTwo. The
   * constructor parameters and the lookups in bind keep that same order.
   */
  @NonNull
  public final LinearLayout mantrasHOne;

  @NonNull
  public final LinearLayout mantrasHThree;

  @NonNull
  public final LinearLayout mantrasHTwo;

  @NonNull
  public final LinearLayout mantraslist;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView statsTvMonth;

  @NonNull
  public final TextView topMantrasTitle;

  @NonNull
  public final TextView totalCt;

  @NonNull
  public final TextView totalMins;

  @NonNull
  public final TextView tvCountO;

  @NonNull
  public final TextView tvCountT;

  @NonNull
  public final TextView tvCountTh;

  @NonNull
  public final TextView tvMantraO;

  @NonNull
  public final TextView tvMantraT;

  @NonNull
  public final TextView tvMantraTh;

  @NonNull
  public final TextView tvMinsO;

  @NonNull
  public final TextView tvMinsT;

  @NonNull
  public final TextView tvMinsTh;

  /**
   * Parameters are positional and many share a type, so the call in bind must list them in exactly
   * this order. Swapping two TextViews such as tvCountT and tvCountTh would compile and silently
   * bind each field to the other's view.
   */
  private FragmentOverallBinding(@NonNull LinearLayout rootView, @NonNull TextView bestSt,
      @NonNull LinearLayoutCompat cardView, @NonNull TextView currentStk,
      @NonNull CircularImageView imageMantraO, @NonNull CircularImageView imageMantraT,
      @NonNull CircularImageView imageMantraTh, @NonNull ImageView imgAwards,
      @NonNull ImageView imgCurrentStreak, @NonNull ImageView imgJapaCount,
      @NonNull ImageView imgJapaMins, @NonNull LinearLayout mantralistC,
      @NonNull LinearLayout mantrasC, @NonNull LinearLayout mantrasHOne,
      @NonNull LinearLayout mantrasHThree, @NonNull LinearLayout mantrasHTwo,
      @NonNull LinearLayout mantraslist, @NonNull RecyclerView recylerView,
      @NonNull TextView statsTvMonth, @NonNull TextView topMantrasTitle, @NonNull TextView totalCt,
      @NonNull TextView totalMins, @NonNull TextView tvCountO, @NonNull TextView tvCountT,
      @NonNull TextView tvCountTh, @NonNull TextView tvMantraO, @NonNull TextView tvMantraT,
      @NonNull TextView tvMantraTh, @NonNull TextView tvMinsO, @NonNull TextView tvMinsT,
      @NonNull TextView tvMinsTh) {
    this.rootView = rootView;
    this.bestSt = bestSt;
    this.cardView = cardView;
    this.currentStk = currentStk;
    this.imageMantraO = imageMantraO;
    this.imageMantraT = imageMantraT;
    this.imageMantraTh = imageMantraTh;
    this.imgAwards = imgAwards;
    this.imgCurrentStreak = imgCurrentStreak;
    this.imgJapaCount = imgJapaCount;
    this.imgJapaMins = imgJapaMins;
    this.mantralistC = mantralistC;
    this.mantrasC = mantrasC;
    this.mantrasHOne = mantrasHOne;
    this.mantrasHThree = mantrasHThree;
    this.mantrasHTwo = mantrasHTwo;
    this.mantraslist = mantraslist;
    this.recylerView = recylerView;
    this.statsTvMonth = statsTvMonth;
    this.topMantrasTitle = topMantrasTitle;
    this.totalCt = totalCt;
    this.totalMins = totalMins;
    this.tvCountO = tvCountO;
    this.tvCountT = tvCountT;
    this.tvCountTh = tvCountTh;
    this.tvMantraO = tvMantraO;
    this.tvMantraT = tvMantraT;
    this.tvMantraTh = tvMantraTh;
    this.tvMinsO = tvMinsO;
    this.tvMinsT = tvMinsT;
    this.tvMinsTh = tvMinsTh;
  }

  /**
   * Returns the same LinearLayout that bind received, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout root itself, which is what
    // bind expects. The parent, if any, still lends its layout params.
    View root = inflater.inflate(R.layout.fragment_overall, parent, false);
    // Attaching is a separate step that dereferences parent, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id is reassigned
    // before each lookup, so it always names the view being searched for when the jump happened.
    missingId: {
      // Lookups follow the resource entry names in alphabetical order. With both best_st and
      // tvMins_th absent, only best_st is reported, because the first miss ends the search.
      id = R.id.best_st;
      TextView bestSt = ViewBindings.findChildViewById(rootView, id);
      if (bestSt == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayoutCompat cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.current_stk;
      TextView currentStk = ViewBindings.findChildViewById(rootView, id);
      if (currentStk == null) {
        break missingId;
      }

      // Each of these three lookups targets a different id, so the layout must define all of _o,
      // _t and _th. Dropping one makes bind throw even if the other two are present.
      id = R.id.imageMantra_o;
      CircularImageView imageMantraO = ViewBindings.findChildViewById(rootView, id);
      if (imageMantraO == null) {
        break missingId;
      }

      id = R.id.imageMantra_t;
      CircularImageView imageMantraT = ViewBindings.findChildViewById(rootView, id);
      if (imageMantraT == null) {
        break missingId;
      }

      id = R.id.imageMantra_th;
      CircularImageView imageMantraTh = ViewBindings.findChildViewById(rootView, id);
      if (imageMantraTh == null) {
        break missingId;
      }

      id = R.id.img_awards;
      ImageView imgAwards = ViewBindings.findChildViewById(rootView, id);
      if (imgAwards == null) {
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

      id = R.id.mantralist_c;
      LinearLayout mantralistC = ViewBindings.findChildViewById(rootView, id);
      if (mantralistC == null) {
        break missingId;
      }

      id = R.id.mantras_c;
      LinearLayout mantrasC = ViewBindings.findChildViewById(rootView, id);
      if (mantrasC == null) {
        break missingId;
      }

      // _h_three is looked up before _h_two, matching the constructor's argument order, so each
      // LinearLayout lands in the field of the same name.
      id = R.id.mantras_h_one;
      LinearLayout mantrasHOne = ViewBindings.findChildViewById(rootView, id);
      if (mantrasHOne == null) {
        break missingId;
      }

      id = R.id.mantras_h_three;
      LinearLayout mantrasHThree = ViewBindings.findChildViewById(rootView, id);
      if (mantrasHThree == null) {
        break missingId;
      }

      id = R.id.mantras_h_two;
      LinearLayout mantrasHTwo = ViewBindings.findChildViewById(rootView, id);
      if (mantrasHTwo == null) {
        break missingId;
      }

      id = R.id.mantraslist;
      LinearLayout mantraslist = ViewBindings.findChildViewById(rootView, id);
      if (mantraslist == null) {
        break missingId;
      }

      // The RecyclerView is bound like any other child; no adapter or layout manager is set here.
      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.stats_tv_month;
      TextView statsTvMonth = ViewBindings.findChildViewById(rootView, id);
      if (statsTvMonth == null) {
        break missingId;
      }

      id = R.id.top_mantras_title;
      TextView topMantrasTitle = ViewBindings.findChildViewById(rootView, id);
      if (topMantrasTitle == null) {
        break missingId;
      }

      id = R.id.total_ct;
      TextView totalCt = ViewBindings.findChildViewById(rootView, id);
      if (totalCt == null) {
        break missingId;
      }

      id = R.id.total_mins;
      TextView totalMins = ViewBindings.findChildViewById(rootView, id);
      if (totalMins == null) {
        break missingId;
      }

      id = R.id.tvCount_o;
      TextView tvCountO = ViewBindings.findChildViewById(rootView, id);
      if (tvCountO == null) {
        break missingId;
      }

      id = R.id.tvCount_t;
      TextView tvCountT = ViewBindings.findChildViewById(rootView, id);
      if (tvCountT == null) {
        break missingId;
      }

      id = R.id.tvCount_th;
      TextView tvCountTh = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTh == null) {
        break missingId;
      }

      id = R.id.tvMantra_o;
      TextView tvMantraO = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraO == null) {
        break missingId;
      }

      id = R.id.tvMantra_t;
      TextView tvMantraT = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraT == null) {
        break missingId;
      }

      id = R.id.tvMantra_th;
      TextView tvMantraTh = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraTh == null) {
        break missingId;
      }

      id = R.id.tvMins_o;
      TextView tvMinsO = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsO == null) {
        break missingId;
      }

      id = R.id.tvMins_t;
      TextView tvMinsT = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsT == null) {
        break missingId;
      }

      id = R.id.tvMins_th;
      TextView tvMinsTh = ViewBindings.findChildViewById(rootView, id);
      if (tvMinsTh == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout; a root of another type throws ClassCastException instead.
      return new FragmentOverallBinding((LinearLayout) rootView, bestSt, cardView, currentStk,
          imageMantraO, imageMantraT, imageMantraTh, imgAwards, imgCurrentStreak, imgJapaCount,
          imgJapaMins, mantralistC, mantrasC, mantrasHOne, mantrasHThree, mantrasHTwo, mantraslist,
          recylerView, statsTvMonth, topMantrasTitle, totalCt, totalMins, tvCountO, tvCountT,
          tvCountTh, tvMantraO, tvMantraT, tvMantraTh, tvMinsO, tvMinsT, tvMinsTh);
    }
    // getResourceName gives package:type/entry. A missing best_st, for example, yields "Missing
    // required view with ID: com.zalmenex.japa:id/best_st". The id itself is never 0 here, since it
    // comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a layout mismatch must catch that type;
    // nothing is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
