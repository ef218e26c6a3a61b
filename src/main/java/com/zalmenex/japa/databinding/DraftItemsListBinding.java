/*
 * Holds typed references to the views of one draft list row: an image frame with a circular image,
 * arrow and delete icons, title, description, time and count texts, a content container and a
 * divider. The inflate overloads produce the view and pass it to bind, which is also the entry
 * point when the row view already exists. bind resolves each child by ID in a fixed order and
 * throws on the first one absent, naming it. The root appears twice, as the private root and as
 * rlMain.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class DraftItemsListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout imageCard;

  @NonNull
  public final CircularImageView imageMantra;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView mantraDesc;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View viewDivider;

  /**
   * Receives the root view twice, as rootView and as rlMain; when built by bind both refer to the
   * same RelativeLayout.
   */
  private DraftItemsListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout imageCard,
      @NonNull CircularImageView imageMantra, @NonNull AppCompatImageView imgArrow,
      @NonNull AppCompatImageView imgDelete, @NonNull TextView mantraDesc,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlMain,
      @NonNull TextView timeTextView, @NonNull AppCompatTextView titleTextView,
      @NonNull TextView tvCount, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.imageMantra = imageMantra;
    this.imgArrow = imgArrow;
    this.imgDelete = imgDelete;
    this.mantraDesc = mantraDesc;
    this.rlContent = rlContent;
    this.rlMain = rlMain;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
    this.tvCount = tvCount;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflater returns the row's own root. Passing
    // parent here only lets the inflater give that root LayoutParams from the container.
    View root = inflater.inflate(R.layout.draft_items_list, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftItemsListBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error below.
    int id;
    // Lookup order only matters for the error. With imageCard and imageMantra present but imgArrow
    // absent, id ends as R.id.imgArrow and the later IDs are never searched.
    missingId: {
      id = R.id.imageCard;
      FrameLayout imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      CircularImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.mantraDesc;
      TextView mantraDesc = ViewBindings.findChildViewById(rootView, id);
      if (mantraDesc == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // rlMain is the root itself, taken by cast rather than by lookup, because the child search
      // does not match rootView. The cast throws ClassCastException when the root is not a
      // RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // viewDivider is typed as plain View, so any view class carrying this ID satisfies the
      // lookup.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after every child lookup succeeds; rootView is passed both as the root and as
      // rlMain.
      return new DraftItemsListBinding((RelativeLayout) rootView, imageCard, imageMantra, imgArrow,
          imgDelete, mantraDesc, rlContent, rlMain, timeTextView, titleTextView, tvCount,
          viewDivider);
    }
    // Converts the numeric ID to its resource name so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
