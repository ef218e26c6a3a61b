/*
 * Gives typed access to the views of the activity_add_mantrs layout: three EditText inputs, a
 * privacy RadioGroup with two RadioButtons, and three TextViews. inflate creates the tree and
 * hands it to bind, which finds all nine children by id in declaration order. bind builds the
 * binding only after every lookup succeeds. Otherwise it throws at the first missing id, so a
 * returned instance never holds a null field.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityAddMantrsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMantra;

  @NonNull
  public final EditText edtMantraDescription;

  @NonNull
  public final EditText edtMantraName;

  @NonNull
  public final RadioGroup radioGroupPrivacy;

  @NonNull
  public final RadioButton rdoEveryone;

  @NonNull
  public final RadioButton rdoMe;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShare;

  /**
   * Only bind calls this constructor, so every argument has already been checked for null.
   */
  private ActivityAddMantrsBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMantra,
      @NonNull EditText edtMantraDescription, @NonNull EditText edtMantraName,
      @NonNull RadioGroup radioGroupPrivacy, @NonNull RadioButton rdoEveryone,
      @NonNull RadioButton rdoMe, @NonNull TextView tvCancel, @NonNull TextView tvPrivacy,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.edtMantra = edtMantra;
    this.edtMantraDescription = edtMantraDescription;
    this.edtMantraName = edtMantraName;
    this.radioGroupPrivacy = radioGroupPrivacy;
    this.rdoEveryone = rdoEveryone;
    this.rdoMe = rdoMe;
    this.tvCancel = tvCancel;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMantrsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached root with no parent, for example one passed to an activity's
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMantrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, and the parent only shapes its layout
    // parameters. When attachToParent is true, a non-null parent must be given, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_add_mantrs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMantrsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order, so if several views are missing, the error names the first
    // one, starting with edtMantra.
    missingId: {
      id = R.id.edtMantra;
      EditText edtMantra = ViewBindings.findChildViewById(rootView, id);
      if (edtMantra == null) {
        break missingId;
      }

      id = R.id.edtMantraDescription;
      EditText edtMantraDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtMantraDescription == null) {
        break missingId;
      }

      id = R.id.edtMantraName;
      EditText edtMantraName = ViewBindings.findChildViewById(rootView, id);
      if (edtMantraName == null) {
        break missingId;
      }

      id = R.id.radioGroupPrivacy;
      RadioGroup radioGroupPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrivacy == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not through radioGroupPrivacy, so they bind
      // wherever they sit below it. Field names are camel-cased ids, so rdo_everyone becomes
      // rdoEveryone.
      id = R.id.rdo_everyone;
      RadioButton rdoEveryone = ViewBindings.findChildViewById(rootView, id);
      if (rdoEveryone == null) {
        break missingId;
      }

      id = R.id.rdo_me;
      RadioButton rdoMe = ViewBindings.findChildViewById(rootView, id);
      if (rdoMe == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id tv_privacy maps to the field tvPrivacy. Renaming the id in the layout renames the
      // field and breaks code that uses it.
      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout throws ClassCastException,
      // but only after all nine lookups have succeeded.
      return new ActivityAddMantrsBinding((LinearLayout) rootView, edtMantra, edtMantraDescription,
          edtMantraName, radioGroupPrivacy, rdoEveryone, rdoMe, tvCancel, tvPrivacy, tvShare);
    }
    // The error is reached only by a break, so id holds the failed lookup. The resource name makes
    // the message readable without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
