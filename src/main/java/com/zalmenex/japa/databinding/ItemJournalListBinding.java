/*
 * Binds the item_journal_list layout, a RelativeLayout root holding two image views, to typed
 * final fields. The inflate overloads create the view tree and send it through bind. bind finds
 * both images by id before it builds the holder, and it throws rather than return a partial
 * binding if either one is missing.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class ItemJournalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageJournal;

  @NonNull
  public final ImageView imageJournalLock;

  private ItemJournalListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageJournal,
      @NonNull ImageView imageJournalLock) {
    this.rootView = rootView;
    this.imageJournal = imageJournal;
    this.imageJournalLock = imageJournalLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. When attaching is requested, it
    // happens through addView, so bind always gets the inflated row and not the parent.
    View root = inflater.inflate(R.layout.item_journal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageJournal;
      ImageView imageJournal = ViewBindings.findChildViewById(rootView, id);
      if (imageJournal == null) {
        break missingId;
      }

      id = R.id.imageJournalLock;
      ImageView imageJournalLock = ViewBindings.findChildViewById(rootView, id);
      if (imageJournalLock == null) {
        break missingId;
      }

      return new ItemJournalListBinding((RelativeLayout) rootView, imageJournal, imageJournalLock);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the missing view, for instance imageJournalLock if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
