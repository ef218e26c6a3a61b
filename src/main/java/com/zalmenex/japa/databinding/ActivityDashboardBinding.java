/*
 * Ties the activity_dashboard layout to typed fields. inflate loads the layout, attaches it to a
 * parent if asked, and passes the root to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first id it could not find. The result holds the root
 * RelativeLayout, the bottom tab bar and a frame layout. It also holds five tabs (home, community,
 * mantra, rituals, award), each with a container, an icon and a label, and a center tab with only
 * a container and an image. Every reference is final and set once in the private constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Every public field is non-null once an instance exists, because bind only reaches the
 * constructor after each lookup has returned a view.
 */
public final class ActivityDashboardBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomTabBar;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout tabAward;

    @NonNull
    public final LinearLayout tabCenter;

    @NonNull
    public final ImageView tabCenterImage;

    @NonNull
    public final LinearLayout tabCommunity;

    @NonNull
    public final LinearLayout tabHome;

    @NonNull
    public final ImageView tabImageAward;

    @NonNull
    public final ImageView tabImageCommunity;

    @NonNull
    public final ImageView tabImageHome;

    @NonNull
    public final ImageView tabImageMantra;

    @NonNull
    public final ImageView tabImageRituals;

    @NonNull
    public final LinearLayout tabMantra;

    @NonNull
    public final LinearLayout tabRituals;

    @NonNull
    public final TextView tabTextAward;

    @NonNull
    public final TextView tabTextCommunity;

    @NonNull
    public final TextView tabTextHome;

    @NonNull
    public final TextView tabTextMantra;

    @NonNull
    public final TextView tabTextRituals;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the references are stored with no further checks.
     */
    private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomTabBar, @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout tabAward, @NonNull LinearLayout tabCenter,
            @NonNull ImageView tabCenterImage, @NonNull LinearLayout tabCommunity,
            @NonNull LinearLayout tabHome, @NonNull ImageView tabImageAward,
            @NonNull ImageView tabImageCommunity, @NonNull ImageView tabImageHome,
            @NonNull ImageView tabImageMantra, @NonNull ImageView tabImageRituals,
            @NonNull LinearLayout tabMantra, @NonNull LinearLayout tabRituals,
            @NonNull TextView tabTextAward, @NonNull TextView tabTextCommunity,
            @NonNull TextView tabTextHome, @NonNull TextView tabTextMantra,
            @NonNull TextView tabTextRituals) {
        this.rootView = rootView;
        this.bottomTabBar = bottomTabBar;
        this.frameLayout = frameLayout;
        this.tabAward = tabAward;
        this.tabCenter = tabCenter;
        this.tabCenterImage = tabCenterImage;
        this.tabCommunity = tabCommunity;
        this.tabHome = tabHome;
        this.tabImageAward = tabImageAward;
        this.tabImageCommunity = tabImageCommunity;
        this.tabImageHome = tabImageHome;
        this.tabImageMantra = tabImageMantra;
        this.tabImageRituals = tabImageRituals;
        this.tabMantra = tabMantra;
        this.tabRituals = tabRituals;
        this.tabTextAward = tabTextAward;
        this.tabTextCommunity = tabTextCommunity;
        this.tabTextHome = tabTextHome;
        this.tabTextMantra = tabTextMantra;
        this.tabTextRituals = tabTextRituals;
    }

    /**
     * Returns the same root view that was handed to bind; calling it again never re-inflates or
     * re-binds.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout parameters from the XML are not resolved against any
     * container, and nothing is attached.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly; a null parent with false behaves like the one-argument form.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params that suit
        // the parent, while attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to parent before the lookups run, so a missing view still throws after
        // the root has already been attached.
        return bind(root);
    }

    /**
     * The fixed order of lookups decides which id is reported when several are absent. rootView
     * must be a RelativeLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static ActivityDashboardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is written before each lookup, so a null result leaves id naming exactly that
            // view. If bottomTabBar is found but frameLayout is not, the block exits with id equal
            // to R.id.frameLayout and later views are never searched.
            id = R.id.bottomTabBar;
            // findChildViewById searches the children of rootView rather than rootView itself and
            // yields null when no match exists; the target type comes from the variable being
            // assigned.
            LinearLayout bottomTabBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomTabBar == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.tabAward;
            LinearLayout tabAward = ViewBindings.findChildViewById(rootView, id);
            if (tabAward == null) {
                break missingId;
            }

            id = R.id.tabCenter;
            LinearLayout tabCenter = ViewBindings.findChildViewById(rootView, id);
            if (tabCenter == null) {
                break missingId;
            }

            id = R.id.tabCenterImage;
            ImageView tabCenterImage = ViewBindings.findChildViewById(rootView, id);
            if (tabCenterImage == null) {
                break missingId;
            }

            id = R.id.tabCommunity;
            LinearLayout tabCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tabCommunity == null) {
                break missingId;
            }

            id = R.id.tabHome;
            LinearLayout tabHome = ViewBindings.findChildViewById(rootView, id);
            if (tabHome == null) {
                break missingId;
            }

            id = R.id.tabImageAward;
            ImageView tabImageAward = ViewBindings.findChildViewById(rootView, id);
            if (tabImageAward == null) {
                break missingId;
            }

            id = R.id.tabImageCommunity;
            ImageView tabImageCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tabImageCommunity == null) {
                break missingId;
            }

            id = R.id.tabImageHome;
            ImageView tabImageHome = ViewBindings.findChildViewById(rootView, id);
            if (tabImageHome == null) {
                break missingId;
            }

            id = R.id.tabImageMantra;
            ImageView tabImageMantra = ViewBindings.findChildViewById(rootView, id);
            if (tabImageMantra == null) {
                break missingId;
            }

            id = R.id.tabImageRituals;
            ImageView tabImageRituals = ViewBindings.findChildViewById(rootView, id);
            if (tabImageRituals == null) {
                break missingId;
            }

            id = R.id.tabMantra;
            LinearLayout tabMantra = ViewBindings.findChildViewById(rootView, id);
            if (tabMantra == null) {
                break missingId;
            }

            id = R.id.tabRituals;
            LinearLayout tabRituals = ViewBindings.findChildViewById(rootView, id);
            if (tabRituals == null) {
                break missingId;
            }

            id = R.id.tabTextAward;
            TextView tabTextAward = ViewBindings.findChildViewById(rootView, id);
            if (tabTextAward == null) {
                break missingId;
            }

            id = R.id.tabTextCommunity;
            TextView tabTextCommunity = ViewBindings.findChildViewById(rootView, id);
            if (tabTextCommunity == null) {
                break missingId;
            }

            id = R.id.tabTextHome;
            TextView tabTextHome = ViewBindings.findChildViewById(rootView, id);
            if (tabTextHome == null) {
                break missingId;
            }

            id = R.id.tabTextMantra;
            TextView tabTextMantra = ViewBindings.findChildViewById(rootView, id);
            if (tabTextMantra == null) {
                break missingId;
            }

            id = R.id.tabTextRituals;
            TextView tabTextRituals = ViewBindings.findChildViewById(rootView, id);
            if (tabTextRituals == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded.
            return new ActivityDashboardBinding((RelativeLayout) rootView, bottomTabBar,
                    frameLayout, tabAward, tabCenter, tabCenterImage, tabCommunity, tabHome,
                    tabImageAward, tabImageCommunity, tabImageHome, tabImageMantra, tabImageRituals,
                    tabMantra, tabRituals, tabTextAward, tabTextCommunity, tabTextHome,
                    tabTextMantra, tabTextRituals);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, such as one ending in id/frameLayout, which is easier to trace than a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind or inflate get either a
        // complete binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
