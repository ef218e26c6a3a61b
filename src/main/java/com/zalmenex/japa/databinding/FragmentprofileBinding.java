/*
 * Holds direct references to every view with an id in the fragmentprofile layout, so callers reach
 * them as fields instead of looking each one up. Either inflate overload turns the layout into a
 * view tree and hands it to bind. bind finds each required view under the root, stops at the first
 * one that is absent and reports its resource name, and otherwise builds the object through the
 * private constructor. That constructor is only reached after every lookup has returned non-null,
 * so each public field of an instance refers to a view in the tree. The root must be a
 * LinearLayout, since bind casts it before constructing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;
import com.zalmenex.japa.custom.circle_image_view.CircularImageView;

/**
 * Implements ViewBinding so generic code can get the top-level view through getRoot. The fields
 * are public and final, so a binding cannot be repointed after bind returns and stays tied to the
 * one view tree it was built from.
 */
public final class FragmentprofileBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and exposed only through getRoot. bind fills it by casting
   * the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled from the lookup with the matching id in bind. Its declared
   * class must match what the layout places at that id, or the lookup fails with a cast error.
   */
  @NonNull
  public final TextView alarmTime;

  @NonNull
  public final ToggleButton alarmToggle;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final AppCompatImageView imgAppSettings;

  @NonNull
  public final AppCompatImageView imgArrowNotification;

  @NonNull
  public final AppCompatImageView imgAwards;

  @NonNull
  public final AppCompatImageView imgConnectedAccounts;

  @NonNull
  public final AppCompatImageView imgFriends;

  @NonNull
  public final AppCompatImageView imgInviteFrind;

  @NonNull
  public final AppCompatImageView imgLogout;

  @NonNull
  public final AppCompatImageView imgManageAccount;

  @NonNull
  public final AppCompatImageView imgNotification;

  /**
   * Unlike the other image fields this one is typed as the project's CircularImageView, so the
   * layout must use that class or a subclass at imgProfile.
   */
  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgProfileEdit;

  @NonNull
  public final AppCompatImageView imgReminders;

  @NonNull
  public final AppCompatImageView imgSendFeedback;

  @NonNull
  public final AppCompatImageView imgSubscription;

  @NonNull
  public final AppCompatImageView imgWriteReview;

  @NonNull
  public final TextView intsa;

  @NonNull
  public final RelativeLayout layAppSettings;

  @NonNull
  public final RelativeLayout layAwards;

  @NonNull
  public final RelativeLayout layConnectedAccounts;

  @NonNull
  public final RelativeLayout layFriends;

  /**
   * Typed as LinearLayoutCompat, as are layUserDetail, layawardsRight and layoutProfile, while the
   * other lay fields are RelativeLayout. Changing a container's class in the layout means changing
   * its type here, in the constructor and in bind together.
   */
  @NonNull
  public final LinearLayoutCompat layFriendsRight;

  @NonNull
  public final RelativeLayout layInviteFriend;

  @NonNull
  public final RelativeLayout layManageAccount;

  @NonNull
  public final RelativeLayout layNotification;

  @NonNull
  public final RelativeLayout layProfile;

  @NonNull
  public final RelativeLayout layProfileData;

  @NonNull
  public final RelativeLayout layProfileImage;

  @NonNull
  public final RelativeLayout layReminders;

  @NonNull
  public final RelativeLayout laySendFeedback;

  @NonNull
  public final RelativeLayout laySubscription;

  @NonNull
  public final LinearLayoutCompat layUserDetail;

  @NonNull
  public final RelativeLayout layWriteReview;

  @NonNull
  public final LinearLayoutCompat layawardsRight;

  @NonNull
  public final RelativeLayout laylogout;

  @NonNull
  public final LinearLayoutCompat layoutProfile;

  @NonNull
  public final TextView loggedInAs;

  @NonNull
  public final TextView priPolicy;

  @NonNull
  public final TextView terms;

  /**
   * The tv fields are AppCompatTextView while loggedInAs, priPolicy, terms, version and the others
   * are plain TextView. AppCompatTextView extends TextView, so text calls behave the same on
   * either kind.
   */
  @NonNull
  public final AppCompatTextView tvAwardsCount;

  @NonNull
  public final AppCompatTextView tvFriendsCount;

  @NonNull
  public final AppCompatTextView tvProfileDesc;

  @NonNull
  public final AppCompatTextView tvProfileInitial;

  @NonNull
  public final AppCompatTextView tvProfileMail;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvSubsValue;

  @NonNull
  public final TextView version;

  @NonNull
  public final AppCompatImageView viewArrow;

  @NonNull
  public final TextView web;

  /**
   * Private, so bind is the only way to create an instance. It stores the arguments without
   * checking them and relies on bind having rejected every null first. The arguments are
   * positional and many share a class, so swapping two of the same type would still compile but
   * wire fields to the wrong views.
   */
  private FragmentprofileBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmTime,
      @NonNull ToggleButton alarmToggle, @NonNull TextView facebook,
      @NonNull AppCompatImageView imgAppSettings, @NonNull AppCompatImageView imgArrowNotification,
      @NonNull AppCompatImageView imgAwards, @NonNull AppCompatImageView imgConnectedAccounts,
      @NonNull AppCompatImageView imgFriends, @NonNull AppCompatImageView imgInviteFrind,
      @NonNull AppCompatImageView imgLogout, @NonNull AppCompatImageView imgManageAccount,
      @NonNull AppCompatImageView imgNotification, @NonNull CircularImageView imgProfile,
      @NonNull AppCompatImageView imgProfileEdit, @NonNull AppCompatImageView imgReminders,
      @NonNull AppCompatImageView imgSendFeedback, @NonNull AppCompatImageView imgSubscription,
      @NonNull AppCompatImageView imgWriteReview, @NonNull TextView intsa,
      @NonNull RelativeLayout layAppSettings, @NonNull RelativeLayout layAwards,
      @NonNull RelativeLayout layConnectedAccounts, @NonNull RelativeLayout layFriends,
      @NonNull LinearLayoutCompat layFriendsRight, @NonNull RelativeLayout layInviteFriend,
      @NonNull RelativeLayout layManageAccount, @NonNull RelativeLayout layNotification,
      @NonNull RelativeLayout layProfile, @NonNull RelativeLayout layProfileData,
      @NonNull RelativeLayout layProfileImage, @NonNull RelativeLayout layReminders,
      @NonNull RelativeLayout laySendFeedback, @NonNull RelativeLayout laySubscription,
      @NonNull LinearLayoutCompat layUserDetail, @NonNull RelativeLayout layWriteReview,
      @NonNull LinearLayoutCompat layawardsRight, @NonNull RelativeLayout laylogout,
      @NonNull LinearLayoutCompat layoutProfile, @NonNull TextView loggedInAs,
      @NonNull TextView priPolicy, @NonNull TextView terms, @NonNull AppCompatTextView tvAwardsCount,
      @NonNull AppCompatTextView tvFriendsCount, @NonNull AppCompatTextView tvProfileDesc,
      @NonNull AppCompatTextView tvProfileInitial, @NonNull AppCompatTextView tvProfileMail,
      @NonNull AppCompatTextView tvProfileName, @NonNull AppCompatTextView tvSubsValue,
      @NonNull TextView version, @NonNull AppCompatImageView viewArrow, @NonNull TextView web) {
    // Plain reference assignment: the binding holds the live views, so changes made through these
    // fields show up in the displayed tree.
    this.rootView = rootView;
    this.alarmTime = alarmTime;
    this.alarmToggle = alarmToggle;
    this.facebook = facebook;
    this.imgAppSettings = imgAppSettings;
    this.imgArrowNotification = imgArrowNotification;
    this.imgAwards = imgAwards;
    this.imgConnectedAccounts = imgConnectedAccounts;
    this.imgFriends = imgFriends;
    this.imgInviteFrind = imgInviteFrind;
    this.imgLogout = imgLogout;
    this.imgManageAccount = imgManageAccount;
    this.imgNotification = imgNotification;
    this.imgProfile = imgProfile;
    this.imgProfileEdit = imgProfileEdit;
    this.imgReminders = imgReminders;
    this.imgSendFeedback = imgSendFeedback;
    this.imgSubscription = imgSubscription;
    this.imgWriteReview = imgWriteReview;
    this.intsa = intsa;
    this.layAppSettings = layAppSettings;
    this.layAwards = layAwards;
    this.layConnectedAccounts = layConnectedAccounts;
    this.layFriends = layFriends;
    this.layFriendsRight = layFriendsRight;
    this.layInviteFriend = layInviteFriend;
    this.layManageAccount = layManageAccount;
    this.layNotification = layNotification;
    this.layProfile = layProfile;
    this.layProfileData = layProfileData;
    this.layProfileImage = layProfileImage;
    this.layReminders = layReminders;
    this.laySendFeedback = laySendFeedback;
    this.laySubscription = laySubscription;
    this.layUserDetail = layUserDetail;
    this.layWriteReview = layWriteReview;
    this.layawardsRight = layawardsRight;
    this.laylogout = laylogout;
    this.layoutProfile = layoutProfile;
    this.loggedInAs = loggedInAs;
    this.priPolicy = priPolicy;
    this.terms = terms;
    this.tvAwardsCount = tvAwardsCount;
    this.tvFriendsCount = tvFriendsCount;
    this.tvProfileDesc = tvProfileDesc;
    this.tvProfileInitial = tvProfileInitial;
    this.tvProfileMail = tvProfileMail;
    this.tvProfileName = tvProfileName;
    this.tvSubsValue = tvSubsValue;
    this.version = version;
    this.viewArrow = viewArrow;
    this.web = web;
  }

  /**
   * Returns the same LinearLayout that was given to bind. For the inflate overloads that is the
   * freshly inflated tree, which the caller adds to its own hierarchy when attachToParent was
   * false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the root's own layout parameters
   * from the layout are not applied, so the caller supplies them when adding the view.
   */
  @NonNull
  public static FragmentprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FragmentprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // parameters for parent without adding it, which leaves attaching under this method's control.
    View root = inflater.inflate(R.layout.fragmentprofile, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the layout's own top view. With attachToRoot true the
      // inflater would return parent instead, and bind would then search and cast the wrong view.
      parent.addView(root);
    }
    // bind runs on both paths, so a layout missing any required id throws here before the caller
    // gets a binding. If attachToParent was true, the view has already been added to parent by
    // then.
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as one inflated elsewhere; it must be a LinearLayout
   * whose subtree contains every id below. Lookups run in a fixed order and the first absent one
   * decides the error: if both alarm_time and web are missing, the exception names alarm_time
   * because it is checked first.
   */
  @NonNull
  public static FragmentprofileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path with id still set. The block ends in a return, so the error path is reached only
    // through a break.
    missingId: {
      // id is set before each lookup so that, on a break, it names exactly the view that was not
      // found.
      id = R.id.alarm_time;
      // findChildViewById searches below rootView and returns null when nothing has the id. Its
      // generic result is cast to the declared type, so a view that exists with an incompatible
      // class throws ClassCastException here instead of the missing-view message.
      TextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarm_toggle;
      ToggleButton alarmToggle = ViewBindings.findChildViewById(rootView, id);
      if (alarmToggle == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.imgAppSettings;
      AppCompatImageView imgAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgAppSettings == null) {
        break missingId;
      }

      id = R.id.imgArrowNotification;
      AppCompatImageView imgArrowNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNotification == null) {
        break missingId;
      }

      id = R.id.imgAwards;
      AppCompatImageView imgAwards = ViewBindings.findChildViewById(rootView, id);
      if (imgAwards == null) {
        break missingId;
      }

      id = R.id.imgConnectedAccounts;
      AppCompatImageView imgConnectedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectedAccounts == null) {
        break missingId;
      }

      id = R.id.imgFriends;
      AppCompatImageView imgFriends = ViewBindings.findChildViewById(rootView, id);
      if (imgFriends == null) {
        break missingId;
      }

      id = R.id.imgInviteFrind;
      AppCompatImageView imgInviteFrind = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteFrind == null) {
        break missingId;
      }

      id = R.id.imgLogout;
      AppCompatImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.imgManageAccount;
      AppCompatImageView imgManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgManageAccount == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileEdit;
      AppCompatImageView imgProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileEdit == null) {
        break missingId;
      }

      id = R.id.imgReminders;
      AppCompatImageView imgReminders = ViewBindings.findChildViewById(rootView, id);
      if (imgReminders == null) {
        break missingId;
      }

      id = R.id.imgSendFeedback;
      AppCompatImageView imgSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgSendFeedback == null) {
        break missingId;
      }

      id = R.id.imgSubscription;
      AppCompatImageView imgSubscription = ViewBindings.findChildViewById(rootView, id);
      if (imgSubscription == null) {
        break missingId;
      }

      id = R.id.imgWriteReview;
      AppCompatImageView imgWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (imgWriteReview == null) {
        break missingId;
      }

      id = R.id.intsa;
      TextView intsa = ViewBindings.findChildViewById(rootView, id);
      if (intsa == null) {
        break missingId;
      }

      id = R.id.layAppSettings;
      RelativeLayout layAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (layAppSettings == null) {
        break missingId;
      }

      id = R.id.layAwards;
      RelativeLayout layAwards = ViewBindings.findChildViewById(rootView, id);
      if (layAwards == null) {
        break missingId;
      }

      id = R.id.layConnectedAccounts;
      RelativeLayout layConnectedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (layConnectedAccounts == null) {
        break missingId;
      }

      id = R.id.layFriends;
      RelativeLayout layFriends = ViewBindings.findChildViewById(rootView, id);
      if (layFriends == null) {
        break missingId;
      }

      id = R.id.layFriendsRight;
      LinearLayoutCompat layFriendsRight = ViewBindings.findChildViewById(rootView, id);
      if (layFriendsRight == null) {
        break missingId;
      }

      id = R.id.layInviteFriend;
      RelativeLayout layInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (layInviteFriend == null) {
        break missingId;
      }

      id = R.id.layManageAccount;
      RelativeLayout layManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (layManageAccount == null) {
        break missingId;
      }

      id = R.id.layNotification;
      RelativeLayout layNotification = ViewBindings.findChildViewById(rootView, id);
      if (layNotification == null) {
        break missingId;
      }

      id = R.id.layProfile;
      RelativeLayout layProfile = ViewBindings.findChildViewById(rootView, id);
      if (layProfile == null) {
        break missingId;
      }

      id = R.id.layProfileData;
      RelativeLayout layProfileData = ViewBindings.findChildViewById(rootView, id);
      if (layProfileData == null) {
        break missingId;
      }

      id = R.id.layProfileImage;
      RelativeLayout layProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layProfileImage == null) {
        break missingId;
      }

      id = R.id.layReminders;
      RelativeLayout layReminders = ViewBindings.findChildViewById(rootView, id);
      if (layReminders == null) {
        break missingId;
      }

      id = R.id.laySendFeedback;
      RelativeLayout laySendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (laySendFeedback == null) {
        break missingId;
      }

      id = R.id.laySubscription;
      RelativeLayout laySubscription = ViewBindings.findChildViewById(rootView, id);
      if (laySubscription == null) {
        break missingId;
      }

      id = R.id.layUserDetail;
      LinearLayoutCompat layUserDetail = ViewBindings.findChildViewById(rootView, id);
      if (layUserDetail == null) {
        break missingId;
      }

      id = R.id.layWriteReview;
      RelativeLayout layWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (layWriteReview == null) {
        break missingId;
      }

      id = R.id.layawardsRight;
      LinearLayoutCompat layawardsRight = ViewBindings.findChildViewById(rootView, id);
      if (layawardsRight == null) {
        break missingId;
      }

      id = R.id.laylogout;
      RelativeLayout laylogout = ViewBindings.findChildViewById(rootView, id);
      if (laylogout == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayoutCompat layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.logged_in_as;
      TextView loggedInAs = ViewBindings.findChildViewById(rootView, id);
      if (loggedInAs == null) {
        break missingId;
      }

      id = R.id.pri_policy;
      TextView priPolicy = ViewBindings.findChildViewById(rootView, id);
      if (priPolicy == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvAwardsCount;
      AppCompatTextView tvAwardsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardsCount == null) {
        break missingId;
      }

      id = R.id.tvFriendsCount;
      AppCompatTextView tvFriendsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsCount == null) {
        break missingId;
      }

      id = R.id.tvProfileDesc;
      AppCompatTextView tvProfileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDesc == null) {
        break missingId;
      }

      id = R.id.tvProfileInitial;
      AppCompatTextView tvProfileInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitial == null) {
        break missingId;
      }

      id = R.id.tvProfileMail;
      AppCompatTextView tvProfileMail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMail == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvSubsValue;
      AppCompatTextView tvSubsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsValue == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.viewArrow;
      AppCompatImageView viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout happens last, so a root
      // of another class that holds all the ids passes every lookup and then throws
      // ClassCastException rather than the missing-view error.
      return new FragmentprofileBinding((LinearLayout) rootView, alarmTime, alarmToggle, facebook,
          imgAppSettings, imgArrowNotification, imgAwards, imgConnectedAccounts, imgFriends,
          imgInviteFrind, imgLogout, imgManageAccount, imgNotification, imgProfile, imgProfileEdit,
          imgReminders, imgSendFeedback, imgSubscription, imgWriteReview, intsa, layAppSettings,
          layAwards, layConnectedAccounts, layFriends, layFriendsRight, layInviteFriend,
          layManageAccount, layNotification, layProfile, layProfileData, layProfileImage,
          layReminders, laySendFeedback, laySubscription, layUserDetail, layWriteReview,
          layawardsRight, laylogout, layoutProfile, loggedInAs, priPolicy, terms, tvAwardsCount,
          tvFriendsCount, tvProfileDesc, tvProfileInitial, tvProfileMail, tvProfileName,
          tvSubsValue, version, viewArrow, web);
    }
    // Turns the numeric id back into its full resource name in package:type/entry form, such as
    // com.zalmenex.japa:id/alarm_time, so the message points at the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
