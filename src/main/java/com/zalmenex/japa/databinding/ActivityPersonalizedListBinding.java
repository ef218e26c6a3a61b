/*
 * Gives typed access to the views of the activity_personalized_list layout, so callers need not
 * look each one up by id. Both inflate overloads build the view tree and pass it to bind, which
 * finds every required child and only then calls the private constructor, so each public field is
 * set once and is non-null. The root must be a LinearLayoutCompat, and the nestedScrollView field
 * holds that same root object rather than a child. If any required child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityPersonalizedListBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as nestedScrollView.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imgTopBg;

  @NonNull
  public final LinearLayoutCompat layDynamicHeight;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayoutCompat llNoContentLayer;

  @NonNull
  public final RecyclerView mantraRecyclerView;

  /**
   * bind fills this by casting the root, not by an id lookup, so it aliases rootView and any
   * change to it affects the whole layout's container.
   */
  @NonNull
  public final LinearLayoutCompat nestedScrollView;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvNoValues;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMantras;

  @NonNull
  public final TextView txtNoContentButton;

  @NonNull
  public final TextView txtNoContentDes;

  @NonNull
  public final TextView txtNoContentTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor just stores references and does no checks of its own.
   */
  private ActivityPersonalizedListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageBack, @NonNull AppCompatImageView imgTopBg,
      @NonNull LinearLayoutCompat layDynamicHeight, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayoutCompat llNoContentLayer, @NonNull RecyclerView mantraRecyclerView,
      @NonNull LinearLayoutCompat nestedScrollView, @NonNull TextView tvMantraDescription,
      @NonNull TextView tvNoValues, @NonNull TextView tvTitle, @NonNull TextView txtMantras,
      @NonNull TextView txtNoContentButton, @NonNull TextView txtNoContentDes,
      @NonNull TextView txtNoContentTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imgTopBg = imgTopBg;
    this.layDynamicHeight = layDynamicHeight;
    this.layoutSearch = layoutSearch;
    this.llNoContentLayer = llNoContentLayer;
    this.mantraRecyclerView = mantraRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.tvMantraDescription = tvMantraDescription;
    this.tvNoValues = tvNoValues;
    this.tvTitle = tvTitle;
    this.txtMantras = txtMantras;
    this.txtNoContentButton = txtNoContentButton;
    this.txtNoContentDes = txtNoContentDes;
    this.txtNoContentTitle = txtNoContentTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root have no parent to resolve
   * against, and nothing is attached.
   */
  @NonNull
  public static ActivityPersonalizedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if it is true and parent is null,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPersonalizedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params suited to that
    // parent, and leaves attaching to the explicit addView below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_personalized_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so if a child is missing, bind throws but the view
    // stays added to parent.
    return bind(root);
  }

  /**
   * Tries each required id in a fixed order and keeps the current one in id, so the break leaves
   * id naming the first view that is missing; for example, if everything before tvTitle is present
   * and tvTitle is absent, the message ends with its resource name in package:id/tvTitle form.
   */
  @NonNull
  public static ActivityPersonalizedListBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageBack;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgTopBg;
      AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.layDynamicHeight;
      LinearLayoutCompat layDynamicHeight = ViewBindings.findChildViewById(rootView, id);
      if (layDynamicHeight == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.llNoContentLayer;
      LinearLayoutCompat llNoContentLayer = ViewBindings.findChildViewById(rootView, id);
      if (llNoContentLayer == null) {
        break missingId;
      }

      id = R.id.mantraRecyclerView;
      RecyclerView mantraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mantraRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // root; a root of another type throws ClassCastException here, and id is not updated, so
      // this view never appears in the missing-id message.
      LinearLayoutCompat nestedScrollView = (LinearLayoutCompat) rootView;

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvNoValues;
      TextView tvNoValues = ViewBindings.findChildViewById(rootView, id);
      if (tvNoValues == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtMantras;
      TextView txtMantras = ViewBindings.findChildViewById(rootView, id);
      if (txtMantras == null) {
        break missingId;
      }

      id = R.id.txtNoContentButton;
      TextView txtNoContentButton = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContentButton == null) {
        break missingId;
      }

      id = R.id.txtNoContentDes;
      TextView txtNoContentDes = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContentDes == null) {
        break missingId;
      }

      id = R.id.txtNoContentTitle;
      TextView txtNoContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContentTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast repeats the earlier one and yields
      // the same object that is stored as nestedScrollView.
      return new ActivityPersonalizedListBinding((LinearLayoutCompat) rootView, imageBack, imgTopBg,
          layDynamicHeight, layoutSearch, llNoContentLayer, mantraRecyclerView, nestedScrollView,
          tvMantraDescription, tvNoValues, tvTitle, txtMantras, txtNoContentButton,
          txtNoContentDes, txtNoContentTitle);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the exception
    // names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
