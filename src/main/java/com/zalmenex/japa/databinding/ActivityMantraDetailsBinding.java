/*
 * Wraps the mantra details screen's view tree in an object that gives callers each widget through
 * a typed final field instead of repeated lookups. Control enters through either inflate method or
 * straight through bind. The inflate methods build the tree from R.layout.activity_mantra_details
 * and pass its root to bind. bind looks up every child view by id and calls the private
 * constructor only when all of them exist. After that the object only holds references: getRoot
 * returns the top RelativeLayout, and the public fields point at widgets inside it, with no static
 * state shared between instances.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

// View binding for activity_mantra_details.xml
public final class ActivityMantraDetailsBinding implements ViewBinding {

    /**
     * Top of the bound tree, kept private and exposed only through getRoot, the accessor the
     * ViewBinding interface requires. bind casts the view it receives to RelativeLayout to fill
     * this, so the layout's root must be that type.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final LinearLayout back;
    @NonNull
    public final ImageView imageForShare;
    @NonNull
    public final ImageView imageMantra;
    @NonNull
    public final AppCompatImageView imageMantraMusic;
    @NonNull
    public final AppCompatImageView imgBack;
    @NonNull
    public final ImageView imgCount;
    @NonNull
    public final AppCompatImageView imgDetail;
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgLeftRelated;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final ImageView imgShortcut;
    @NonNull
    public final ImageView imgTop3;
    @NonNull
    public final ImageView layImage;
    @NonNull
    public final LinearLayout layoutDescription;
    @NonNull
    public final android.widget.RelativeLayout layoutDetail;
    @NonNull
    public final LinearLayout layoutPlayControl;
    @NonNull
    public final android.widget.RelativeLayout layoutPlayMantra;
    @NonNull
    public final LinearLayout layoutRitual;
    @NonNull
    public final LinearLayout layoutStartJapa;
    @NonNull
    public final LinearLayout layoutTopChanted;
    @NonNull
    public final LinearLayout parentPanel;
    @NonNull
    public final AppCompatTextView playMantraMusic;
    /**
     * The RecyclerView fields are plain references: nothing in this class sets an adapter or
     * layout manager on them, so that setup falls to the code using the binding.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewRituals;
    @NonNull
    public final RecyclerView topThreeChantedRecyclerView;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvFavourite;
    @NonNull
    public final TextView tvMantraDescription;
    @NonNull
    public final TextView tvMantraName;
    @NonNull
    public final TextView tvOverAllCount;
    @NonNull
    public final TextView tvRelatedRituals;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final AppCompatTextView tvShortcut;
    @NonNull
    public final TextView tvStartJapa;
    @NonNull
    public final TextView tvYogi;
    @NonNull
    public final TextView tvYourCount;
    @NonNull
    public final TextView txtPlayControlName;

    /**
     * Private, so bind is the only way to create an instance, which is what lets every field be
     * declared non-null. The parameter order must match both the field list and the argument list
     * in bind. Neighbouring parameters such as imageForShare and imageMantra share a type, so a
     * swap would still compile but wire a field to the wrong widget.
     */
    private ActivityMantraDetailsBinding(@NonNull android.widget.RelativeLayout rootView,
                                        @NonNull LinearLayout back,
                                        @NonNull ImageView imageForShare,
                                        @NonNull ImageView imageMantra,
                                        @NonNull AppCompatImageView imageMantraMusic,
                                        @NonNull AppCompatImageView imgBack,
                                        @NonNull ImageView imgCount,
                                        @NonNull AppCompatImageView imgDetail,
                                        @NonNull ImageView imgLeft,
                                        @NonNull ImageView imgLeftRelated,
                                        @NonNull ImageView imgShare,
                                        @NonNull ImageView imgShortcut,
                                        @NonNull ImageView imgTop3,
                                        @NonNull ImageView layImage,
                                        @NonNull LinearLayout layoutDescription,
                                        @NonNull android.widget.RelativeLayout layoutDetail,
                                        @NonNull LinearLayout layoutPlayControl,
                                        @NonNull android.widget.RelativeLayout layoutPlayMantra,
                                        @NonNull LinearLayout layoutRitual,
                                        @NonNull LinearLayout layoutStartJapa,
                                        @NonNull LinearLayout layoutTopChanted,
                                        @NonNull LinearLayout parentPanel,
                                        @NonNull AppCompatTextView playMantraMusic,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull RecyclerView recyclerViewRituals,
                                        @NonNull RecyclerView topThreeChantedRecyclerView,
                                        @NonNull TextView tvDescription,
                                        @NonNull TextView tvFavourite,
                                        @NonNull TextView tvMantraDescription,
                                        @NonNull TextView tvMantraName,
                                        @NonNull TextView tvOverAllCount,
                                        @NonNull TextView tvRelatedRituals,
                                        @NonNull TextView tvShare,
                                        @NonNull AppCompatTextView tvShortcut,
                                        @NonNull TextView tvStartJapa,
                                        @NonNull TextView tvYogi,
                                        @NonNull TextView tvYourCount,
                                        @NonNull TextView txtPlayControlName) {
        // Only stores references; no view is created or changed here, so the tree passed to bind
        // is left exactly as it was.
        this.rootView = rootView;
        this.back = back;
        this.imageForShare = imageForShare;
        this.imageMantra = imageMantra;
        this.imageMantraMusic = imageMantraMusic;
        this.imgBack = imgBack;
        this.imgCount = imgCount;
        this.imgDetail = imgDetail;
        this.imgLeft = imgLeft;
        this.imgLeftRelated = imgLeftRelated;
        this.imgShare = imgShare;
        this.imgShortcut = imgShortcut;
        this.imgTop3 = imgTop3;
        this.layImage = layImage;
        this.layoutDescription = layoutDescription;
        this.layoutDetail = layoutDetail;
        this.layoutPlayControl = layoutPlayControl;
        this.layoutPlayMantra = layoutPlayMantra;
        this.layoutRitual = layoutRitual;
        this.layoutStartJapa = layoutStartJapa;
        this.layoutTopChanted = layoutTopChanted;
        this.parentPanel = parentPanel;
        this.playMantraMusic = playMantraMusic;
        this.recyclerView = recyclerView;
        this.recyclerViewRituals = recyclerViewRituals;
        this.topThreeChantedRecyclerView = topThreeChantedRecyclerView;
        this.tvDescription = tvDescription;
        this.tvFavourite = tvFavourite;
        this.tvMantraDescription = tvMantraDescription;
        this.tvMantraName = tvMantraName;
        this.tvOverAllCount = tvOverAllCount;
        this.tvRelatedRituals = tvRelatedRituals;
        this.tvShare = tvShare;
        this.tvShortcut = tvShortcut;
        this.tvStartJapa = tvStartJapa;
        this.tvYogi = tvYogi;
        this.tvYourCount = tvYourCount;
        this.txtPlayControlName = txtPlayControlName;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMantraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Form for a caller with no container: with a null parent the root gets no layout params
        // from a container and is not attached anywhere, so the caller must add it, for example
        // through setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMantraDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the
        // inflater returns the layout's own root rather than the parent. A non-null parent still
        // supplies the layout params used to read the root's layout_width and layout_height.
        View root = inflater.inflate(R.layout.activity_mantra_details, parent, false);
        // Attaches by hand afterwards. A caller passing true must also pass a non-null parent,
        // because a null parent here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as a view supplied from outside,
        // so a layout missing any required id fails at inflation rather than at first use.
        return bind(root);
    }

    @NonNull
    public static ActivityMantraDetailsBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the most recent lookup. When a lookup returns null
        // the nested chain is skipped and control falls through to the throw, with id still naming
        // the missing view.
        int id = R.id.back;
        LinearLayout back = ViewBindings.findChildViewById(rootView, id);
        // Lookups run in field order and stop at the first failure. If both imageForShare and
        // tvShare are absent, only imageForShare is reported.
        if (back != null) { id = R.id.imageForShare; ImageView imageForShare = ViewBindings.findChildViewById(rootView, id);
        if (imageForShare != null) { id = R.id.imageMantra; ImageView imageMantra = ViewBindings.findChildViewById(rootView, id);
        if (imageMantra != null) { id = R.id.imageMantraMusic; AppCompatImageView imageMantraMusic = ViewBindings.findChildViewById(rootView, id);
        if (imageMantraMusic != null) { id = R.id.imgBack; AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack != null) { id = R.id.imgCount; ImageView imgCount = ViewBindings.findChildViewById(rootView, id);
        if (imgCount != null) { id = R.id.imgDetail; AppCompatImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
        // Some lookup ids differ from the field names: imgLeft, imgLeftRelated, imgTop3 and tvYogi
        // come from img_left, img_left_related, img_top3 and tv_yogi. Error messages show these
        // resource names, not the field names.
        if (imgDetail != null) { id = R.id.img_left; ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
        if (imgLeft != null) { id = R.id.img_left_related; ImageView imgLeftRelated = ViewBindings.findChildViewById(rootView, id);
        if (imgLeftRelated != null) { id = R.id.imgShare; ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
        if (imgShare != null) { id = R.id.imgShortcut; ImageView imgShortcut = ViewBindings.findChildViewById(rootView, id);
        if (imgShortcut != null) { id = R.id.img_top3; ImageView imgTop3 = ViewBindings.findChildViewById(rootView, id);
        if (imgTop3 != null) { id = R.id.layImage; ImageView layImage = ViewBindings.findChildViewById(rootView, id);
        if (layImage != null) { id = R.id.layoutDescription; LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
        if (layoutDescription != null) { id = R.id.layoutDetail; android.widget.RelativeLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
        if (layoutDetail != null) { id = R.id.layoutPlayControl; LinearLayout layoutPlayControl = ViewBindings.findChildViewById(rootView, id);
        if (layoutPlayControl != null) { id = R.id.layoutPlayMantra; android.widget.RelativeLayout layoutPlayMantra = ViewBindings.findChildViewById(rootView, id);
        if (layoutPlayMantra != null) { id = R.id.layoutRitual; LinearLayout layoutRitual = ViewBindings.findChildViewById(rootView, id);
        if (layoutRitual != null) { id = R.id.layoutStartJapa; LinearLayout layoutStartJapa = ViewBindings.findChildViewById(rootView, id);
        if (layoutStartJapa != null) { id = R.id.layoutTopChanted; LinearLayout layoutTopChanted = ViewBindings.findChildViewById(rootView, id);
        if (layoutTopChanted != null) { id = R.id.parentPanel; LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
        if (parentPanel != null) { id = R.id.playMantraMusic; AppCompatTextView playMantraMusic = ViewBindings.findChildViewById(rootView, id);
        if (playMantraMusic != null) { id = R.id.recyclerView; RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) { id = R.id.recyclerViewRituals; RecyclerView recyclerViewRituals = ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewRituals != null) { id = R.id.topThreeChantedRecyclerView; RecyclerView topThreeChantedRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (topThreeChantedRecyclerView != null) { id = R.id.tvDescription; TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription != null) { id = R.id.tvFavourite; TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
        if (tvFavourite != null) { id = R.id.tvMantraDescription; TextView tvMantraDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvMantraDescription != null) { id = R.id.tvMantraName; TextView tvMantraName = ViewBindings.findChildViewById(rootView, id);
        if (tvMantraName != null) { id = R.id.tvOverAllCount; TextView tvOverAllCount = ViewBindings.findChildViewById(rootView, id);
        if (tvOverAllCount != null) { id = R.id.tvRelatedRituals; TextView tvRelatedRituals = ViewBindings.findChildViewById(rootView, id);
        if (tvRelatedRituals != null) { id = R.id.tvShare; TextView tvShare = ViewBindings.findChildViewById(rootView, id);
        if (tvShare != null) { id = R.id.tvShortcut; AppCompatTextView tvShortcut = ViewBindings.findChildViewById(rootView, id);
        if (tvShortcut != null) { id = R.id.tvStartJapa; TextView tvStartJapa = ViewBindings.findChildViewById(rootView, id);
        if (tvStartJapa != null) { id = R.id.tv_yogi; TextView tvYogi = ViewBindings.findChildViewById(rootView, id);
        if (tvYogi != null) { id = R.id.tvYourCount; TextView tvYourCount = ViewBindings.findChildViewById(rootView, id);
        if (tvYourCount != null) { id = R.id.txtPlayControlName; TextView txtPlayControlName = ViewBindings.findChildViewById(rootView, id);
        if (txtPlayControlName != null) {
            // Reached only when every lookup succeeded. The cast throws ClassCastException if
            // rootView is not a RelativeLayout, and that check happens only after all children
            // were found.
            return new ActivityMantraDetailsBinding((android.widget.RelativeLayout) rootView, back, imageForShare, imageMantra, imageMantraMusic, imgBack, imgCount, imgDetail, imgLeft, imgLeftRelated, imgShare, imgShortcut, imgTop3, layImage, layoutDescription, layoutDetail, layoutPlayControl, layoutPlayMantra, layoutRitual, layoutStartJapa, layoutTopChanted, parentPanel, playMantraMusic, recyclerView, recyclerViewRituals, topThreeChantedRecyclerView, tvDescription, tvFavourite, tvMantraDescription, tvMantraName, tvOverAllCount, tvRelatedRituals, tvShare, tvShortcut, tvStartJapa, tvYogi, tvYourCount, txtPlayControlName);
        }}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}}
        // Worked case: if imgShortcut is missing, id is R.id.imgShortcut. getResourceName returns
        // a string of the form package:type/entry, so the message ends in ":id/imgShortcut". For
        // tvYogi it would end in ":id/tv_yogi".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
