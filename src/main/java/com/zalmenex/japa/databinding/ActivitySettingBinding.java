/*
 * Binds the views of the activity_setting layout, whose root is a LinearLayout, to public final
 * fields of their exact widget types, including ToggleButton, AppCompatImageView, RelativeLayout
 * and TextView. The two inflate overloads inflate the layout and delegate to bind. bind walks the
 * required ids in a fixed order, stops at the first one with no matching view and throws with that
 * id's name; when every view is found, it hands them all to the private constructor. Callers read
 * the views through the fields and reach the root through getRoot; nothing else is stored.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding for the {@code <activity_setting.xml>} view.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. Every other field is a public child view that bind has
   * found below this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarm;

  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final LinearLayout back;

  /**
   * Typed as ToggleButton, so the checked state can be read and set directly on this field without
   * a cast.
   */
  @NonNull
  public final ToggleButton cancelAlarmToggle;

  @NonNull
  public final TextView changePass;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView fb;

  @NonNull
  public final TextView fbCtBt;

  @NonNull
  public final TextView friends;

  @NonNull
  public final TextView help;

  /**
   * Typed as AppCompatImageView. A view of another class under img_delete makes bind throw
   * ClassCastException rather than return.
   */
  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView intsa;

  @NonNull
  public final TextView inviteFr;

  @NonNull
  public final TextView langFeatureBottomLine;

  /**
   * Typed as a RelativeLayout, not a TextView. Callers get a container here, and changes to it,
   * such as visibility, affect the whole group below it.
   */
  @NonNull
  public final RelativeLayout langFeatureLay;

  @NonNull
  public final TextView langTextChanged;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final RelativeLayout layDeleteAccount;

  @NonNull
  public final ToggleButton locPhoneToggle;

  @NonNull
  public final TextView loggedInAs;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView notification;

  @NonNull
  public final ToggleButton notificationToggle;

  @NonNull
  public final TextView priPolicy;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RelativeLayout privacyHolder;

  @NonNull
  public final TextView privacyTxt;

  @NonNull
  public final TextView rateThisApp;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView sattvaCtBt;

  @NonNull
  public final TextView sattvaLink;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView usePhoneLoc;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView web;

  /**
   * Private, so instances come only from bind. The constructor just stores the references in
   * order, and a wrong argument order here would bind views to the wrong fields without any error.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView alarm,
      @NonNull TextView alarmTime, @NonNull LinearLayout back,
      @NonNull ToggleButton cancelAlarmToggle, @NonNull TextView changePass,
      @NonNull TextView deleteAccount, @NonNull TextView editProfile, @NonNull TextView facebook,
      @NonNull TextView fb, @NonNull TextView fbCtBt, @NonNull TextView friends,
      @NonNull TextView help, @NonNull AppCompatImageView imgDelete, @NonNull TextView intsa,
      @NonNull TextView inviteFr, @NonNull TextView langFeatureBottomLine,
      @NonNull RelativeLayout langFeatureLay, @NonNull TextView langTextChanged,
      @NonNull TextView languageTxt, @NonNull RelativeLayout layDeleteAccount,
      @NonNull ToggleButton locPhoneToggle, @NonNull TextView loggedInAs, @NonNull TextView logout,
      @NonNull TextView notification, @NonNull ToggleButton notificationToggle,
      @NonNull TextView priPolicy, @NonNull TextView privacy,
      @NonNull RelativeLayout privacyHolder, @NonNull TextView privacyTxt,
      @NonNull TextView rateThisApp, @NonNull TextView report, @NonNull TextView sattvaCtBt,
      @NonNull TextView sattvaLink, @NonNull TextView terms, @NonNull TextView usePhoneLoc,
      @NonNull TextView version, @NonNull TextView web) {
    this.rootView = rootView;
    this.alarm = alarm;
    this.alarmTime = alarmTime;
    this.back = back;
    this.cancelAlarmToggle = cancelAlarmToggle;
    this.changePass = changePass;
    this.deleteAccount = deleteAccount;
    this.editProfile = editProfile;
    this.facebook = facebook;
    this.fb = fb;
    this.fbCtBt = fbCtBt;
    this.friends = friends;
    this.help = help;
    this.imgDelete = imgDelete;
    this.intsa = intsa;
    this.inviteFr = inviteFr;
    this.langFeatureBottomLine = langFeatureBottomLine;
    this.langFeatureLay = langFeatureLay;
    this.langTextChanged = langTextChanged;
    this.languageTxt = languageTxt;
    this.layDeleteAccount = layDeleteAccount;
    this.locPhoneToggle = locPhoneToggle;
    this.loggedInAs = loggedInAs;
    this.logout = logout;
    this.notification = notification;
    this.notificationToggle = notificationToggle;
    this.priPolicy = priPolicy;
    this.privacy = privacy;
    this.privacyHolder = privacyHolder;
    this.privacyTxt = privacyTxt;
    this.rateThisApp = rateThisApp;
    this.report = report;
    this.sattvaCtBt = sattvaCtBt;
    this.sattvaLink = sattvaLink;
    this.terms = terms;
    this.usePhoneLoc = usePhoneLoc;
    this.version = version;
    this.web = web;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, already cast, so callers need no cast
   * to reach the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is non-null, it only provides layout params for the inflated root unless
   * attachToParent is also true. Passing true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which is
    // what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Fields are bound only after any attach, so a binding failure leaves the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Each required id is checked in sequence; a missing id stops the method with an exception, so a
   * returned binding never has a null field.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each null lookup into a jump to the throw that follows it, and id is
    // still holding the failing id at that point.
    missingId: {
      // id changes before each lookup; this is what lets the message below name the exact view
      // that was missing.
      id = R.id.alarm;
      // findChildViewById returns null when rootView has no children to search. It matches only
      // descendants of rootView, so an id placed on the root itself is not found.
      TextView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.alarm_time;
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The lookup is generic, and assigning its result to a ToggleButton checks the type here. A
      // view of another class with this id throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.cancel_alarm_toggle;
      ToggleButton cancelAlarmToggle = ViewBindings.findChildViewById(rootView, id);
      if (cancelAlarmToggle == null) {
        break missingId;
      }

      id = R.id.change_pass;
      TextView changePass = ViewBindings.findChildViewById(rootView, id);
      if (changePass == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.fb_ct_bt;
      TextView fbCtBt = ViewBindings.findChildViewById(rootView, id);
      if (fbCtBt == null) {
        break missingId;
      }

      id = R.id.friends;
      TextView friends = ViewBindings.findChildViewById(rootView, id);
      if (friends == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // Like the toggle lookups, this assignment throws ClassCastException if the view found is
      // not an AppCompatImageView.
      id = R.id.img_delete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.intsa;
      TextView intsa = ViewBindings.findChildViewById(rootView, id);
      if (intsa == null) {
        break missingId;
      }

      id = R.id.invite_fr;
      TextView inviteFr = ViewBindings.findChildViewById(rootView, id);
      if (inviteFr == null) {
        break missingId;
      }

      id = R.id.langFeatureBottomLine;
      TextView langFeatureBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (langFeatureBottomLine == null) {
        break missingId;
      }

      // A RelativeLayout is expected here, so a TextView or other view placed under this id in the
      // layout would fail at this assignment.
      id = R.id.langFeatureLay;
      RelativeLayout langFeatureLay = ViewBindings.findChildViewById(rootView, id);
      if (langFeatureLay == null) {
        break missingId;
      }

      id = R.id.lang_text_changed;
      TextView langTextChanged = ViewBindings.findChildViewById(rootView, id);
      if (langTextChanged == null) {
        break missingId;
      }

      id = R.id.languageTxt;
      TextView languageTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.lay_delete_account;
      RelativeLayout layDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layDeleteAccount == null) {
        break missingId;
      }

      id = R.id.loc_phone_toggle;
      ToggleButton locPhoneToggle = ViewBindings.findChildViewById(rootView, id);
      if (locPhoneToggle == null) {
        break missingId;
      }

      id = R.id.logged_in_as;
      TextView loggedInAs = ViewBindings.findChildViewById(rootView, id);
      if (loggedInAs == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_toggle;
      ToggleButton notificationToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggle == null) {
        break missingId;
      }

      id = R.id.pri_policy;
      TextView priPolicy = ViewBindings.findChildViewById(rootView, id);
      if (priPolicy == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // Another container lookup. It matches by id alone, and the view found may sit at any depth
      // below the root.
      id = R.id.privacy_holder;
      RelativeLayout privacyHolder = ViewBindings.findChildViewById(rootView, id);
      if (privacyHolder == null) {
        break missingId;
      }

      id = R.id.privacy_txt;
      TextView privacyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyTxt == null) {
        break missingId;
      }

      id = R.id.rate_this_app;
      TextView rateThisApp = ViewBindings.findChildViewById(rootView, id);
      if (rateThisApp == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.sattva_ct_bt;
      TextView sattvaCtBt = ViewBindings.findChildViewById(rootView, id);
      if (sattvaCtBt == null) {
        break missingId;
      }

      id = R.id.sattva_link;
      TextView sattvaLink = ViewBindings.findChildViewById(rootView, id);
      if (sattvaLink == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.use_phone_loc;
      TextView usePhoneLoc = ViewBindings.findChildViewById(rootView, id);
      if (usePhoneLoc == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when both version and web are missing, the
      // message names version.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Last check: reaching the return below means every lookup in this block found a view.
      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a different root type throws
      // ClassCastException even after every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, alarm, alarmTime, back,
          cancelAlarmToggle, changePass, deleteAccount, editProfile, facebook, fb, fbCtBt, friends,
          help, imgDelete, intsa, inviteFr, langFeatureBottomLine, langFeatureLay, langTextChanged,
          languageTxt, layDeleteAccount, locPhoneToggle, loggedInAs, logout, notification,
          notificationToggle, priPolicy, privacy, privacyHolder, privacyTxt, rateThisApp, report,
          sattvaCtBt, sattvaLink, terms, usePhoneLoc, version, web);
    }
    // This is reached only after a missing view. getResourceName yields the package-qualified
    // name, such as com.zalmenex.japa:id/web, and the exception is a NullPointerException rather than
    // a null return.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whichever inflate or bind call started this, so callers get
    // either a fully set binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
