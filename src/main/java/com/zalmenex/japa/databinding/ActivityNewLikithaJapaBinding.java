/*
 * Gives typed access to the ten required child views of the activity_new_likitha_japa layout and
 * its RelativeLayout root. Both inflate overloads inflate that layout without attaching it,
 * optionally add it to a parent, and pass it to bind. bind resolves each id in a fixed order. It
 * creates the object through the private constructor once all are found, or throws naming the
 * first missing id.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ActivityNewLikithaJapaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText edtEnterMantra;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout llSendMessage;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHintMantra;

  @NonNull
  public final TextView tvHintMantraInvocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after every view was found, so all eleven fields hold non-null views.
   */
  private ActivityNewLikithaJapaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSubmit, @NonNull EditText edtEnterMantra,
      @NonNull LinearLayout layoutBack, @NonNull RelativeLayout llSendMessage,
      @NonNull LinearLayout parentPanel, @NonNull TextView tvCount, @NonNull TextView tvFinish,
      @NonNull TextView tvHintMantra, @NonNull TextView tvHintMantraInvocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.edtEnterMantra = edtEnterMantra;
    this.layoutBack = layoutBack;
    this.llSendMessage = llSendMessage;
    this.parentPanel = parentPanel;
    this.tvCount = tvCount;
    this.tvFinish = tvFinish;
    this.tvHintMantra = tvHintMantra;
    this.tvHintMantraInvocation = tvHintMantraInvocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLikithaJapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLikithaJapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's RelativeLayout root, not parent;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_new_likitha_japa, parent, false);
    // parent must be non-null here, and the root is added before bind runs, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLikithaJapaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // If tvCount and tv_title are both absent, tvCount is checked first and is the id named in the
    // exception.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // Field names are camelCase while several ids are snake_case. This field comes from
      // edt_enter_mantra, llSendMessage from ll_send_message, and tvHintMantra,
      // tvHintMantraInvocation and tvTitle from their tv_ ids.
      id = R.id.edt_enter_mantra;
      EditText edtEnterMantra = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterMantra == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.ll_send_message;
      RelativeLayout llSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_hint_mantra;
      TextView tvHintMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMantra == null) {
        break missingId;
      }

      id = R.id.tv_hint_mantra_invocation;
      TextView tvHintMantraInvocation = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMantraInvocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all ten ids resolved, so a missing child is
      // reported before a wrong root type.
      return new ActivityNewLikithaJapaBinding((RelativeLayout) rootView, buttonSubmit,
          edtEnterMantra, layoutBack, llSendMessage, parentPanel, tvCount, tvFinish, tvHintMantra,
          tvHintMantraInvocation, tvTitle);
    }
    // id still holds the last id tried; getResourceName converts it to the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
