/*
 * Wraps the view tree of the activity_rituals_new layout in one object whose final fields point at
 * the views the screen works with, so callers reach them without repeated id searches. Callers
 * either let inflate build the tree from the layout resource or hand an existing tree to bind;
 * both paths end in bind, which looks up every required view and passes them all to the private
 * constructor. If any required view is absent, bind throws instead of returning a partial object,
 * so a returned binding always has every field set. The root RelativeLayout is exposed through
 * getRoot.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot; the class is final and its constructor private, leaving inflate and bind as the only
 * ways to obtain an instance.
 */
public final class ActivityRitualsNewBinding implements ViewBinding {
  /**
   * The top of the tree; bind stores this same object here and in layoutParent, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id card_image, whose snake_case spelling differs from the field name, so
   * search the layout for card_image when renaming or moving it; the same holds for layCard,
   * layDetail and progressLayout.
   */
  @NonNull
  public final CardView cardImage;

  /**
   * Typed SeekBar, and bind's assignment casts the found view to this type, so the layout element
   * under this id must be a SeekBar or a subclass, otherwise bind ends with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final SeekBar horizonetalProgress;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageProgress;

  /**
   * The AppCompat types here and on imgSmallBadge, layDetail, llProgresslayer, llStartButtonLayer,
   * txtDayCount and txtProgress must match the class the inflated view really has, or the cast in
   * bind fails even though the id is present.
   */
  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgSmallBadge;

  /**
   * Found under lay_card.
   */
  @NonNull
  public final RelativeLayout layCard;

  /**
   * Found under lay_detail.
   */
  @NonNull
  public final LinearLayoutCompat layDetail;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBirthForm;

  @NonNull
  public final RelativeLayout layoutDOB;

  @NonNull
  public final LinearLayout layoutJoin;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * Not searched for: bind fills it by casting the root itself, so it is the same view as rootView
   * and the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutRitualProgress;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final LinearLayout llDummyLayer;

  @NonNull
  public final LinearLayoutCompat llProgresslayer;

  @NonNull
  public final LinearLayoutCompat llStartButtonLayer;

  @NonNull
  public final LinearLayout llStartJapa;

  @NonNull
  public final TextView placeHolderLocation;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under progress_layout.
   */
  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnserHeader;

  @NonNull
  public final RelativeLayout rlImageLayer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvBirthFormSubTitle;

  @NonNull
  public final TextView tvBirthFormTitle;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressDay;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvSaveBirthForm;

  @NonNull
  public final TextView tvStartJapa;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleJoin;

  @NonNull
  public final TextView tvTodays;

  @NonNull
  public final TextView tvjoin;

  @NonNull
  public final AppCompatTextView txtDayCount;

  @NonNull
  public final AppCompatTextView txtProgress;

  private ActivityRitualsNewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImage,
      @NonNull SeekBar horizonetalProgress, @NonNull ImageView imageBadge,
      @NonNull ImageView imageMain, @NonNull ImageView imageProgress,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgSmallBadge,
      @NonNull RelativeLayout layCard, @NonNull LinearLayoutCompat layDetail,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutBirthForm,
      @NonNull RelativeLayout layoutDOB, @NonNull LinearLayout layoutJoin,
      @NonNull RelativeLayout layoutLocation, @NonNull LinearLayout layoutMore,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutRitualProgress,
      @NonNull RelativeLayout layoutTime, @NonNull LinearLayout llDummyLayer,
      @NonNull LinearLayoutCompat llProgresslayer,
      @NonNull LinearLayoutCompat llStartButtonLayer, @NonNull LinearLayout llStartJapa,
      @NonNull TextView placeHolderLocation, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAnserHeader, @NonNull RelativeLayout rlImageLayer,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvBirthFormSubTitle, @NonNull TextView tvBirthFormTitle,
      @NonNull TextView tvDOB, @NonNull TextView tvLocation, @NonNull TextView tvMore,
      @NonNull TextView tvProgress, @NonNull TextView tvProgressDay,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvProgressTitle,
      @NonNull TextView tvProgressValue, @NonNull TextView tvSaveBirthForm,
      @NonNull TextView tvStartJapa, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitleJoin,
      @NonNull TextView tvTodays, @NonNull TextView tvjoin,
      @NonNull AppCompatTextView txtDayCount, @NonNull AppCompatTextView txtProgress) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.horizonetalProgress = horizonetalProgress;
    this.imageBadge = imageBadge;
    this.imageMain = imageMain;
    this.imageProgress = imageProgress;
    this.imgBackground = imgBackground;
    this.imgSmallBadge = imgSmallBadge;
    this.layCard = layCard;
    this.layDetail = layDetail;
    this.layoutBack = layoutBack;
    this.layoutBirthForm = layoutBirthForm;
    this.layoutDOB = layoutDOB;
    this.layoutJoin = layoutJoin;
    this.layoutLocation = layoutLocation;
    this.layoutMore = layoutMore;
    this.layoutParent = layoutParent;
    this.layoutRitualProgress = layoutRitualProgress;
    this.layoutTime = layoutTime;
    this.llDummyLayer = llDummyLayer;
    this.llProgresslayer = llProgresslayer;
    this.llStartButtonLayer = llStartButtonLayer;
    this.llStartJapa = llStartJapa;
    this.placeHolderLocation = placeHolderLocation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.rlAnserHeader = rlAnserHeader;
    this.rlImageLayer = rlImageLayer;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.tvBirthFormSubTitle = tvBirthFormSubTitle;
    this.tvBirthFormTitle = tvBirthFormTitle;
    this.tvDOB = tvDOB;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvProgress = tvProgress;
    this.tvProgressDay = tvProgressDay;
    this.tvProgressPercent = tvProgressPercent;
    this.tvProgressTitle = tvProgressTitle;
    this.tvProgressValue = tvProgressValue;
    this.tvSaveBirthForm = tvSaveBirthForm;
    this.tvStartJapa = tvStartJapa;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleJoin = tvTitleJoin;
    this.tvTodays = tvTodays;
    this.tvjoin = tvjoin;
    this.txtDayCount = txtDayCount;
    this.txtProgress = txtProgress;
  }

  /**
   * Returns the outermost view from the layout, the same object as layoutParent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and the tree is
   * returned detached; the caller has to attach getRoot to a window or container itself.
   */
  @NonNull
  public static ActivityRitualsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityRitualsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; passing parent still
    // lets the inflater build LayoutParams for the root from the parent, so the root's layout
    // attributes take effect.
    View root = inflater.inflate(R.layout.activity_rituals_new, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the root has already been
      // added and stays attached to parent.
      parent.addView(root);
    }
    // Shares the lookup and error path with callers that inflated the tree themselves and call
    // bind directly.
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first absent one. For example, if the layout
   * lacks lay_detail but has everything before it, the checks for card_image through lay_card
   * pass, id holds R.id.lay_detail at the break, and the exception message ends with that id's
   * resource name. rootView must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityRitualsNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block lets every failed check jump straight to the shared error code after it;
    // the return at the end of the block is the only way out on success.
    missingId: {
      id = R.id.card_image;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; its generic result is cast to the declared type on assignment.
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Every block below repeats this pattern: set id, look up, break on null. Setting id before
      // the lookup is what lets the error name the right view; a block that skipped it would
      // report the previous view's id instead.
      id = R.id.horizonetalProgress;
      SeekBar horizonetalProgress = ViewBindings.findChildViewById(rootView, id);
      if (horizonetalProgress == null) {
        break missingId;
      }

      id = R.id.imageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.imageMain;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ImageView imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgSmallBadge;
      AppCompatImageView imgSmallBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallBadge == null) {
        break missingId;
      }

      id = R.id.lay_card;
      RelativeLayout layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_detail;
      LinearLayoutCompat layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutBirthForm;
      LinearLayout layoutBirthForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthForm == null) {
        break missingId;
      }

      id = R.id.layoutDOB;
      RelativeLayout layoutDOB = ViewBindings.findChildViewById(rootView, id);
      if (layoutDOB == null) {
        break missingId;
      }

      id = R.id.layoutJoin;
      LinearLayout layoutJoin = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoin == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutMore;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      // The root has no lookup because findChildViewById does not match rootView itself. The cast
      // happens here, after fifteen lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only when those earlier views all exist; otherwise the missing-view
      // error comes first.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutRitualProgress;
      RelativeLayout layoutRitualProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutRitualProgress == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.llDummyLayer;
      LinearLayout llDummyLayer = ViewBindings.findChildViewById(rootView, id);
      if (llDummyLayer == null) {
        break missingId;
      }

      id = R.id.llProgresslayer;
      LinearLayoutCompat llProgresslayer = ViewBindings.findChildViewById(rootView, id);
      if (llProgresslayer == null) {
        break missingId;
      }

      id = R.id.llStartButtonLayer;
      LinearLayoutCompat llStartButtonLayer = ViewBindings.findChildViewById(rootView, id);
      if (llStartButtonLayer == null) {
        break missingId;
      }

      id = R.id.llStartJapa;
      LinearLayout llStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (llStartJapa == null) {
        break missingId;
      }

      id = R.id.placeHolderLocation;
      TextView placeHolderLocation = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAnserHeader;
      RelativeLayout rlAnserHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlAnserHeader == null) {
        break missingId;
      }

      id = R.id.rlImageLayer;
      RelativeLayout rlImageLayer = ViewBindings.findChildViewById(rootView, id);
      if (rlImageLayer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // From here on each lookup is a text view; an id that exists but belongs to an element of
      // another class fails with ClassCastException rather than the missing-view message.
      id = R.id.tvBirthFormSubTitle;
      TextView tvBirthFormSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthFormSubTitle == null) {
        break missingId;
      }

      id = R.id.tvBirthFormTitle;
      TextView tvBirthFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthFormTitle == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressDay;
      TextView tvProgressDay = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDay == null) {
        break missingId;
      }

      id = R.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      id = R.id.tvSaveBirthForm;
      TextView tvSaveBirthForm = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBirthForm == null) {
        break missingId;
      }

      id = R.id.tvStartJapa;
      TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvStartJapa == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitleJoin;
      TextView tvTitleJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJoin == null) {
        break missingId;
      }

      id = R.id.tvTodays;
      TextView tvTodays = ViewBindings.findChildViewById(rootView, id);
      if (tvTodays == null) {
        break missingId;
      }

      id = R.id.tvjoin;
      TextView tvjoin = ViewBindings.findChildViewById(rootView, id);
      if (tvjoin == null) {
        break missingId;
      }

      // txtDayCount and txtProgress are cast to AppCompatTextView, so the inflated view under
      // these ids must be of that class or a subclass, not a plain TextView.
      id = R.id.txtDayCount;
      AppCompatTextView txtDayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDayCount == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      AppCompatTextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // Reached only when all checks pass. The root is cast again for the rootView argument, and
      // layoutParent, made from the same object, goes in its own position, so the binding holds
      // one view in two fields.
      return new ActivityRitualsNewBinding((RelativeLayout) rootView, cardImage,
          horizonetalProgress, imageBadge, imageMain, imageProgress, imgBackground, imgSmallBadge,
          layCard, layDetail, layoutBack, layoutBirthForm, layoutDOB, layoutJoin, layoutLocation,
          layoutMore, layoutParent, layoutRitualProgress, layoutTime, llDummyLayer, llProgresslayer,
          llStartButtonLayer, llStartJapa, placeHolderLocation, progressBar, progressLayout,
          recyclerView, rlAnserHeader, rlImageLayer, scrollView, topLayout, tvBirthFormSubTitle,
          tvBirthFormTitle, tvDOB, tvLocation, tvMore, tvProgress, tvProgressDay,
          tvProgressPercent, tvProgressTitle, tvProgressValue, tvSaveBirthForm, tvStartJapa,
          tvSubTitle, tvTime, tvTitle1, tvTitle2, tvTitleJoin, tvTodays, tvjoin, txtDayCount,
          txtProgress);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into the package:type/entry form so the message names the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; the views already found live only in local variables and are dropped with the failed
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
