/*
 * Gives typed access to the views of the activity_likitha_search layout: edit fields, hint labels,
 * icons, a LinearLayout and a RecyclerView under a NestedScrollView root. The inflate overloads
 * create the tree and delegate to bind. bind resolves the fifteen child views by id, then either
 * fills every field through the private constructor or throws, naming the first absent id. No
 * public field refers to the root; it is reachable only through getRoot.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * All fields are final and assigned once, and instances come only from inflate or bind, so a
 * binding never holds a partial set of views.
 */
public final class ActivityLikithaSearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtCount;

  @NonNull
  public final EditText edtDays;

  @NonNull
  public final EditText edtJournalName;

  @NonNull
  public final TextView hintChooseMantra;

  @NonNull
  public final TextView hintCount;

  @NonNull
  public final TextView hintchallenge;

  @NonNull
  public final TextView hintdays;

  @NonNull
  public final ImageView imageCount;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imagechallenge;

  @NonNull
  public final ImageView imagedays;

  @NonNull
  public final LinearLayout layDraftList;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPickMantra;

  @NonNull
  public final TextView tvStart;

  /**
   * Private, and called only from bind after every lookup has returned a view.
   */
  private ActivityLikithaSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtCount, @NonNull EditText edtDays, @NonNull EditText edtJournalName,
      @NonNull TextView hintChooseMantra, @NonNull TextView hintCount, @NonNull TextView hintchallenge,
      @NonNull TextView hintdays, @NonNull ImageView imageCount, @NonNull ImageView imageSearch,
      @NonNull ImageView imagechallenge, @NonNull ImageView imagedays,
      @NonNull LinearLayout layDraftList, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPickMantra, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.edtCount = edtCount;
    this.edtDays = edtDays;
    this.edtJournalName = edtJournalName;
    this.hintChooseMantra = hintChooseMantra;
    this.hintCount = hintCount;
    this.hintchallenge = hintchallenge;
    this.hintdays = hintdays;
    this.imageCount = imageCount;
    this.imageSearch = imageSearch;
    this.imagechallenge = imagechallenge;
    this.imagedays = imagedays;
    this.layDraftList = layDraftList;
    this.recyclerView = recyclerView;
    this.tvPickMantra = tvPickMantra;
    this.tvStart = tvStart;
  }

  /**
   * Returns the root typed as NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityLikithaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so a given parent only shapes the root's layout parameters;
   * attachToParent true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ActivityLikithaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_likitha_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each field's view among the descendants of rootView, in declaration order, and stops
   * at the first miss.
   */
  @NonNull
  public static ActivityLikithaSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each search, so a break leaves it holding the id that failed, and the
    // code after the block always has the right id to report.
    missingId: {
      id = R.id.edtCount;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      id = R.id.edt_days;
      EditText edtDays = ViewBindings.findChildViewById(rootView, id);
      if (edtDays == null) {
        break missingId;
      }

      id = R.id.edt_journal_name;
      EditText edtJournalName = ViewBindings.findChildViewById(rootView, id);
      if (edtJournalName == null) {
        break missingId;
      }

      id = R.id.hintChooseMantra;
      TextView hintChooseMantra = ViewBindings.findChildViewById(rootView, id);
      if (hintChooseMantra == null) {
        break missingId;
      }

      id = R.id.hintCount;
      TextView hintCount = ViewBindings.findChildViewById(rootView, id);
      if (hintCount == null) {
        break missingId;
      }

      id = R.id.hintchallenge;
      TextView hintchallenge = ViewBindings.findChildViewById(rootView, id);
      if (hintchallenge == null) {
        break missingId;
      }

      id = R.id.hintdays;
      TextView hintdays = ViewBindings.findChildViewById(rootView, id);
      if (hintdays == null) {
        break missingId;
      }

      id = R.id.imageCount;
      ImageView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.imagechallenge;
      ImageView imagechallenge = ViewBindings.findChildViewById(rootView, id);
      if (imagechallenge == null) {
        break missingId;
      }

      id = R.id.imagedays;
      ImageView imagedays = ViewBindings.findChildViewById(rootView, id);
      if (imagedays == null) {
        break missingId;
      }

      id = R.id.lay_draftList;
      LinearLayout layDraftList = ViewBindings.findChildViewById(rootView, id);
      if (layDraftList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPickMantra;
      TextView tvPickMantra = ViewBindings.findChildViewById(rootView, id);
      if (tvPickMantra == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast matches getRoot's type; a root of another ViewGroup type with all children
      // present throws ClassCastException here.
      return new ActivityLikithaSearchBinding((NestedScrollView) rootView, edtCount, edtDays,
          edtJournalName, hintChooseMantra, hintCount, hintchallenge, hintdays, imageCount,
          imageSearch, imagechallenge, imagedays, layDraftList, recyclerView, tvPickMantra,
          tvStart);
    }
    // Example: if hintdays were absent, id equals R.id.hintdays here and the message ends with its
    // full resource name in package:id/hintdays form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
