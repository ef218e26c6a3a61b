/*
 * Binds the views of the fragment_rituals layout, which has a RelativeLayout root, to typed final
 * fields. Either inflate overload inflates the layout and passes its root to bind, and bind can
 * also be called on an existing root. bind looks up eleven child views by ID in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws with the name of the first
 * missing ID. A binding holds no state beyond the view references fixed when it is built.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * @noinspection NullableProblems
 */
public final class FragmentRitualsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final CardView crdMantra;

  @NonNull
  public final AppCompatImageView imageMantra;

  @NonNull
  public final RelativeLayout layAddChallenge;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recylerViewChallenges;

  @NonNull
  public final RecyclerView recylerViewRituals;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvMantraDescription;

  @NonNull
  public final AppCompatTextView tvMantraName;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Reachable only from bind, so each argument is a view that lookup has already found non-null.
   */
  private FragmentRitualsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull CardView crdMantra, @NonNull AppCompatImageView imageMantra,
      @NonNull RelativeLayout layAddChallenge, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recylerViewChallenges, @NonNull RecyclerView recylerViewRituals,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvMantraDescription,
      @NonNull AppCompatTextView tvMantraName, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.crdMantra = crdMantra;
    this.imageMantra = imageMantra;
    this.layAddChallenge = layAddChallenge;
    this.progressBar = progressBar;
    this.recylerViewChallenges = recylerViewChallenges;
    this.recylerViewRituals = recylerViewRituals;
    this.scrollView = scrollView;
    this.tvMantraDescription = tvMantraDescription;
    this.tvMantraName = tvMantraName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The layout is inflated with no parent and returned
   * detached.
   */
  @NonNull
  public static FragmentRitualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRitualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false for attachToRoot keeps inflate from adding the view, but a given parent is still used
    // to create layout parameters. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_rituals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws, the half-bound view stays inside the parent.
    return bind(root);
  }

  /**
   * Every ID below must resolve under rootView. rootView must also be a RelativeLayout, or the
   * cast before construction throws a ClassCastException.
   */
  @NonNull
  public static FragmentRitualsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks here with id still holding the ID just tried. That skips the return and
    // falls through to the throw.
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

      id = R.id.layAddChallenge;
      RelativeLayout layAddChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layAddChallenge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recylerViewChallenges;
      RecyclerView recylerViewChallenges = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewChallenges == null) {
        break missingId;
      }

      id = R.id.recylerViewRituals;
      RecyclerView recylerViewRituals = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewRituals == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast comes last, so a wrong root
      // type shows up only after every child was found.
      return new FragmentRitualsBinding((RelativeLayout) rootView, arrow, crdMantra, imageMantra,
          layAddChallenge, progressBar, recylerViewChallenges, recylerViewRituals, scrollView,
          tvMantraDescription, tvMantraName, txtTitle);
    }
    // Converts the numeric ID to its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
