/*
 * Wraps the activity_comments layout so callers reach its views through typed final fields instead
 * of repeated findViewById calls. Callers either use one of the inflate methods, which inflate
 * R.layout.activity_comments and pass the result to bind, or call bind directly on a view tree
 * they inflated elsewhere. bind looks up all twenty-seven child views by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Only after every lookup
 * succeeds does it run the private constructor, so an instance never holds a null view, and
 * getRoot hands back the top RelativeLayout.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

/**
 * ViewBinding only requires getRoot; the rest of the public surface is the final view fields and
 * the three static factories.
 */
public final class ActivityCommentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * The name is the camel-case form of R.id.crd_mantra, the id bind looks it up by; the same
   * underscore-to-camel rule gives expandC, feedC and topC.
   */
  @NonNull
  public final CardView crdMantra;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final LinearLayout expandC;

  @NonNull
  public final CardView feedC;

  @NonNull
  public final TextView feedDescription;

  /**
   * Declared as CircularImageView, so the layout element with R.id.feedImage must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView feedImage;

  @NonNull
  public final TextView feedTitle;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ImageView imageLike;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final RelativeLayout images;

  @NonNull
  public final RelativeLayout layoutActionbar;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final RelativeLayout layoutFeed;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topC;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final ImageView typeImage;

  /**
   * Private so instances come only from bind, which has already null-checked every argument;
   * parameter order matches the field order and the single call in bind.
   */
  private ActivityCommentsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull CardView crdMantra, @NonNull TextView date, @NonNull EditText edtComment,
      @NonNull LinearLayout expandC, @NonNull CardView feedC, @NonNull TextView feedDescription,
      @NonNull CircularImageView feedImage, @NonNull TextView feedTitle, @NonNull FrameLayout image,
      @NonNull ImageView imageLike, @NonNull ImageView imageProfile, @NonNull RelativeLayout images,
      @NonNull RelativeLayout layoutActionbar, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutComment, @NonNull RelativeLayout layoutFeed,
      @NonNull LinearLayout layoutLike, @NonNull TextView message, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout topC, @NonNull TextView tvComment, @NonNull TextView tvDivider,
      @NonNull TextView tvInitial, @NonNull TextView tvLike, @NonNull TextView tvPost,
      @NonNull ImageView typeImage) {
    // The fields are final, so the binding keeps pointing at these exact views for its whole life
    // even if the hierarchy later changes.
    this.rootView = rootView;
    this.back = back;
    this.crdMantra = crdMantra;
    this.date = date;
    this.edtComment = edtComment;
    this.expandC = expandC;
    this.feedC = feedC;
    this.feedDescription = feedDescription;
    this.feedImage = feedImage;
    this.feedTitle = feedTitle;
    this.image = image;
    this.imageLike = imageLike;
    this.imageProfile = imageProfile;
    this.images = images;
    this.layoutActionbar = layoutActionbar;
    this.layoutBottom = layoutBottom;
    this.layoutComment = layoutComment;
    this.layoutFeed = layoutFeed;
    this.layoutLike = layoutLike;
    this.message = message;
    this.recyclerView = recyclerView;
    this.topC = topC;
    this.tvComment = tvComment;
    this.tvDivider = tvDivider;
    this.tvInitial = tvInitial;
    this.tvLike = tvLike;
    this.tvPost = tvPost;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and nothing is attached;
   * suits a view given to setContentView.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout params, but attach is always false so
    // inflate returns the layout's own root rather than the parent; attaching happens explicitly
    // just below.
    View root = inflater.inflate(R.layout.activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required id throws here instead of
    // returning a partial binding.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout holding all listed ids; a root of another
   * type makes the cast before the constructor throw ClassCastException.
   */
  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labeled block it still
    // names the view that was not found.
    int id;
    // Each null lookup leaves the block early; falling through to the return means all
    // twenty-seven views were found.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and its result type is inferred from the variable, so a view with this id but the
      // wrong class throws ClassCastException here.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.crd_mantra;
      CardView crdMantra = ViewBindings.findChildViewById(rootView, id);
      if (crdMantra == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.expand_c;
      LinearLayout expandC = ViewBindings.findChildViewById(rootView, id);
      if (expandC == null) {
        break missingId;
      }

      id = R.id.feed_c;
      CardView feedC = ViewBindings.findChildViewById(rootView, id);
      if (feedC == null) {
        break missingId;
      }

      id = R.id.feedDescription;
      TextView feedDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedDescription == null) {
        break missingId;
      }

      id = R.id.feedImage;
      CircularImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.feedTitle;
      TextView feedTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTitle == null) {
        break missingId;
      }

      id = R.id.image;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLike;
      ImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.images;
      RelativeLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.layoutActionbar;
      RelativeLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutComment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layoutFeed;
      RelativeLayout layoutFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeed == null) {
        break missingId;
      }

      id = R.id.layoutLike;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_c;
      RelativeLayout topC = ViewBindings.findChildViewById(rootView, id);
      if (topC == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument meets the constructor's
      // non-null requirement.
      return new ActivityCommentsBinding((RelativeLayout) rootView, back, crdMantra, date,
          edtComment, expandC, feedC, feedDescription, feedImage, feedTitle, image, imageLike,
          imageProfile, images, layoutActionbar, layoutBottom, layoutComment, layoutFeed,
          layoutLike, message, recyclerView, topC, tvComment, tvDivider, tvInitial, tvLike, tvPost,
          typeImage);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.zalmenex.japa:id/back if the first lookup failed, giving the message "Missing required
    // view with ID: com.zalmenex.japa:id/back"; only the first missing id in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
