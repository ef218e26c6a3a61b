/*
 * Gives typed access to the thirty-six views of the activity_confirmation layout, including a
 * KonfettiView from the konfetti library, a NestedScrollView and a RecyclerView. The two inflate
 * methods inflate R.layout.activity_confirmation and pass the tree to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves each id in a fixed order and reports the
 * first one it cannot find through a NullPointerException. Otherwise it builds the instance
 * through the private constructor, so every public field is non-null once a binding exists, and
 * getRoot returns the root RelativeLayout for use as a content view or child.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Holds nothing but view references fixed at construction, so a binding stays tied to one inflated
 * tree; inflating again yields a new binding with new views.
 */
public final class ActivityConfirmationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrowed RelativeLayout type, which the cast in bind
   * enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardStats;

  @NonNull
  public final CardView cardStats1;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final FrameLayout flMantraLayer;

  @NonNull
  public final ImageView imageClose;

  /**
   * Typed as AppCompatImageView, like imgBackground, imgScreenShot and imgShare, so the layout
   * elements with those ids must be that class or a subclass; imageClose, imgAnim and imgAnim1
   * only need to be ImageView.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final ImageView imgAnim1;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgScreenShot;

  @NonNull
  public final AppCompatImageView imgShare;

  /**
   * Typed as the library's KonfettiView from its xml package, so the layout must declare that view
   * class under R.id.konfettiView.
   */
  @NonNull
  public final KonfettiView konfettiView;

  /**
   * The name comes from R.id.lay_main with the underscore removed and the next letter upper-cased;
   * imgAnim and imgAnim1 follow the same rule from img_anim and img_anim1.
   */
  @NonNull
  public final NestedScrollView layMain;

  @NonNull
  public final LinearLayout layoutAward;

  @NonNull
  public final LinearLayout layoutDidYouKnow;

  @NonNull
  public final LinearLayout layoutRitual;

  @NonNull
  public final LinearLayout llShareLayer;

  @NonNull
  public final RecyclerView recyclerViewRituals;

  @NonNull
  public final RelativeLayout rlScreenShots;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvMantraName;

  @NonNull
  public final TextView tvRelatedRituals;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDate1;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtSessionTime;

  @NonNull
  public final TextView txtSessionTime1;

  /**
   * Only bind calls this, after every view has passed its null check; the thirty-seven parameters
   * follow the field order, root first.
   */
  private ActivityConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardStats, @NonNull CardView cardStats1, @NonNull LinearLayout container1,
      @NonNull LinearLayout container2, @NonNull FrameLayout flMantraLayer,
      @NonNull ImageView imageClose, @NonNull AppCompatImageView img, @NonNull ImageView imgAnim,
      @NonNull ImageView imgAnim1, @NonNull AppCompatImageView imgBackground,
      @NonNull AppCompatImageView imgScreenShot, @NonNull AppCompatImageView imgShare,
      @NonNull KonfettiView konfettiView, @NonNull NestedScrollView layMain,
      @NonNull LinearLayout layoutAward, @NonNull LinearLayout layoutDidYouKnow,
      @NonNull LinearLayout layoutRitual, @NonNull LinearLayout llShareLayer,
      @NonNull RecyclerView recyclerViewRituals, @NonNull RelativeLayout rlScreenShots,
      @NonNull LinearLayout shareView, @NonNull TextView tvAwardTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvDescription1,
      @NonNull TextView tvMantraName, @NonNull TextView tvRelatedRituals,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTime1,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView txtDate,
      @NonNull TextView txtDate1, @NonNull TextView txtDone, @NonNull TextView txtSessionTime,
      @NonNull TextView txtSessionTime1) {
    // Plain assignment with no checks of its own; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.cardStats = cardStats;
    this.cardStats1 = cardStats1;
    this.container1 = container1;
    this.container2 = container2;
    this.flMantraLayer = flMantraLayer;
    this.imageClose = imageClose;
    this.img = img;
    this.imgAnim = imgAnim;
    this.imgAnim1 = imgAnim1;
    this.imgBackground = imgBackground;
    this.imgScreenShot = imgScreenShot;
    this.imgShare = imgShare;
    this.konfettiView = konfettiView;
    this.layMain = layMain;
    this.layoutAward = layoutAward;
    this.layoutDidYouKnow = layoutDidYouKnow;
    this.layoutRitual = layoutRitual;
    this.llShareLayer = llShareLayer;
    this.recyclerViewRituals = recyclerViewRituals;
    this.rlScreenShots = rlScreenShots;
    this.shareView = shareView;
    this.tvAwardTitle = tvAwardTitle;
    this.tvDescription = tvDescription;
    this.tvDescription1 = tvDescription1;
    this.tvMantraName = tvMantraName;
    this.tvRelatedRituals = tvRelatedRituals;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.txtDate = txtDate;
    this.txtDate1 = txtDate1;
    this.txtDone = txtDone;
    this.txtSessionTime = txtSessionTime;
    this.txtSessionTime1 = txtSessionTime1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, which suits a view passed to
   * setContentView.
   */
  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's root instead of the
    // parent, while a non-null parent still lets the inflater give that root matching layout
    // params; the optional attach follows.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the freshly inflated tree makes bind throw, so this never returns an
    // incomplete binding.
    return bind(root);
  }

  /**
   * Accepts only a tree whose root is a RelativeLayout and whose descendants include all
   * thirty-six ids; otherwise it throws rather than returning.
   */
  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when one fails, it still identifies the missing view
    // outside the labeled block.
    int id;
    // A break from any null check jumps past the return to the error path, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.cardStats;
      // The lookup searches below rootView, not rootView itself; if rootView is not a ViewGroup
      // every lookup returns null, so the first id, cardStats, is the one reported.
      CardView cardStats = ViewBindings.findChildViewById(rootView, id);
      if (cardStats == null) {
        break missingId;
      }

      id = R.id.cardStats1;
      CardView cardStats1 = ViewBindings.findChildViewById(rootView, id);
      if (cardStats1 == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.flMantraLayer;
      FrameLayout flMantraLayer = ViewBindings.findChildViewById(rootView, id);
      if (flMantraLayer == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_anim;
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.img_anim1;
      ImageView imgAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim1 == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgScreenShot;
      AppCompatImageView imgScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenShot == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      // The generic return type is fixed by this declaration, so a view found under this id that
      // is not a KonfettiView fails with ClassCastException at this assignment rather than
      // producing null.
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.lay_main;
      NestedScrollView layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layoutAward;
      LinearLayout layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
        break missingId;
      }

      id = R.id.layoutDidYouKnow;
      LinearLayout layoutDidYouKnow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDidYouKnow == null) {
        break missingId;
      }

      id = R.id.layoutRitual;
      LinearLayout layoutRitual = ViewBindings.findChildViewById(rootView, id);
      if (layoutRitual == null) {
        break missingId;
      }

      id = R.id.llShareLayer;
      LinearLayout llShareLayer = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayer == null) {
        break missingId;
      }

      id = R.id.recyclerViewRituals;
      RecyclerView recyclerViewRituals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRituals == null) {
        break missingId;
      }

      id = R.id.rlScreenShots;
      RelativeLayout rlScreenShots = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenShots == null) {
        break missingId;
      }

      id = R.id.shareView;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.tvAwardTitle;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.tvRelatedRituals;
      TextView tvRelatedRituals = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedRituals == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDate1;
      TextView txtDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate1 == null) {
        break missingId;
      }

      id = R.id.txtDone;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txtSessionTime;
      TextView txtSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionTime == null) {
        break missingId;
      }

      id = R.id.txtSessionTime1;
      // Last lookup; reaching the return below means none of the thirty-six checks broke out.
      TextView txtSessionTime1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSessionTime1 == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only at run time and throws ClassCastException if
      // the layout's root is another view type, even after every child lookup succeeded.
      return new ActivityConfirmationBinding((RelativeLayout) rootView, cardStats, cardStats1,
          container1, container2, flMantraLayer, imageClose, img, imgAnim, imgAnim1, imgBackground,
          imgScreenShot, imgShare, konfettiView, layMain, layoutAward, layoutDidYouKnow, layoutRitual,
          llShareLayer, recyclerViewRituals, rlScreenShots, shareView, tvAwardTitle, tvDescription,
          tvDescription1, tvMantraName, tvRelatedRituals, tvShare, tvTime, tvTime1, tvTitle,
          tvTitle1, txtDate, txtDate1, txtDone, txtSessionTime, txtSessionTime1);
    }
    // Converts the last assigned id into a name of the form package:type/entry, for example
    // com.zalmenex.japa:id/txtDone if that was the first view not found, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
