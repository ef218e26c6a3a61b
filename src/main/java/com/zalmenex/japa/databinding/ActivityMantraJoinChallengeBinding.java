/*
 * Holds typed references to the widgets of the join-challenge screen so callers reach them without
 * repeated lookups. inflate builds the tree from R.layout.activity_mantra_join_challenge and
 * passes its root to bind. bind fetches each required child by id and builds the object only when
 * all are present; otherwise it throws, naming the first missing id. getRoot returns the top
 * RelativeLayout, and the public fields point at widgets inside it.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

// View binding for activity_mantra_join_challenge.xml
public final class ActivityMantraJoinChallengeBinding implements ViewBinding {

    /**
     * Private top of the tree, returned through getRoot. bind casts its argument to RelativeLayout
     * to fill it, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final TextView hintsession;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final AppCompatImageView imgTopBg;
    @NonNull
    public final NestedScrollView layMain;
    @NonNull
    public final android.widget.RelativeLayout laySession;
    @NonNull
    public final ToggleButton sessionToggle;
    @NonNull
    public final AppCompatTextView tvChallengeDesc;
    @NonNull
    public final AppCompatTextView tvChallengeName;
    @NonNull
    public final TextView tvJoinChallenge;

    /**
     * Only bind calls this, and only after every lookup returned a view, which keeps all fields
     * non-null. tvChallengeDesc and tvChallengeName share a type, so swapping their arguments
     * would still compile but bind each field to the other view.
     */
    private ActivityMantraJoinChallengeBinding(@NonNull android.widget.RelativeLayout rootView,
                                              @NonNull TextView hintsession,
                                              @NonNull ImageView imgClose,
                                              @NonNull AppCompatImageView imgTopBg,
                                              @NonNull NestedScrollView layMain,
                                              @NonNull android.widget.RelativeLayout laySession,
                                              @NonNull ToggleButton sessionToggle,
                                              @NonNull AppCompatTextView tvChallengeDesc,
                                              @NonNull AppCompatTextView tvChallengeName,
                                              @NonNull TextView tvJoinChallenge) {
        this.rootView = rootView;
        this.hintsession = hintsession;
        this.imgClose = imgClose;
        this.imgTopBg = imgTopBg;
        this.layMain = layMain;
        this.laySession = laySession;
        this.sessionToggle = sessionToggle;
        this.tvChallengeDesc = tvChallengeDesc;
        this.tvChallengeName = tvChallengeName;
        this.tvJoinChallenge = tvJoinChallenge;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMantraJoinChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMantraJoinChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's own root is returned, then attaches by hand
        // when asked. Passing true for attachToParent needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_mantra_join_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMantraJoinChallengeBinding bind(@NonNull View rootView) {
        int id = R.id.hintsession;
        TextView hintsession = ViewBindings.findChildViewById(rootView, id);
        // Several lookup ids differ from the fields: img_close, lay_main and session_toggle back
        // imgClose, layMain and sessionToggle. Error messages show the resource names.
        if (hintsession != null) { id = R.id.img_close; ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
        if (imgClose != null) { id = R.id.imgTopBg; AppCompatImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
        if (imgTopBg != null) { id = R.id.lay_main; NestedScrollView layMain = ViewBindings.findChildViewById(rootView, id);
        if (layMain != null) { id = R.id.laySession; android.widget.RelativeLayout laySession = ViewBindings.findChildViewById(rootView, id);
        if (laySession != null) { id = R.id.session_toggle; ToggleButton sessionToggle = ViewBindings.findChildViewById(rootView, id);
        if (sessionToggle != null) { id = R.id.tvChallengeDesc; AppCompatTextView tvChallengeDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvChallengeDesc != null) { id = R.id.tvChallengeName; AppCompatTextView tvChallengeName = ViewBindings.findChildViewById(rootView, id);
        if (tvChallengeName != null) { id = R.id.tvJoinChallenge; TextView tvJoinChallenge = ViewBindings.findChildViewById(rootView, id);
        if (tvJoinChallenge != null) {
            return new ActivityMantraJoinChallengeBinding((android.widget.RelativeLayout) rootView, hintsession, imgClose, imgTopBg, layMain, laySession, sessionToggle, tvChallengeDesc, tvChallengeName, tvJoinChallenge);
        }}}}}}}}}
        // id still holds the last id looked up. A layout lacking lay_main therefore yields a
        // message ending in ":id/lay_main", and later ids such as laySession are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
