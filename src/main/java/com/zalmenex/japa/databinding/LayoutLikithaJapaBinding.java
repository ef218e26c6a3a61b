/*
 * Gives typed access to the views of R.layout.layout_likitha_japa, whose root is a ScrollView. The
 * inflate overloads build the tree and pass its root to bind. bind searches for each child by id
 * in declaration order and throws on the first one absent; otherwise it hands them all to the
 * private constructor. The root is exposed twice, through getRoot and through the field layMain,
 * since both refer to the same ScrollView.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * A view binding class for the layout file {@code layout_likitha_japa.xml}.
 */
public final class LayoutLikithaJapaBinding implements ViewBinding {
  /**
   * The root view of this binding class, a {@link ScrollView}.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edtEnterMantra;

  @NonNull
  public final LinearLayout layDarwline;

  @NonNull
  public final RelativeLayout layDrawLineVertical;

  /**
   * The same object as rootView, giving public access to the root under its own field.
   */
  @NonNull
  public final ScrollView layMain;

  @NonNull
  public final RelativeLayout layMantra;

  @NonNull
  public final RelativeLayout layNewTop;

  @NonNull
  public final RelativeLayout layProg;

  @NonNull
  public final RelativeLayout layProgressNew;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCurrentDay;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvMantraHint;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; bind is the only caller and passes the root view as both rootView and layMain.
   */
  private LayoutLikithaJapaBinding(@NonNull ScrollView rootView, @NonNull EditText edtEnterMantra,
      @NonNull LinearLayout layDarwline, @NonNull RelativeLayout layDrawLineVertical,
      @NonNull ScrollView layMain, @NonNull RelativeLayout layMantra,
      @NonNull RelativeLayout layNewTop, @NonNull RelativeLayout layProg,
      @NonNull RelativeLayout layProgressNew, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvCurrentDay, @NonNull TextView tvLine1, @NonNull TextView tvMantraHint,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edtEnterMantra = edtEnterMantra;
    this.layDarwline = layDarwline;
    this.layDrawLineVertical = layDrawLineVertical;
    this.layMain = layMain;
    this.layMantra = layMantra;
    this.layNewTop = layNewTop;
    this.layProg = layProg;
    this.layProgressNew = layProgressNew;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvCurrentDay = tvCurrentDay;
    this.tvLine1 = tvLine1;
    this.tvMantraHint = tvMantraHint;
    this.tvSave = tvSave;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree; nothing shows it until the caller adds getRoot somewhere.
   */
  @NonNull
  public static LayoutLikithaJapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikithaJapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ScrollView root instead of parent, which
    // the casts in bind require; parent only supplies layout params. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_likitha_japa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikithaJapaBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing child view and report its id.
    int id;
    // A break jumps past the return to the throw, leaving id at the lookup that failed; for
    // example, if tv_count is absent, the message names it and tv_current_day and later ids are
    // never searched.
    missingId: {
      id = R.id.edt_enter_mantra;
      // findChildViewById looks through the descendants of rootView and returns null when none has
      // the id.
      EditText edtEnterMantra = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterMantra == null) {
        break missingId;
      }

      id = R.id.lay_darwline;
      LinearLayout layDarwline = ViewBindings.findChildViewById(rootView, id);
      if (layDarwline == null) {
        break missingId;
      }

      id = R.id.lay_draw_line_vertical;
      RelativeLayout layDrawLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (layDrawLineVertical == null) {
        break missingId;
      }

      // layMain is the root itself, found by casting instead of searching, so it can never be
      // reported missing; a root of another type throws ClassCastException here, before the later
      // lookups run.
      ScrollView layMain = (ScrollView) rootView;

      id = R.id.lay_mantra;
      RelativeLayout layMantra = ViewBindings.findChildViewById(rootView, id);
      if (layMantra == null) {
        break missingId;
      }

      id = R.id.lay_new_top;
      RelativeLayout layNewTop = ViewBindings.findChildViewById(rootView, id);
      if (layNewTop == null) {
        break missingId;
      }

      id = R.id.lay_prog;
      RelativeLayout layProg = ViewBindings.findChildViewById(rootView, id);
      if (layProg == null) {
        break missingId;
      }

      id = R.id.lay_progress_new;
      RelativeLayout layProgressNew = ViewBindings.findChildViewById(rootView, id);
      if (layProgressNew == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_current_day;
      TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDay == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      TextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_mantra_hint;
      TextView tvMantraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMantraHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every field passed in is non-null.
      return new LayoutLikithaJapaBinding((ScrollView) rootView, edtEnterMantra, layDarwline,
          layDrawLineVertical, layMain, layMantra, layNewTop, layProg, layProgressNew, tvCancel,
          tvCount, tvCurrentDay, tvLine1, tvMantraHint, tvSave);
    }
    // Converts the numeric id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
