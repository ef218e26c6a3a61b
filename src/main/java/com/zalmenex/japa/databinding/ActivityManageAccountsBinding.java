/*
 * Wraps the manage-accounts screen's view tree in an object that holds direct references to its
 * views, so callers read fields instead of repeating id lookups. Both inflate overloads build the
 * tree from R.layout.activity_manage_accounts and pass it to bind. bind finds each required view
 * and returns a binding whose fields stay fixed for its lifetime; if a view is absent, it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityManageAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView changePass;

  @NonNull
  public final TextView editProfile;

  /**
   * Names the same object as rootView, because bind casts the one root for both, so main and
   * getRoot() return the same view.
   */
  @NonNull
  public final LinearLayoutCompat main;

  private ActivityManageAccountsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout back, @NonNull TextView changePass, @NonNull TextView editProfile,
      @NonNull LinearLayoutCompat main) {
    this.rootView = rootView;
    this.back = back;
    this.changePass = changePass;
    this.editProfile = editProfile;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: with true the inflater would return
    // parent instead of the new root, and bind needs the root. parent still lets the inflater
    // build layout parameters for the root. When attachToParent is true, parent must not be null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_manage_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAccountsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_pass;
      TextView changePass = ViewBindings.findChildViewById(rootView, id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      return new ActivityManageAccountsBinding((LinearLayoutCompat) rootView, back, changePass,
          editProfile, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
