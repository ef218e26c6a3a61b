/*
 * Gives typed access to the profile editing layout: a back control, a circular image, a name
 * field, date, time and location rows with their text views, an edit label and a save text.
 * Callers obtain it through inflate, which builds the view tree and delegates to bind, or through
 * bind for a view that already exists. bind checks thirteen required children by ID, in field
 * order, before building the holder, and the first one not found ends the search with a
 * NullPointerException naming its resource. Nothing is cached between calls, so each bind repeats
 * every lookup.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

public final class EditprofileDialogBinding implements ViewBinding {
  /**
   * Private root typed as LinearLayout; bind's cast enforces that type and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final LinearLayoutCompat layoutDOB;

  @NonNull
  public final LinearLayout layoutDateOnly;

  @NonNull
  public final LinearLayoutCompat layoutLocation;

  @NonNull
  public final LinearLayoutCompat layoutTime;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView placeHolderLocation;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind, after every argument has been found.
   */
  private EditprofileDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull CircularImageView image, @NonNull LinearLayoutCompat layoutDOB,
      @NonNull LinearLayout layoutDateOnly, @NonNull LinearLayoutCompat layoutLocation,
      @NonNull LinearLayoutCompat layoutTime, @NonNull EditText name,
      @NonNull TextView placeHolderLocation, @NonNull TextView save, @NonNull TextView tvDOB,
      @NonNull AppCompatTextView tvEdit, @NonNull TextView tvLocation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.back = back;
    this.image = image;
    this.layoutDOB = layoutDOB;
    this.layoutDateOnly = layoutDateOnly;
    this.layoutLocation = layoutLocation;
    this.layoutTime = layoutTime;
    this.name = name;
    this.placeHolderLocation = placeHolderLocation;
    this.save = save;
    this.tvDOB = tvDOB;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditprofileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditprofileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.editprofile_dialog, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditprofileDialogBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error below.
    int id;
    // If the layout lacks layoutTime, the first five lookups succeed, id is left as
    // R.id.layoutTime, and name through tvTime are never searched.
    missingId: {
      id = R.id.back;
      // findChildViewById returns a generic type, so a widget whose class does not match the
      // declared field type surfaces as ClassCastException at this assignment, not as a missing
      // view.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layoutDOB;
      LinearLayoutCompat layoutDOB = ViewBindings.findChildViewById(rootView, id);
      if (layoutDOB == null) {
        break missingId;
      }

      id = R.id.layoutDateOnly;
      LinearLayout layoutDateOnly = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateOnly == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayoutCompat layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayoutCompat layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.placeHolderLocation;
      TextView placeHolderLocation = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLocation == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Constructed only on full success; rootView is cast to LinearLayout, matching the return
      // type of getRoot.
      return new EditprofileDialogBinding((LinearLayout) rootView, back, image, layoutDOB,
          layoutDateOnly, layoutLocation, layoutTime, name, placeHolderLocation, save, tvDOB, tvEdit,
          tvLocation, tvTime);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
