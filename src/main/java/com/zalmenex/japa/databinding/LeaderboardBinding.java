/*
 * Wraps the views of R.layout.leaderboard in one holder. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated root to bind. Both routes end in bind,
 * which looks up the four required child views by id and stops with a NullPointerException naming
 * the first one it cannot find. The holder cannot change once built, and getRoot returns the
 * LinearLayout the lookups ran against.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class LeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout layBack;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView title;

  private LeaderboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout layBack, @NonNull RecyclerView recylerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.layBack = layBack;
    this.recylerView = recylerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is never attached, and the layout parameters written on its
    // top-level element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root itself rather than the parent,
    // which is what bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.leaderboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layBack;
      RelativeLayout layBack = ViewBindings.findChildViewById(rootView, id);
      if (layBack == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The cast requires the layout's
      // top-level view to be a LinearLayout, or a ClassCastException is thrown here.
      return new LeaderboardBinding((LinearLayout) rootView, back, layBack, recylerView, title);
    }
    // For example, if only title is missing, id still holds R.id.title, so the message names that
    // view even though back, layBack and recylerView were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
