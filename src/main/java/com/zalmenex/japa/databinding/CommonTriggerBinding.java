/*
 * Binds the common_trigger layout, rooted in a LinearLayoutCompat, to an AppCompatImageView, two
 * AppCompatTextViews and a TextView. The inflate overloads build the tree and pass it to bind.
 * bind resolves the four ids in order and either constructs the binding or throws
 * NullPointerException for the first id it cannot find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class CommonTriggerBinding implements ViewBinding {
  /**
   * Root is held as LinearLayoutCompat, and getRoot returns that type rather than plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final TextView txtJoinRituals;

  @NonNull
  public final AppCompatTextView txtSubText;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Reached only from bind, so every field refers to a view that was found.
   */
  private CommonTriggerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgBanner, @NonNull TextView txtJoinRituals,
      @NonNull AppCompatTextView txtSubText, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.txtJoinRituals = txtJoinRituals;
    this.txtSubText = txtSubText;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done below when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.common_trigger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTriggerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // The lookup result is assigned to an AppCompat type, so a view with this id but of another
      // class throws ClassCastException at the assignment instead of returning null. Only an
      // absent id leads to the break.
      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.txtJoinRituals;
      TextView txtJoinRituals = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinRituals == null) {
        break missingId;
      }

      id = R.id.txtSubText;
      AppCompatTextView txtSubText = ViewBindings.findChildViewById(rootView, id);
      if (txtSubText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All four children were found; a root that is not a LinearLayoutCompat makes this cast
      // throw.
      return new CommonTriggerBinding((LinearLayoutCompat) rootView, imgBanner, txtJoinRituals,
          txtSubText, txtTitle);
    }
    // id still holds the first id that failed, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
