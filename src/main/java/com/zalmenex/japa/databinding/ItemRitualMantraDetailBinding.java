/*
 * Binds the item_ritual_mantra_detail view, a RelativeLayout with an arrow image, a
 * CircularImageView icon and a ritual name text. inflate builds the tree and passes it to bind.
 * bind looks up the three children by ID and returns a binding whose final fields keep pointing at
 * them. If any child is absent, bind throws NullPointerException with that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

/** A view binding for {@link RelativeLayout} layout (item_ritual_mantra_detail). */
public final class ItemRitualMantraDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ArrowIcon;

  /**
   * Typed as the app's CircularImageView, so the element with this ID in the layout must be that
   * class.
   */
  @NonNull
  public final CircularImageView ImageRitualIcon;

  @NonNull
  public final AppCompatTextView tvRitualName;

  private ItemRitualMantraDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ArrowIcon, @NonNull CircularImageView ImageRitualIcon,
      @NonNull AppCompatTextView tvRitualName) {
    this.rootView = rootView;
    this.ArrowIcon = ArrowIcon;
    this.ImageRitualIcon = ImageRitualIcon;
    this.tvRitualName = tvRitualName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRitualMantraDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRitualMantraDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item view, not the parent; attaching by addView afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ritual_mantra_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRitualMantraDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's ID.
    int id;
    // Children are checked as ArrowIcon, ImageRitualIcon, tvRitualName; with the icon and name
    // both missing, only ImageRitualIcon is reported.
    missingId: {
      id = R.id.ArrowIcon;
      AppCompatImageView ArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ArrowIcon == null) {
        break missingId;
      }

      id = R.id.ImageRitualIcon;
      CircularImageView ImageRitualIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImageRitualIcon == null) {
        break missingId;
      }

      id = R.id.tvRitualName;
      AppCompatTextView tvRitualName = ViewBindings.findChildViewById(rootView, id);
      if (tvRitualName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new ItemRitualMantraDetailBinding((RelativeLayout) rootView, ArrowIcon,
          ImageRitualIcon, tvRitualName);
    }
    // The message ends with the missing child's resource name, for example id/tvRitualName after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
