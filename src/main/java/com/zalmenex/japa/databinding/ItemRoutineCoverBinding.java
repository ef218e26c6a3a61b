/*
 * Gives typed, non-null handles to the children of the item_routine_cover layout, whose root is a
 * LinearLayoutCompat holding a card, two images and a bordered RelativeLayout. inflate builds the
 * layout unattached through the inflater, optionally adds it to parent, and hands the root to
 * bind. bind finds four children by id and reuses the root as llMain, so llMain and getRoot are
 * one view. Construction happens only when all four lookups succeed; otherwise a
 * NullPointerException names the missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemRoutineCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Must be a MaterialCardView in the layout, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imgHightlight;

  @NonNull
  public final AppCompatImageView imgItemBg;

  /**
   * The root itself, identical to rootView.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RelativeLayout rlborderBg;

  /**
   * Private; bind passes the root twice, as rootView and as llMain.
   */
  private ItemRoutineCoverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imgHightlight,
      @NonNull AppCompatImageView imgItemBg, @NonNull LinearLayoutCompat llMain,
      @NonNull RelativeLayout rlborderBg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgHightlight = imgHightlight;
    this.imgItemBg = imgItemBg;
    this.llMain = llMain;
    this.rlborderBg = rlborderBg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root. parent, if any, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.item_routine_cover, parent, false);
    // With a null parent this addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgHightlight;
      AppCompatImageView imgHightlight = ViewBindings.findChildViewById(rootView, id);
      if (imgHightlight == null) {
        break missingId;
      }

      id = R.id.imgItemBg;
      AppCompatImageView imgItemBg = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBg == null) {
        break missingId;
      }

      // Taken from the root, so it cannot be missing. This cast fails with a ClassCastException,
      // before rlborderBg is checked, if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.rlborderBg;
      RelativeLayout rlborderBg = ViewBindings.findChildViewById(rootView, id);
      if (rlborderBg == null) {
        break missingId;
      }

      return new ItemRoutineCoverBinding((LinearLayoutCompat) rootView, cardView, imgHightlight,
          imgItemBg, llMain, rlborderBg);
    }
    // For example, with rlborderBg absent, id holds R.id.rlborderBg at the break, so the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
