/*
 * Binds the views of the activity_accept_journal_details layout to typed final fields, so callers
 * reach them without repeated lookups. inflate builds the view tree and passes it to bind, and
 * bind can also be called on a tree already inflated from this layout. bind finds each required
 * child by id in a fixed order and either returns a fully filled binding or throws at the first id
 * it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityAcceptJournalDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as layoutParent, because bind passes the
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTodays;

  /**
   * Private, so bind is the only way to build an instance, and bind only calls it after every
   * lookup has returned a view.
   */
  private ActivityAcceptJournalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBadge, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout layoutParent, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvJoin, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTodays) {
    this.rootView = rootView;
    this.imageBadge = imageBadge;
    this.layoutBack = layoutBack;
    this.layoutParent = layoutParent;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.tvJoin = tvJoin;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTodays = tvTodays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptJournalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and takes no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptJournalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root. Passing parent only lets the root's layout
    // parameters be made for it. Attaching is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accept_journal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptJournalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the id that
    // failed. Only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.imageBadge;
      // The result type is taken from the variable. A view that has this id but a different class
      // fails here with ClassCastException, not with the missing-view error.
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      // This view is not looked up, because the root is the parent layout. The cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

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

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      id = R.id.tvTodays;
      TextView tvTodays = ViewBindings.findChildViewById(rootView, id);
      if (tvTodays == null) {
        break missingId;
      }

      return new ActivityAcceptJournalDetailsBinding((RelativeLayout) rootView, imageBadge,
          layoutBack, layoutParent, scrollView, topLayout, tvJoin, tvSubTitle, tvTitle1, tvTitle2,
          tvTodays);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvJoin is reported by a
    // name ending in id/tvJoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
