/*
 * Binds the include_draft_start_session layout to typed fields; its root ConstraintLayout is also
 * exposed as draftStartSession. Because the root fills that field directly, only the six views
 * beneath it are looked up. inflate creates the tree and defers to bind. bind builds the binding
 * only once every required view is present, and otherwise throws with the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeDraftStartSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both. Any change made through either
   * reference affects the one view.
   */
  @NonNull
  public final ConstraintLayout draftStartSession;

  @NonNull
  public final ShapeableImageView imageMantraDraft;

  @NonNull
  public final ImageView imgIconDraft;

  @NonNull
  public final LinearLayout layStartDraft;

  /**
   * Typed as ConstraintLayout here, while the carousel item binding types the same ID name as
   * LinearLayoutCompat. Each binding casts to the type used in its own layout.
   */
  @NonNull
  public final ConstraintLayout layoutFields;

  @NonNull
  public final AppCompatTextView tvStartSessionDescriptionDraft;

  @NonNull
  public final TextView tvStartSessionDraftButton;

  private IncludeDraftStartSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout draftStartSession,
      @NonNull ShapeableImageView imageMantraDraft, @NonNull ImageView imgIconDraft,
      @NonNull LinearLayout layStartDraft, @NonNull ConstraintLayout layoutFields,
      @NonNull AppCompatTextView tvStartSessionDescriptionDraft,
      @NonNull TextView tvStartSessionDraftButton) {
    this.rootView = rootView;
    this.draftStartSession = draftStartSession;
    this.imageMantraDraft = imageMantraDraft;
    this.imgIconDraft = imgIconDraft;
    this.layStartDraft = layStartDraft;
    this.layoutFields = layoutFields;
    this.tvStartSessionDescriptionDraft = tvStartSessionDescriptionDraft;
    this.tvStartSessionDraftButton = tvStartSessionDraftButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDraftStartSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDraftStartSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives this layout's ConstraintLayout root. When
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_draft_start_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDraftStartSessionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Taken from rootView and not looked up, since the root is this view. The cast runs before
      // any null check, so a root of another type fails here with ClassCastException before any
      // missing ID could be reported.
      ConstraintLayout draftStartSession = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so a failure reports that step's ID. For example, if
      // the image and icon exist but lay_startDraft does not, the exception names
      // R.id.lay_startDraft and the later three views are never checked.
      id = R.id.imageMantraDraft;
      ShapeableImageView imageMantraDraft = ViewBindings.findChildViewById(rootView, id);
      if (imageMantraDraft == null) {
        break missingId;
      }

      id = R.id.imgIconDraft;
      ImageView imgIconDraft = ViewBindings.findChildViewById(rootView, id);
      if (imgIconDraft == null) {
        break missingId;
      }

      id = R.id.lay_startDraft;
      LinearLayout layStartDraft = ViewBindings.findChildViewById(rootView, id);
      if (layStartDraft == null) {
        break missingId;
      }

      id = R.id.layoutFields;
      ConstraintLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      id = R.id.tvStartSessionDescriptionDraft;
      AppCompatTextView tvStartSessionDescriptionDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSessionDescriptionDraft == null) {
        break missingId;
      }

      id = R.id.tvStartSessionDraftButton;
      TextView tvStartSessionDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSessionDraftButton == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same object already held in
      // draftStartSession.
      return new IncludeDraftStartSessionBinding((ConstraintLayout) rootView, draftStartSession,
          imageMantraDraft, imgIconDraft, layStartDraft, layoutFields,
          tvStartSessionDescriptionDraft, tvStartSessionDraftButton);
    }
    // id holds the ID from the step that broke out, since no further assignment runs after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
