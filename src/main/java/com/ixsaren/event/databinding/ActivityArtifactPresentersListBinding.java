/*
 * Wraps the activity_artifact_presenters_list layout, whose root is a SwipeRefreshLayout, in an
 * object that holds typed references to its views. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up seven child views by id in a fixed order, fails on the
 * first one missing, and otherwise passes them with the root to the private constructor. The root
 * is used twice, as getRoot's result and as the swipeRefreshLayout field, so both name one view.
 * Every field is final and set once, so a binding keeps the views found when bind ran.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityArtifactPresentersListBinding implements ViewBinding {
    /**
     * Same object as the public swipeRefreshLayout field; it is held here so getRoot can return it
     * as the ViewBinding contract requires.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ProgressBar centeredProgressBar;

    @NonNull
    public final IxsarenButton inviteBtn;

    @NonNull
    public final LinearLayout inviteBtnComponent;

    @NonNull
    public final LinearLayout networkErrorBanner;

    @NonNull
    public final IxsarenHorizontalProgressBar progressBarHorizontal;

    @NonNull
    public final IxsarenButton retryBtn;

    @NonNull
    public final RecyclerView rvStaffsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private ActivityArtifactPresentersListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ProgressBar centeredProgressBar, @NonNull IxsarenButton inviteBtn,
            @NonNull LinearLayout inviteBtnComponent, @NonNull LinearLayout networkErrorBanner,
            @NonNull IxsarenHorizontalProgressBar progressBarHorizontal,
            @NonNull IxsarenButton retryBtn, @NonNull RecyclerView rvStaffsList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.centeredProgressBar = centeredProgressBar;
        this.inviteBtn = inviteBtn;
        this.inviteBtnComponent = inviteBtnComponent;
        this.networkErrorBanner = networkErrorBanner;
        this.progressBarHorizontal = progressBarHorizontal;
        this.retryBtn = retryBtn;
        this.rvStaffsList = rvStaffsList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArtifactPresentersListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and attachToParent false; the
        // caller must place getRoot() in a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArtifactPresentersListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false but still passes parent, so the root's layout params
        // are built from it; attaching is done by hand below. When attachToParent is true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_artifact_presenters_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArtifactPresentersListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Labelled block: any lookup that returns null breaks out to the throw below, and reaching
        // the return means all seven required children were found.
        missingId: {
            id = R.id.centered_progress_bar;
            // A view that has this id but is of another class fails here with a
            // ClassCastException, not with the missing-view error.
            ProgressBar centeredProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (centeredProgressBar == null) {
                break missingId;
            }

            id = R.id.invite_btn;
            IxsarenButton inviteBtn = ViewBindings.findChildViewById(rootView, id);
            if (inviteBtn == null) {
                break missingId;
            }

            id = R.id.invite_btn_component;
            LinearLayout inviteBtnComponent = ViewBindings.findChildViewById(rootView, id);
            if (inviteBtnComponent == null) {
                break missingId;
            }

            id = R.id.network_error_banner;
            LinearLayout networkErrorBanner = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorBanner == null) {
                break missingId;
            }

            id = R.id.progress_bar_horizontal;
            IxsarenHorizontalProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (progressBarHorizontal == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            IxsarenButton retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn == null) {
                break missingId;
            }

            id = R.id.rv_staffs_list;
            RecyclerView rvStaffsList = ViewBindings.findChildViewById(rootView, id);
            if (rvStaffsList == null) {
                break missingId;
            }

            // The SwipeRefreshLayout is the root itself, cast rather than searched for; a root of
            // another class throws ClassCastException here, after all seven lookups have passed.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new ActivityArtifactPresentersListBinding((SwipeRefreshLayout) rootView,
                    centeredProgressBar, inviteBtn, inviteBtnComponent, networkErrorBanner,
                    progressBarHorizontal, retryBtn, rvStaffsList, swipeRefreshLayout);
        }
        // Example: if only retry_btn is absent, the five lookups before it pass, id still holds
        // R.id.retry_btn, and the message names that entry in getResourceName's package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced, so code that
        // wants to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
