/*
 * Wraps the views of the item_challenges layout, whose root is a LinearLayoutCompat, in typed
 * final fields. Both inflate methods inflate R.layout.item_challenges and hand the root to bind.
 * bind finds six child views by id, takes the root itself as llMain, and either returns a complete
 * binding or throws a NullPointerException naming the first id not found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemChallengesBinding implements ViewBinding {
  /**
   * The same object is also stored in the public llMain field, so getRoot() and llMain refer to
   * one view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final CardView crdMantra;

  @NonNull
  public final AppCompatImageView imageMantra;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RelativeLayout rowView;

  @NonNull
  public final AppCompatTextView tvMantraDescription;

  @NonNull
  public final AppCompatTextView tvMantraName;

  private ItemChallengesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView arrow, @NonNull CardView crdMantra,
      @NonNull AppCompatImageView imageMantra, @NonNull LinearLayoutCompat llMain,
      @NonNull RelativeLayout rowView, @NonNull AppCompatTextView tvMantraDescription,
      @NonNull AppCompatTextView tvMantraName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.crdMantra = crdMantra;
    this.imageMantra = imageMantra;
    this.llMain = llMain;
    this.rowView = rowView;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent instead of the
    // item root. Passing attachToParent true requires a non-null parent, as addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.crd_mantra;
      CardView crdMantra = ViewBindings.findChildViewById(rootView, id);
      if (crdMantra == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      AppCompatImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      // llMain is the root view itself. findChildViewById looks only among the root's descendants,
      // so the root is cast instead of searched for and has no null check. This step leaves id
      // unchanged, so a later break still reports the right view.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.row_view;
      RelativeLayout rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.tvMantraDescription;
      AppCompatTextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      AppCompatTextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as llMain. For a root of
      // another type the earlier llMain cast has already thrown ClassCastException before this
      // line.
      return new ItemChallengesBinding((LinearLayoutCompat) rootView, arrow, crdMantra, imageMantra,
          llMain, rowView, tvMantraDescription, tvMantraName);
    }
    // The resource name, e.g. "com.zalmenex.japa:id/row_view", is put into the message so a mismatched
    // layout is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
