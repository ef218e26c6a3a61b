/*
 * Gives typed access to the eleven views of the activity_statics layout, whose root must be a
 * LinearLayout. Both inflate methods inflate that layout and pass the root to bind, which looks
 * each view up by id in a fixed order. The first id with no matching view ends the lookup with a
 * NullPointerException naming it; otherwise the private constructor stores all of them.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityStaticsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives to that class; any other root
   * element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardsLine;

  @NonNull
  public final TextView awardsTxt;

  /**
   * A LinearLayout under R.id.back, separate from imgBack, which bind finds under its own id as an
   * AppCompatImageView.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView everyoneLine;

  @NonNull
  public final TextView everyoneTxt;

  @NonNull
  public final FrameLayout fragHolder;

  @NonNull
  public final TextView friendsLine;

  @NonNull
  public final TextView friendsTxt;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextView meLine;

  @NonNull
  public final TextView meTxt;

  private ActivityStaticsBinding(@NonNull LinearLayout rootView, @NonNull TextView awardsLine,
      @NonNull TextView awardsTxt, @NonNull LinearLayout back, @NonNull TextView everyoneLine,
      @NonNull TextView everyoneTxt, @NonNull FrameLayout fragHolder, @NonNull TextView friendsLine,
      @NonNull TextView friendsTxt, @NonNull AppCompatImageView imgBack, @NonNull TextView meLine,
      @NonNull TextView meTxt) {
    this.rootView = rootView;
    this.awardsLine = awardsLine;
    this.awardsTxt = awardsTxt;
    this.back = back;
    this.everyoneLine = everyoneLine;
    this.everyoneTxt = everyoneTxt;
    this.fragHolder = fragHolder;
    this.friendsLine = friendsLine;
    this.friendsTxt = friendsTxt;
    this.imgBack = imgBack;
    this.meLine = meLine;
    this.meTxt = meTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot stays false; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_statics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared "missing view" error with the id that failed.
    int id;
    // As in the other binding, any lookup that returns null breaks out of this block, and id keeps
    // the id that failed for the error below.
    missingId: {
      id = R.id.awards_line;
      TextView awardsLine = ViewBindings.findChildViewById(rootView, id);
      if (awardsLine == null) {
        break missingId;
      }

      id = R.id.awards_txt;
      TextView awardsTxt = ViewBindings.findChildViewById(rootView, id);
      if (awardsTxt == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.everyone_line;
      TextView everyoneLine = ViewBindings.findChildViewById(rootView, id);
      if (everyoneLine == null) {
        break missingId;
      }

      id = R.id.everyone_txt;
      TextView everyoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (everyoneTxt == null) {
        break missingId;
      }

      id = R.id.frag_holder;
      FrameLayout fragHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragHolder == null) {
        break missingId;
      }

      id = R.id.friends_line;
      TextView friendsLine = ViewBindings.findChildViewById(rootView, id);
      if (friendsLine == null) {
        break missingId;
      }

      id = R.id.friends_txt;
      TextView friendsTxt = ViewBindings.findChildViewById(rootView, id);
      if (friendsTxt == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.me_line;
      TextView meLine = ViewBindings.findChildViewById(rootView, id);
      if (meLine == null) {
        break missingId;
      }

      id = R.id.me_txt;
      TextView meTxt = ViewBindings.findChildViewById(rootView, id);
      if (meTxt == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded, so every @NonNull field receives a found
      // view.
      return new ActivityStaticsBinding((LinearLayout) rootView, awardsLine, awardsTxt, back,
          everyoneLine, everyoneTxt, fragHolder, friendsLine, friendsTxt, imgBack, meLine, meTxt);
    }
    // For example, if me_txt is the only missing id, every earlier lookup passes and the message
    // ends with the full resource name of R.id.me_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
