/*
 * Binds the three text views of the activity_mantra_conformation layout, whose root is a
 * ScrollView, into one object whose final fields are set once by the private constructor. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated tree
 * to bind. Both routes end in bind, which looks each required id up and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityMantraConformationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSubmissionDesc;

  @NonNull
  public final TextView tvSubmissionTitle;

  private ActivityMantraConformationBinding(@NonNull ScrollView rootView, @NonNull TextView tvDone,
      @NonNull TextView tvSubmissionDesc, @NonNull TextView tvSubmissionTitle) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.tvSubmissionDesc = tvSubmissionDesc;
    this.tvSubmissionTitle = tvSubmissionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMantraConformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMantraConformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params; attaching is left to
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mantra_conformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMantraConformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_submission_desc;
      TextView tvSubmissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_submission_title;
      TextView tvSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a tree whose root is not a
      // ScrollView fails here with ClassCastException rather than the missing-view error.
      return new ActivityMantraConformationBinding((ScrollView) rootView, tvDone, tvSubmissionDesc,
          tvSubmissionTitle);
    }
    // Because id is reassigned just before each lookup, it still holds the id whose lookup
    // returned null when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
