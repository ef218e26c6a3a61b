/*
 * Binds the fragment_daily layout, holding eleven descendant views and the root LinearLayout in
 * public final fields. inflate builds the tree and passes it to bind; bind can also be called on
 * an existing tree. bind looks up each id in a fixed order, stops at the first one missing and
 * throws with that id's resource name, so a binding exists only when all eleven views are present.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

public final class FragmentDailyBinding implements ViewBinding {
    /**
     * Same object bind received, cast to LinearLayout and returned by getRoot.
     */
    private final LinearLayout rootView;

    public final TextView avgMins;

    public final TextView avgWeek;

    public final TextView bestCt;

    public final ImageView bestImage;

    public final TextView bestWeek;

    /**
     * mantralistC and mantraslist are separate ids, each looked up and required on its own.
     */
    public final LinearLayout mantralistC;

    public final LinearLayout mantraslist;

    public final RecyclerView recylerView;

    public final TextView statsTvMonth;

    public final TextView topO;

    public final TextView topT;

    /**
     * Private, so bind is the only source of instances, and it passes no null argument.
     */
    private FragmentDailyBinding(LinearLayout rootView, TextView avgMins, TextView avgWeek,
            TextView bestCt, ImageView bestImage, TextView bestWeek, LinearLayout mantralistC,
            LinearLayout mantraslist, RecyclerView recylerView, TextView statsTvMonth, TextView topO,
            TextView topT) {
        this.rootView = rootView;
        this.avgMins = avgMins;
        this.avgWeek = avgWeek;
        this.bestCt = bestCt;
        this.bestImage = bestImage;
        this.bestWeek = bestWeek;
        this.mantralistC = mantralistC;
        this.mantraslist = mantraslist;
        this.recylerView = recylerView;
        this.statsTvMonth = statsTvMonth;
        this.topO = topO;
        this.topT = topT;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is neither given container layout params nor attached.
     */
    public static FragmentDailyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDailyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; when attachToParent is true, addView does it
        // instead, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, since the constructor call casts it after all lookups
     * succeed.
     */
    public static FragmentDailyBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the failed lookup
        // and the code below can report it.
        missingId: {
            id = R.id.avg_mins;
            TextView avgMins = ViewBindings.findChildViewById(rootView, id);
            if (avgMins == null) {
                break missingId;
            }
            id = R.id.avg_week;
            TextView avgWeek = ViewBindings.findChildViewById(rootView, id);
            if (avgWeek == null) {
                break missingId;
            }
            id = R.id.best_ct;
            TextView bestCt = ViewBindings.findChildViewById(rootView, id);
            if (bestCt == null) {
                break missingId;
            }
            id = R.id.best_image;
            ImageView bestImage = ViewBindings.findChildViewById(rootView, id);
            if (bestImage == null) {
                break missingId;
            }
            id = R.id.best_week;
            TextView bestWeek = ViewBindings.findChildViewById(rootView, id);
            if (bestWeek == null) {
                break missingId;
            }
            id = R.id.mantralist_c;
            // Assigning to LinearLayout casts the found view; a view of another class with this id
            // throws ClassCastException instead of the missing-id exception.
            LinearLayout mantralistC = ViewBindings.findChildViewById(rootView, id);
            if (mantralistC == null) {
                break missingId;
            }
            id = R.id.mantraslist;
            LinearLayout mantraslist = ViewBindings.findChildViewById(rootView, id);
            if (mantraslist == null) {
                break missingId;
            }
            // recylerView is the same id name the inner community layout uses, but it is looked up
            // only under this rootView.
            id = R.id.recylerView;
            RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
            if (recylerView == null) {
                break missingId;
            }
            id = R.id.stats_tv_month;
            TextView statsTvMonth = ViewBindings.findChildViewById(rootView, id);
            if (statsTvMonth == null) {
                break missingId;
            }
            id = R.id.top_o;
            TextView topO = ViewBindings.findChildViewById(rootView, id);
            if (topO == null) {
                break missingId;
            }
            id = R.id.top_t;
            TextView topT = ViewBindings.findChildViewById(rootView, id);
            if (topT == null) {
                break missingId;
            }
            // Reached only when all eleven lookups returned non-null, in the order tried above.
            return new FragmentDailyBinding((LinearLayout) rootView, avgMins, avgWeek, bestCt, bestImage,
                    bestWeek, mantralistC, mantraslist, recylerView, statsTvMonth, topO, topT);
        }
        // For example, if avg_mins and avg_week are found but best_ct is not, id is R.id.best_ct
        // and the message carries a name of the form package:id/best_ct.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
