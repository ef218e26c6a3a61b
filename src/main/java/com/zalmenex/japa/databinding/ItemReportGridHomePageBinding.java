/*
 * Wraps item_report_grid_home_page, a ConstraintLayout root under which bind expects eight views:
 * a ShapeableImageView, an ImageView, a LinearLayout, a nested ConstraintLayout and four text
 * views. The inflate overloads create the tree and pass it to bind. bind searches for each id in a
 * fixed order and constructs the binding only when all are found. The first missing id aborts the
 * search with an exception that names it, so a half-filled binding never exists.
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

public final class ItemReportGridHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material Components ShapeableImageView; if the view with this id is of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageMantra;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layStart;

  @NonNull
  public final ConstraintLayout layoutFields;

  @NonNull
  public final AppCompatTextView tvMantraDescription;

  @NonNull
  public final AppCompatTextView tvMantraName;

  @NonNull
  public final AppCompatTextView tvMantraSubtext;

  @NonNull
  public final TextView tvStartJapa;

  /**
   * Only bind calls this, after all eight lookups succeed.
   */
  private ItemReportGridHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageMantra, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layStart, @NonNull ConstraintLayout layoutFields,
      @NonNull AppCompatTextView tvMantraDescription, @NonNull AppCompatTextView tvMantraName,
      @NonNull AppCompatTextView tvMantraSubtext, @NonNull TextView tvStartJapa) {
    this.rootView = rootView;
    this.imageMantra = imageMantra;
    this.imgIcon = imgIcon;
    this.layStart = layStart;
    this.layoutFields = layoutFields;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.tvMantraSubtext = tvMantraSubtext;
    this.tvStartJapa = tvStartJapa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportGridHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportGridHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; inflating against parent
    // with attach false still lets it supply layout params.
    View root = inflater.inflate(R.layout.item_report_grid_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportGridHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, imageMantra first and tvStartJapa last; each null result breaks
    // out with id still naming that view.
    missingId: {
      id = R.id.imageMantra;
      // The result is cast to the declared local type, so a view with this id of a different class
      // throws ClassCastException instead of breaking out to the missing-view message.
      ShapeableImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lay_start;
      LinearLayout layStart = ViewBindings.findChildViewById(rootView, id);
      if (layStart == null) {
        break missingId;
      }

      id = R.id.layoutFields;
      ConstraintLayout layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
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

      id = R.id.tvMantraSubtext;
      AppCompatTextView tvMantraSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraSubtext == null) {
        break missingId;
      }

      id = R.id.tvStartJapa;
      TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvStartJapa == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, which is also the type getRoot returns.
      return new ItemReportGridHomePageBinding((ConstraintLayout) rootView, imageMantra, imgIcon,
          layStart, layoutFields, tvMantraDescription, tvMantraName, tvMantraSubtext, tvStartJapa);
    }
    // Runs only after a break; id holds the first missing view, which is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
