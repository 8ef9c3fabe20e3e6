/*
 * Inflates or binds the dialog_fair_toggle_file_visibility layout and keeps its two radio buttons,
 * their radio group and four text views as final fields, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which resolves each child id in a fixed order and
 * builds an instance only when all seven views are found. If one is absent, bind throws a
 * NullPointerException naming the first absent id. The root must be a LinearLayout, because bind
 * casts it. The fields never change after construction, so one instance stays tied to one inflated
 * view tree.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class DialogFairToggleFileVisibilityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbOnlyme;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpload;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every view
     * for null before calling this.
     */
    private DialogFairToggleFileVisibilityBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbAll, @NonNull RadioButton rbOnlyme, @NonNull RadioGroup rg,
            @NonNull TextView tvCancel, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.rbAll = rbAll;
        this.rbOnlyme = rbOnlyme;
        this.rg = rg;
        this.tvCancel = tvCancel;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFairToggleFileVisibilityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFairToggleFileVisibilityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by the addView below instead, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_fair_toggle_file_visibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFairToggleFileVisibilityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rb_all;
            // findChildViewById searches the descendants of rootView. The order of these lookups
            // decides which id the error reports: if both rb_all and rg are absent, only rb_all is
            // named.
            RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rb_onlyme;
            RadioButton rbOnlyme = ViewBindings.findChildViewById(rootView, id);
            if (rbOnlyme == null) {
                break missingId;
            }

            id = R.id.rg;
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast still throws
            // ClassCastException if the given root is not a LinearLayout.
            return new DialogFairToggleFileVisibilityBinding((LinearLayout) rootView, rbAll,
                    rbOnlyme, rg, tvCancel, tvSubTitle, tvTitle, tvUpload);
        }
        // Reached only through a break, with id still holding the lookup that failed, so the
        // exception message carries that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
