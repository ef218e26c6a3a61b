/*
 * Ties the activity_draft layout to typed fields: a back row with its image, an action bar, save
 * and start-session rows, a RecyclerView list and several text views, all under a RelativeLayout
 * root. inflate builds the view tree and passes its root to bind. bind resolves eleven children by
 * id in a fixed order and throws naming the first one absent, otherwise it constructs the binding.
 * Nothing here sets an adapter on the RecyclerView.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Once constructed, each of the eleven view fields is non-null, since the constructor runs only
 * after every lookup returned a view.
 */
public final class ActivityDraftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final LinearLayout laySaveDraft;

    /**
     * Also a RelativeLayout, like the root, but it must be a descendant, because the lookup
     * searches only below the root.
     */
    @NonNull
    public final RelativeLayout layoutActionbar;

    @NonNull
    public final LinearLayout layoutStartSession;

    @NonNull
    public final RecyclerView recyclerViewDraftList;

    @NonNull
    public final TextView tvShortcutCount;

    @NonNull
    public final TextView tvStartSessionDraftButton;

    @NonNull
    public final TextView txtEdit;

    @NonNull
    public final TextView txtSave;

    @NonNull
    public final TextView txtStartSessionDraftTitle;

    /**
     * Reachable only from bind, which has already verified each argument is non-null.
     */
    private ActivityDraftBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
            @NonNull AppCompatImageView imgBack, @NonNull LinearLayout laySaveDraft,
            @NonNull RelativeLayout layoutActionbar, @NonNull LinearLayout layoutStartSession,
            @NonNull RecyclerView recyclerViewDraftList, @NonNull TextView tvShortcutCount,
            @NonNull TextView tvStartSessionDraftButton, @NonNull TextView txtEdit,
            @NonNull TextView txtSave, @NonNull TextView txtStartSessionDraftTitle) {
        this.rootView = rootView;
        this.back = back;
        this.imgBack = imgBack;
        this.laySaveDraft = laySaveDraft;
        this.layoutActionbar = layoutActionbar;
        this.layoutStartSession = layoutStartSession;
        this.recyclerViewDraftList = recyclerViewDraftList;
        this.tvShortcutCount = tvShortcutCount;
        this.tvStartSessionDraftButton = tvStartSessionDraftButton;
        this.txtEdit = txtEdit;
        this.txtSave = txtSave;
        this.txtStartSessionDraftTitle = txtStartSessionDraftTitle;
    }

    /**
     * Returns the RelativeLayout passed to bind, unchanged.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView, so the two must agree.
     */
    @NonNull
    public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the layout root, while still
        // letting parent supply layout params.
        View root = inflater.inflate(R.layout.activity_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment, if requested, has already happened, so a throw from bind leaves the root
        // inside parent.
        return bind(root);
    }

    /**
     * The lookup order fixes which id is reported when more than one view is absent; rootView must
     * be a RelativeLayout for the final cast.
     */
    @NonNull
    public static ActivityDraftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each search means a break carries the id of the view that failed.
            // If back is found but imgBack is missing, the block exits with id equal to
            // R.id.imgBack and the remaining nine are never searched.
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.laySaveDraft;
            LinearLayout laySaveDraft = ViewBindings.findChildViewById(rootView, id);
            if (laySaveDraft == null) {
                break missingId;
            }

            id = R.id.layoutActionbar;
            RelativeLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionbar == null) {
                break missingId;
            }

            id = R.id.layoutStartSession;
            LinearLayout layoutStartSession = ViewBindings.findChildViewById(rootView, id);
            if (layoutStartSession == null) {
                break missingId;
            }

            id = R.id.recyclerViewDraftList;
            RecyclerView recyclerViewDraftList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDraftList == null) {
                break missingId;
            }

            id = R.id.tvShortcutCount;
            TextView tvShortcutCount = ViewBindings.findChildViewById(rootView, id);
            if (tvShortcutCount == null) {
                break missingId;
            }

            id = R.id.tvStartSessionDraftButton;
            TextView tvStartSessionDraftButton = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSessionDraftButton == null) {
                break missingId;
            }

            id = R.id.txtEdit;
            TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtEdit == null) {
                break missingId;
            }

            id = R.id.txtSave;
            TextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txtStartSessionDraftTitle;
            TextView txtStartSessionDraftTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtStartSessionDraftTitle == null) {
                break missingId;
            }

            // All eleven lookups succeeded, so every argument here is non-null.
            return new ActivityDraftBinding((RelativeLayout) rootView, back, imgBack, laySaveDraft,
                    layoutActionbar, layoutStartSession, recyclerViewDraftList, tvShortcutCount,
                    tvStartSessionDraftButton, txtEdit, txtSave, txtStartSessionDraftTitle);
        }
        // Only reached via a break; the resource name, such as one ending in id/imgBack, is
        // clearer in the error than a raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
