/*
 * Binds the fragment_community_inner layout: inflate creates the tree and passes it to bind, which
 * finds five required descendants by id and stores them, with the root LinearLayout, in final
 * fields. As in the community binding above, lookups run in a fixed order and the first missing id
 * ends in an exception, so a tree lacking any of the five views yields no binding.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FragmentCommunityInnerBinding implements ViewBinding {
    /**
     * Same object bind received, cast to LinearLayout and returned by getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayoutCompat layAddFriends;

    public final RecyclerView recylerView;

    public final AppCompatTextView tvAddFriends;

    public final AppCompatTextView tvDesc;

    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, and only after all five lookups have returned non-null.
     */
    private FragmentCommunityInnerBinding(LinearLayout rootView, LinearLayoutCompat layAddFriends,
            RecyclerView recylerView, AppCompatTextView tvAddFriends, AppCompatTextView tvDesc,
            AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.layAddFriends = layAddFriends;
        this.recylerView = recylerView;
        this.tvAddFriends = tvAddFriends;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCommunityInnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommunityInnerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here, and addView attaches the root
        // afterwards; a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.fragment_community_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommunityInnerBinding bind(View rootView) {
        int id;
        // id is assigned before every lookup, so a break leaves it naming the first view that
        // wasn't found, which the throw below turns into a resource name.
        missingId: {
            id = R.id.layAddFriends;
            // The target type casts the found view, so an id that belongs to a view of another
            // class throws ClassCastException instead of being reported as missing.
            LinearLayoutCompat layAddFriends = ViewBindings.findChildViewById(rootView, id);
            if (layAddFriends == null) {
                break missingId;
            }
            id = R.id.recylerView;
            RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
            if (recylerView == null) {
                break missingId;
            }
            id = R.id.tvAddFriends;
            AppCompatTextView tvAddFriends = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFriends == null) {
                break missingId;
            }
            id = R.id.tvDesc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; a different root class
            // fails here even with every child present.
            return new FragmentCommunityInnerBinding((LinearLayout) rootView, layAddFriends, recylerView,
                    tvAddFriends, tvDesc, tvTitle);
        }
        // If, say, recylerView is absent, id is R.id.recylerView and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
