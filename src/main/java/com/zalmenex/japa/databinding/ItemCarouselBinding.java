/*
 * Binds the item_carousel layout to typed fields: a FrameLayout root holding an image, an icon, a
 * start row, a fields container and four text views. inflate inflates the layout and passes the
 * tree to bind, and bind may also be given a tree that is already inflated. bind looks up eight
 * required views in a fixed order. It builds the binding only when all of them are found, and
 * otherwise throws with the first missing ID.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCarouselBinding implements ViewBinding {
  /**
   * A FrameLayout here, so bind's cast requires the item_carousel root to be one. Any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageMantra;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout layStart;

  /**
   * A LinearLayoutCompat here, while the draft session binding types the same ID name as
   * ConstraintLayout. Each binding follows its own layout, so the fields are not interchangeable.
   */
  @NonNull
  public final LinearLayoutCompat layoutFields;

  @NonNull
  public final AppCompatTextView tvMantraDescription;

  @NonNull
  public final AppCompatTextView tvMantraName;

  @NonNull
  public final AppCompatTextView tvMantraSubtext;

  @NonNull
  public final TextView tvStartJapa;

  /**
   * Private and reached only from bind, once all eight views are non-null. The argument order
   * matches the call in bind, so adding a view means changing the fields, this signature and that
   * call together.
   */
  private ItemCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imageMantra, @NonNull ImageView imgIcon,
      @NonNull LinearLayout layStart, @NonNull LinearLayoutCompat layoutFields,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the FrameLayout root and not the parent. Attaching is
    // then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is set before every lookup. If imageMantra, imgIcon and lay_start are found but
      // layoutFields is not, id holds R.id.layoutFields at the break, and the exception names that
      // view.
      id = R.id.imageMantra;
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
      LinearLayoutCompat layoutFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutFields == null) {
        break missingId;
      }

      // The three mantra text views are AppCompatTextView while tvStartJapa is a plain TextView. A
      // lookup result of a class that does not match the declared type throws ClassCastException
      // at assignment.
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

      // The last check. A tree missing only tvStartJapa still fails with that ID, so no binding
      // with some views absent is ever returned.
      id = R.id.tvStartJapa;
      TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
      if (tvStartJapa == null) {
        break missingId;
      }

      // All eight locals are non-null here. The root is cast to FrameLayout to match the field
      // type.
      return new ItemCarouselBinding((FrameLayout) rootView, imageMantra, imgIcon, layStart,
          layoutFields, tvMantraDescription, tvMantraName, tvMantraSubtext, tvStartJapa);
    }
    // Produces the package:type/entry name, for example com.zalmenex.japa:id/layoutFields in the
    // case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
