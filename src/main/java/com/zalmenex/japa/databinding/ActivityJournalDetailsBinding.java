/*
 * Binds the activity_journal_details layout, whose root is a ScrollView, to fifteen public fields:
 * an EditText, several RelativeLayout and LinearLayout containers, and TextViews. inflate creates
 * the tree detached and passes its root to bind. bind checks fourteen child IDs in a fixed order,
 * takes the root itself as layMain, and hands all of them to the private constructor. A bind call
 * either yields a binding with every field non-null or throws for the first ID it cannot find.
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

@SuppressWarnings("all")
public final class ActivityJournalDetailsBinding implements ViewBinding {
  /**
   * The same ScrollView object is also exposed as layMain, so changes made through either field
   * affect one view.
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
   * Not found by ID; bind assigns the root view itself here.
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

  @NonNull
  public final TextView txtProgress;

  /**
   * Stores its arguments as given; it is private, so the only path to an instance in this class is
   * bind, which passes no nulls.
   */
  private ActivityJournalDetailsBinding(@NonNull ScrollView rootView,
      @NonNull EditText edtEnterMantra, @NonNull LinearLayout layDarwline,
      @NonNull RelativeLayout layDrawLineVertical, @NonNull ScrollView layMain,
      @NonNull RelativeLayout layMantra, @NonNull RelativeLayout layNewTop,
      @NonNull RelativeLayout layProg, @NonNull RelativeLayout layProgressNew,
      @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvCurrentDay,
      @NonNull TextView tvLine1, @NonNull TextView tvMantraHint, @NonNull TextView tvSave,
      @NonNull TextView txtProgress) {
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
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added to parent separately so
    // that bind gets the ScrollView root, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_journal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; edt_enter_mantra is checked first,
      // so if it and tv_save are both gone, only edt_enter_mantra is named.
      id = R.id.edt_enter_mantra;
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

      // This cast runs after three lookups but before the other eleven: with a non-ScrollView root
      // and lay_mantra absent, the caller sees ClassCastException, not the missing-view message.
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

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and layMain end up as the same
      // object.
      return new ActivityJournalDetailsBinding((ScrollView) rootView, edtEnterMantra, layDarwline,
          layDrawLineVertical, layMain, layMantra, layNewTop, layProg, layProgressNew, tvCancel,
          tvCount, tvCurrentDay, tvLine1, tvMantraHint, tvSave, txtProgress);
    }
    // getResourceName gives the package:type/entry name of the ID left in id, and the message
    // appends it after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
