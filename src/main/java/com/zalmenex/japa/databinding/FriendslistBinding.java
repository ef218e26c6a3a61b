/*
 * Binds the friendslist layout's views to typed fields, so callers can reach them without repeated
 * lookups. A caller either inflates the layout through inflate, which hands the new view tree to
 * bind, or passes a tree that is already inflated straight to bind. bind looks up nine required
 * child views in a fixed order. It builds the binding only when every one is found, and otherwise
 * throws with the name of the first ID that was not found.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FriendslistBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind requires the layout's top element to be a
   * LinearLayout, or bind fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFr;

  @NonNull
  public final TextView cnt;

  @NonNull
  public final ImageView fb;

  @NonNull
  public final RelativeLayout fbLinkC;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final RelativeLayout layoutSearchBar;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been checked for null. The
   * fields are final and keep the same views for the life of the binding.
   */
  private FriendslistBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFr,
      @NonNull TextView cnt, @NonNull ImageView fb, @NonNull RelativeLayout fbLinkC,
      @NonNull ImageView imageBack, @NonNull EditText keyword,
      @NonNull RelativeLayout layoutSearchBar, @NonNull ListView listview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addFr = addFr;
    this.cnt = cnt;
    this.fb = fb;
    this.fbLinkC = fbLinkC;
    this.imageBack = imageBack;
    this.keyword = keyword;
    this.layoutSearchBar = layoutSearchBar;
    this.listview = listview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FriendslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root and not the
    // parent, which bind needs. Passing parent still lets it build suitable layout params for the
    // root.
    View root = inflater.inflate(R.layout.friendslist, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendslistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it still holds the ID that was not found.
      // For example, if add_fr and cnt are found but fb is not, id equals R.id.fb when control
      // leaves the block.
      id = R.id.add_fr;
      ImageView addFr = ViewBindings.findChildViewById(rootView, id);
      if (addFr == null) {
        break missingId;
      }

      id = R.id.cnt;
      TextView cnt = ViewBindings.findChildViewById(rootView, id);
      if (cnt == null) {
        break missingId;
      }

      id = R.id.fb;
      ImageView fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.fb_link_c;
      RelativeLayout fbLinkC = ViewBindings.findChildViewById(rootView, id);
      if (fbLinkC == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.layoutSearchBar;
      RelativeLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FriendslistBinding((LinearLayout) rootView, addFr, cnt, fb, fbLinkC, imageBack,
          keyword, layoutSearchBar, listview, title);
    }
    // getResourceName gives the full package:type/entry name, such as com.zalmenex.japa:id/fb in
    // the example above, so the error names the view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
