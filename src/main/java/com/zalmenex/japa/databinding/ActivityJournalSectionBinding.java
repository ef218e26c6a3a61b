/*
 * Binds the activity_journal_section layout, whose root is a NestedScrollView, to a RecyclerView,
 * three containers and three TextViews. inflate builds the tree detached and passes the root to
 * bind. bind casts that root once, checks seven child IDs in order, and passes the cast root both
 * as the root field and as layMain. It returns a full binding or throws, naming the first missing
 * ID.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

@SuppressWarnings("all")
public final class ActivityJournalSectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layJournalDetails;

  @NonNull
  public final NestedScrollView layMain;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvJournalName;

  @NonNull
  public final TextView tvMantra;

  @NonNull
  public final TextView tvStartSession;

  private ActivityJournalSectionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layJournalDetails, @NonNull NestedScrollView layMain,
      @NonNull RelativeLayout layTop, @NonNull LinearLayout layoutBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvJournalName,
      @NonNull TextView tvMantra, @NonNull TextView tvStartSession) {
    this.rootView = rootView;
    this.layJournalDetails = layJournalDetails;
    this.layMain = layMain;
    this.layTop = layTop;
    this.layoutBack = layoutBack;
    this.recyclerView = recyclerView;
    this.tvJournalName = tvJournalName;
    this.tvMantra = tvMantra;
    this.tvStartSession = tvStartSession;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually so that bind sees the
    // NestedScrollView, not the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_journal_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalSectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.lay_journal_details;
      LinearLayout layJournalDetails = ViewBindings.findChildViewById(rootView, id);
      if (layJournalDetails == null) {
        break missingId;
      }

      // Cast after only the first lookup; a root that is not a NestedScrollView throws
      // ClassCastException here, even if later IDs such as tv_mantra are missing.
      NestedScrollView layMain = (NestedScrollView) rootView;

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_journal_name;
      TextView tvJournalName = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalName == null) {
        break missingId;
      }

      id = R.id.tv_mantra;
      TextView tvMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvMantra == null) {
        break missingId;
      }

      id = R.id.tv_start_session;
      TextView tvStartSession = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSession == null) {
        break missingId;
      }

      // layMain is passed twice, once as the private root and once as the public field, so
      // getRoot() and layMain return the same view and no second cast is needed.
      return new ActivityJournalSectionBinding(layMain, layJournalDetails, layMain, layTop,
          layoutBack, recyclerView, tvJournalName, tvMantra, tvStartSession);
    }
    // id still holds the ID of the lookup that failed, for example R.id.recyclerView when the
    // first three views exist and it does not, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
