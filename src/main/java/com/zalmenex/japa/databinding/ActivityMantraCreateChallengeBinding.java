/*
 * Binds three views of the create challenge layout (EdtChallengeName, layMain and tvNext) to final
 * fields, by the same path as the other binding class: inflate builds the tree and hands it to
 * bind. bind looks each view up in turn and throws on the first absent id, so a returned instance
 * never holds a null field.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityMantraCreateChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly like its layout id R.id.EdtChallengeName, capital E included.
   */
  @NonNull
  public final EditText EdtChallengeName;

  @NonNull
  public final NestedScrollView layMain;

  @NonNull
  public final TextView tvNext;

  private ActivityMantraCreateChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText EdtChallengeName, @NonNull NestedScrollView layMain,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.EdtChallengeName = EdtChallengeName;
    this.layMain = layMain;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMantraCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMantraCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind; attachToParent true
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mantra_create_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMantraCreateChallengeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the absent view.
      id = R.id.EdtChallengeName;
      EditText EdtChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (EdtChallengeName == null) {
        break missingId;
      }

      id = R.id.lay_main;
      NestedScrollView layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // RelativeLayout, with every child present, fails here with ClassCastException.
      return new ActivityMantraCreateChallengeBinding((RelativeLayout) rootView, EdtChallengeName,
          layMain, tvNext);
    }
    // For example, a layout without tvNext produces a message ending in ":id/tvNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
