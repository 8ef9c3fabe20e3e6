/*
 * Binds the job details layout: a RelativeLayout root with an apply button and a LinearLayout, a
 * logo ImageView, a horizontal progress bar and nine TextViews. inflate builds the tree
 * unattached, attaches it on request and passes the root to bind. bind searches the thirteen
 * children one by one and constructs the binding only after all are found, otherwise it throws
 * naming the first missing ID. The public final fields let callers fill in the screen without
 * further lookups.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityJobDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fields are assigned once in the constructor and never reassigned, so each refers to the view
     * found during bind for the life of the binding.
     */
    @NonNull
    public final IxsarenButton btnApply;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llApply;

    @NonNull
    public final IxsarenHorizontalProgressBar progressBar;

    @NonNull
    public final TextView tvApplyDesktop;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvDescriptionHeader;

    @NonNull
    public final TextView tvJobTitle;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNumApplicants;

    @NonNull
    public final TextView tvWhyJoin;

    @NonNull
    public final TextView tvWhyJoinHeader;

    /**
     * Private, so instances come only from bind, which supplies each argument after checking it is
     * non-null; nine parameters share the TextView type, so the argument order in the return
     * statement must match this parameter order or views would be bound to the wrong fields
     * without any error.
     */
    private ActivityJobDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull IxsarenButton btnApply, @NonNull ImageView ivLogo,
            @NonNull LinearLayout llApply, @NonNull IxsarenHorizontalProgressBar progressBar,
            @NonNull TextView tvApplyDesktop, @NonNull TextView tvCompanyName,
            @NonNull TextView tvDescription, @NonNull TextView tvDescriptionHeader,
            @NonNull TextView tvJobTitle, @NonNull TextView tvLocation,
            @NonNull TextView tvNumApplicants, @NonNull TextView tvWhyJoin,
            @NonNull TextView tvWhyJoinHeader) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.ivLogo = ivLogo;
        this.llApply = llApply;
        this.progressBar = progressBar;
        this.tvApplyDesktop = tvApplyDesktop;
        this.tvCompanyName = tvCompanyName;
        this.tvDescription = tvDescription;
        this.tvDescriptionHeader = tvDescriptionHeader;
        this.tvJobTitle = tvJobTitle;
        this.tvLocation = tvLocation;
        this.tvNumApplicants = tvNumApplicants;
        this.tvWhyJoin = tvWhyJoin;
        this.tvWhyJoinHeader = tvWhyJoinHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, leaving the root detached and without parent-derived layout
     * parameters.
     */
    @NonNull
    public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate's return value the layout root; with true it would return parent,
        // and bind would then search for the children under parent instead.
        View root = inflater.inflate(R.layout.activity_job_details, parent, false);
        // attachToParent true requires a non-null parent, as addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobDetailsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records the ID before searching so that a break leaves id pointing at the
        // missing view; with thirteen lookups, a layout lacking only tv_why_join_header still runs
        // the twelve earlier searches before reporting that one ID.
        missingId: {
            id = R.id.btn_apply;
            IxsarenButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ll_apply;
            LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
            if (llApply == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            IxsarenHorizontalProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_apply_desktop;
            TextView tvApplyDesktop = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyDesktop == null) {
                break missingId;
            }

            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_description_header;
            TextView tvDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionHeader == null) {
                break missingId;
            }

            id = R.id.tv_job_title;
            TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobTitle == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_num_applicants;
            TextView tvNumApplicants = ViewBindings.findChildViewById(rootView, id);
            if (tvNumApplicants == null) {
                break missingId;
            }

            id = R.id.tv_why_join;
            TextView tvWhyJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvWhyJoin == null) {
                break missingId;
            }

            id = R.id.tv_why_join_header;
            TextView tvWhyJoinHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvWhyJoinHeader == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after all children are found, so a root of
            // another type passes every lookup and then throws ClassCastException.
            return new ActivityJobDetailsBinding((RelativeLayout) rootView, btnApply, ivLogo,
                    llApply, progressBar, tvApplyDesktop, tvCompanyName, tvDescription,
                    tvDescriptionHeader, tvJobTitle, tvLocation, tvNumApplicants, tvWhyJoin,
                    tvWhyJoinHeader);
        }
        // Resolves the ID to its package:id/entry resource name for the message; the lookup needs
        // the ID to exist in resources, which holds for the R.id constants used above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
