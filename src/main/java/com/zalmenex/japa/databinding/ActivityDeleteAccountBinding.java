/*
 * Ties the activity_delete_account layout to typed fields under a RelativeLayout root: a text
 * input, several text views and buttons, three LinearLayoutCompat containers and a progress bar.
 * Both inflate forms funnel into bind. bind resolves thirteen children by id in a fixed order and
 * builds the binding only if all are present, otherwise it throws with the name of the first
 * missing one. The private constructor then stores each reference in a final field.
 */
package com.zalmenex.japa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmenex.japa.R;

/**
 * Any instance that exists has all thirteen view fields non-null, since construction is reachable
 * only after every lookup passed.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names follow the resource ids as written, so this one keeps its capital letter, while
     * snake_case ids such as btn_delete become camelCase fields such as btnDelete.
     */
    @NonNull
    public final AppCompatTextView ButtonCancel;

    @NonNull
    public final AppCompatTextView ButtonSet;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final EditText deleteCode;

    @NonNull
    public final LinearLayoutCompat layBottom;

    @NonNull
    public final LinearLayoutCompat layDeleteConfirmation;

    @NonNull
    public final LinearLayoutCompat layoutButtons;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView textViewTitle;

    @NonNull
    public final TextView textViewTitle1;

    @NonNull
    public final TextView textaction1;

    @NonNull
    public final AppCompatTextView textdesc;

    @NonNull
    public final TextView tvCancel;

    /**
     * Only bind calls this, after null-checking each view; arguments are stored in the same order
     * they are declared.
     */
    private ActivityDeleteAccountBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView ButtonCancel, @NonNull AppCompatTextView ButtonSet,
            @NonNull TextView btnDelete, @NonNull EditText deleteCode,
            @NonNull LinearLayoutCompat layBottom,
            @NonNull LinearLayoutCompat layDeleteConfirmation,
            @NonNull LinearLayoutCompat layoutButtons, @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView textViewTitle, @NonNull TextView textViewTitle1,
            @NonNull TextView textaction1, @NonNull AppCompatTextView textdesc,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.ButtonCancel = ButtonCancel;
        this.ButtonSet = ButtonSet;
        this.btnDelete = btnDelete;
        this.deleteCode = deleteCode;
        this.layBottom = layBottom;
        this.layDeleteConfirmation = layDeleteConfirmation;
        this.layoutButtons = layoutButtons;
        this.progressBar = progressBar;
        this.textViewTitle = textViewTitle;
        this.textViewTitle1 = textViewTitle1;
        this.textaction1 = textaction1;
        this.textdesc = textdesc;
        this.tvCancel = tvCancel;
    }

    /**
     * Hands back the root given to bind, typed as RelativeLayout rather than plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller decides where the root goes.
     */
    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, a non-null parent is required because addView is invoked on it;
     * with false, parent only shapes the root's layout params.
     */
    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so the inflater returns the layout root itself; attaching,
        // when requested, is done with the explicit addView below.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind comes after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout containing every listed id below it; a wrong root type
     * fails at the cast when constructing.
     */
    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Assigning id ahead of each lookup is what lets the break report the right view. If
            // delete_code were the first absent view, id would hold R.id.delete_code and the
            // lookups after it would be skipped.
            id = R.id.ButtonCancel;
            AppCompatTextView ButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (ButtonCancel == null) {
                break missingId;
            }

            id = R.id.ButtonSet;
            AppCompatTextView ButtonSet = ViewBindings.findChildViewById(rootView, id);
            if (ButtonSet == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.delete_code;
            EditText deleteCode = ViewBindings.findChildViewById(rootView, id);
            if (deleteCode == null) {
                break missingId;
            }

            id = R.id.lay_bottom;
            LinearLayoutCompat layBottom = ViewBindings.findChildViewById(rootView, id);
            if (layBottom == null) {
                break missingId;
            }

            id = R.id.lay_delete_confirmation;
            LinearLayoutCompat layDeleteConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (layDeleteConfirmation == null) {
                break missingId;
            }

            id = R.id.layoutButtons;
            LinearLayoutCompat layoutButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutButtons == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textViewTitle1;
            TextView textViewTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle1 == null) {
                break missingId;
            }

            id = R.id.textaction1;
            TextView textaction1 = ViewBindings.findChildViewById(rootView, id);
            if (textaction1 == null) {
                break missingId;
            }

            id = R.id.textdesc;
            AppCompatTextView textdesc = ViewBindings.findChildViewById(rootView, id);
            if (textdesc == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // All thirteen lookups succeeded to reach this point.
            return new ActivityDeleteAccountBinding((RelativeLayout) rootView, ButtonCancel,
                    ButtonSet, btnDelete, deleteCode, layBottom, layDeleteConfirmation, layoutButtons,
                    progressBar, textViewTitle, textViewTitle1, textaction1, textdesc, tvCancel);
        }
        // Converts the failing id to its resource name, so a missing input reports a name ending
        // in id/delete_code rather than the field name deleteCode.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is used so no partially filled binding can escape.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
