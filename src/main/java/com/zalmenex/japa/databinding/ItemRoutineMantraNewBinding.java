/*
 * Binds the item_routine_mantra_new row, a RelativeLayout holding an arrow, a CircularImageView, a
 * FrameLayout, a rearrange handle, three TextViews and a divider View. inflate creates the row,
 * then bind looks up the eight children by id in a fixed order, stopping at the first one not
 * found. rowView is the root itself rather than a looked-up child, so it and getRoot refer to the
 * same view. Failure is signalled with a NullPointerException carrying the resource name of the
 * missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class ItemRoutineMantraNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as the project's CircularImageView, so the view with id imageMantra in this layout must
   * be that class or a subclass; anything else fails with ClassCastException in bind.
   */
  @NonNull
  public final CircularImageView imageMantra;

  @NonNull
  public final FrameLayout layImageMantra;

  @NonNull
  public final ImageView rearrange;

  @NonNull
  public final RelativeLayout rowView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMantraDescription;

  @NonNull
  public final TextView tvMantraName;

  /**
   * Declared as plain View, so any view type with id viewDivider is accepted.
   */
  @NonNull
  public final View viewDivider;

  private ItemRoutineMantraNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull CircularImageView imageMantra, @NonNull FrameLayout layImageMantra,
      @NonNull ImageView rearrange, @NonNull RelativeLayout rowView, @NonNull TextView tvCount,
      @NonNull TextView tvMantraDescription, @NonNull TextView tvMantraName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageMantra = imageMantra;
    this.layImageMantra = layImageMantra;
    this.rearrange = rearrange;
    this.rowView = rowView;
    this.tvCount = tvCount;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoutineMantraNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a freshly inflated row that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoutineMantraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the row stays detached; the addView below attaches it
    // only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_routine_mantra_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoutineMantraNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break from this block carries the id that came
    // back null into the message below; when only viewDivider is missing, all seven earlier
    // lookups succeed first.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imageMantra;
      CircularImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
      if (imageMantra == null) {
        break missingId;
      }

      id = R.id.lay_image_mantra;
      FrameLayout layImageMantra = ViewBindings.findChildViewById(rootView, id);
      if (layImageMantra == null) {
        break missingId;
      }

      id = R.id.rearrange;
      ImageView rearrange = ViewBindings.findChildViewById(rootView, id);
      if (rearrange == null) {
        break missingId;
      }

      // Reuses the root as rowView; the cast fails with ClassCastException if the root is not a
      // RelativeLayout, before tvCount, tvMantraDescription, tvMantraName and viewDivider are
      // checked.
      RelativeLayout rowView = (RelativeLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMantraDescription;
      TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraDescription == null) {
        break missingId;
      }

      id = R.id.tvMantraName;
      TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All nine views are non-null at this point, matching the @NonNull fields.
      return new ItemRoutineMantraNewBinding((RelativeLayout) rootView, arrow, imageMantra,
          layImageMantra, rearrange, rowView, tvCount, tvMantraDescription, tvMantraName,
          viewDivider);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
