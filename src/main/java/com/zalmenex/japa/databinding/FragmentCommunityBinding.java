/*
 * Wraps the view tree of the fragment_community layout, keeping twelve of its descendant views in
 * public final fields next to the root LinearLayout. Callers either inflate the layout, which
 * hands the new tree to bind, or call bind directly on a tree they already have. bind looks up
 * every id in a fixed order and stops at the first one it can't find. Since each field is final
 * and set once, a binding stays tied to the tree it was built from.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FragmentCommunityBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view object bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView everyoneLine;

    public final TextView everyoneTxt;

    public final FrameLayout fragHolder;

    public final TextView friendsLine;

    public final TextView friendsTxt;

    public final ImageView imgArrow;

    public final TextView meLine;

    public final TextView meTxt;

    public final RelativeLayout view;

    /**
     * Typed as plain View, so bind takes any view class under view_everyone, view_friends and
     * view_me without a cast failure.
     */
    public final View viewEveryone;

    public final View viewFriends;

    public final View viewMe;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * has returned non-null.
     */
    private FragmentCommunityBinding(LinearLayout rootView, TextView everyoneLine, TextView everyoneTxt,
            FrameLayout fragHolder, TextView friendsLine, TextView friendsTxt, ImageView imgArrow,
            TextView meLine, TextView meTxt, RelativeLayout view, View viewEveryone, View viewFriends,
            View viewMe) {
        this.rootView = rootView;
        this.everyoneLine = everyoneLine;
        this.everyoneTxt = everyoneTxt;
        this.fragHolder = fragHolder;
        this.friendsLine = friendsLine;
        this.friendsTxt = friendsTxt;
        this.imgArrow = imgArrow;
        this.meLine = meLine;
        this.meTxt = meTxt;
        this.view = view;
        this.viewEveryone = viewEveryone;
        this.viewFriends = viewFriends;
        this.viewMe = viewMe;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    public static FragmentCommunityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommunityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false here and attaches afterwards, so the parent still supplies the root's
        // layout params but the adding happens through addView; parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout because the constructor call casts it; any other type ends
     * in ClassCastException once all lookups succeed.
     */
    public static FragmentCommunityBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the constructor and falls through to the throw below;
        // id is set before each lookup, so at that point it holds the id of the lookup that
        // failed.
        missingId: {
            id = R.id.everyone_line;
            // Assigning to TextView casts the found view, so a view of another class under this id
            // throws ClassCastException instead of taking the missing-id path.
            TextView everyoneLine = ViewBindings.findChildViewById(rootView, id);
            if (everyoneLine == null) {
                break missingId;
            }
            id = R.id.everyone_txt;
            TextView everyoneTxt = ViewBindings.findChildViewById(rootView, id);
            if (everyoneTxt == null) {
                break missingId;
            }
            id = R.id.frag_holder;
            FrameLayout fragHolder = ViewBindings.findChildViewById(rootView, id);
            if (fragHolder == null) {
                break missingId;
            }
            id = R.id.friends_line;
            TextView friendsLine = ViewBindings.findChildViewById(rootView, id);
            if (friendsLine == null) {
                break missingId;
            }
            id = R.id.friends_txt;
            TextView friendsTxt = ViewBindings.findChildViewById(rootView, id);
            if (friendsTxt == null) {
                break missingId;
            }
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }
            id = R.id.me_line;
            TextView meLine = ViewBindings.findChildViewById(rootView, id);
            if (meLine == null) {
                break missingId;
            }
            id = R.id.me_txt;
            TextView meTxt = ViewBindings.findChildViewById(rootView, id);
            if (meTxt == null) {
                break missingId;
            }
            id = R.id.view;
            RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            id = R.id.view_everyone;
            View viewEveryone = ViewBindings.findChildViewById(rootView, id);
            if (viewEveryone == null) {
                break missingId;
            }
            id = R.id.view_friends;
            View viewFriends = ViewBindings.findChildViewById(rootView, id);
            if (viewFriends == null) {
                break missingId;
            }
            id = R.id.view_me;
            View viewMe = ViewBindings.findChildViewById(rootView, id);
            if (viewMe == null) {
                break missingId;
            }
            return new FragmentCommunityBinding((LinearLayout) rootView, everyoneLine, everyoneTxt,
                    fragHolder, friendsLine, friendsTxt, imgArrow, meLine, meTxt, view, viewEveryone,
                    viewFriends, viewMe);
        }
        // For example, if everyone_line is found but everyone_txt is not, id is R.id.everyone_txt
        // and getResourceName gives a name of the form package:id/everyone_txt for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
