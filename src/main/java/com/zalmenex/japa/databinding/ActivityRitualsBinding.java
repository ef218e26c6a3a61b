/*
 * Binds the activity_rituals layout, a screen whose views include two RecyclerViews, a ScrollView,
 * a ProgressBar and many TextViews, to typed fields. inflate creates the tree from the layout and
 * hands its root to bind. bind finds thirty views by id in a fixed order and throws a
 * NullPointerException naming the first one absent; otherwise it builds the binding through the
 * private constructor. The root is exposed twice, through getRoot and through layoutParent, and
 * all fields are final, so a freshly inflated tree needs a new binding.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityRitualsBinding implements ViewBinding {
  /**
   * Same object as layoutParent; bind takes both from the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is required: bind throws rather than leave any of them null.
   */
  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageProgress;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBirthForm;

  @NonNull
  public final RelativeLayout layoutDOB;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMore;

  /**
   * The root itself cast to RelativeLayout, not a child found by id, so changes through this field
   * and through getRoot act on one view.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutRitualProgress;

  @NonNull
  public final RelativeLayout layoutTime;

  /**
   * A separate view from tvLocation; both must be present for bind to succeed.
   */
  @NonNull
  public final TextView placeHolderLocation;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Two distinct RecyclerViews; bind only finds them, so adapters and layout managers are set up
   * by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewToday;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvBirthFormSubTitle;

  @NonNull
  public final TextView tvBirthFormTitle;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvSaveBirthForm;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTodays;

  /**
   * Private, so every binding is made by bind after each argument has been checked against null;
   * the constructor only stores them.
   */
  private ActivityRitualsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBadge,
      @NonNull ImageView imageMain, @NonNull ImageView imageProgress,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutBirthForm,
      @NonNull RelativeLayout layoutDOB, @NonNull RelativeLayout layoutLocation,
      @NonNull LinearLayout layoutMore, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutRitualProgress, @NonNull RelativeLayout layoutTime,
      @NonNull TextView placeHolderLocation, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewToday,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvBirthFormSubTitle, @NonNull TextView tvBirthFormTitle,
      @NonNull TextView tvDOB, @NonNull TextView tvJoin, @NonNull TextView tvLocation,
      @NonNull TextView tvMore, @NonNull TextView tvProgressTitle,
      @NonNull TextView tvProgressValue, @NonNull TextView tvSaveBirthForm,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTodays) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.imageMain = imageMain;
    this.imageProgress = imageProgress;
    this.layoutBack = layoutBack;
    this.layoutBirthForm = layoutBirthForm;
    this.layoutDOB = layoutDOB;
    this.layoutLocation = layoutLocation;
    this.layoutMore = layoutMore;
    this.layoutParent = layoutParent;
    this.layoutRitualProgress = layoutRitualProgress;
    this.layoutTime = layoutTime;
    this.placeHolderLocation = placeHolderLocation;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewToday = recyclerViewToday;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.tvBirthFormSubTitle = tvBirthFormSubTitle;
    this.tvBirthFormTitle = tvBirthFormTitle;
    this.tvDOB = tvDOB;
    this.tvJoin = tvJoin;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvProgressTitle = tvProgressTitle;
    this.tvProgressValue = tvProgressValue;
    this.tvSaveBirthForm = tvSaveBirthForm;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTodays = tvTodays;
  }

  /**
   * Returns the view bind was given, the same object as layoutParent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRitualsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRitualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root is returned; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_rituals, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRitualsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup is a separate search of the tree, thirty of them per call, so bind once and keep
    // the result rather than calling it repeatedly.
    missingId: {
      id = R.id.imageBadge;
      // findChildViewById searches the root's descendants, not the root itself; a view found with
      // this id but of another type throws ClassCastException at this assignment, not the
      // missing-view error.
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

      // No lookup here, so this step can never break out; a root that is not a RelativeLayout
      // throws ClassCastException before any later view is checked.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      // Lookups continue in field order; if both layoutTime and tvTodays are absent, only
      // layoutTime is reported, because the first miss ends the block.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewToday;
      RecyclerView recyclerViewToday = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewToday == null) {
        break missingId;
      }

      // Found by id like the others; because the search covers the whole tree under the root,
      // views nested inside this ScrollView are still reached by their own lookups.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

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

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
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

      // Last check; once it passes, all thirty looked-up views are non-null.
      id = R.id.tvTodays;
      TextView tvTodays = ViewBindings.findChildViewById(rootView, id);
      if (tvTodays == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the rootView parameter.
      return new ActivityRitualsBinding((RelativeLayout) rootView, imageBadge, imageMain,
          imageProgress, layoutBack, layoutBirthForm, layoutDOB, layoutLocation, layoutMore,
          layoutParent, layoutRitualProgress, layoutTime, placeHolderLocation, progressBar,
          recyclerView, recyclerViewToday, scrollView, topLayout, tvBirthFormSubTitle,
          tvBirthFormTitle, tvDOB, tvJoin, tvLocation, tvMore, tvProgressTitle, tvProgressValue,
          tvSaveBirthForm, tvSubTitle, tvTime, tvTitle1, tvTitle2, tvTodays);
    }
    // id still holds the first missing view's id; getResourceName turns it into package:type/entry
    // form, so a missing imageBadge gives a name ending in :id/imageBadge.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to survive a failed bind has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
