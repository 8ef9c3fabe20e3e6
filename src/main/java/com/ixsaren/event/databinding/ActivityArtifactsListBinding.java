/*
 * Gives typed access to twelve views of the activity_artifacts_list layout under a RelativeLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind finds each child by
 * id in the same order as the fields and throws on the first one missing. Only after all twelve
 * are found does it cast the root and call the private constructor. Unlike the layouts rooted at a
 * SwipeRefreshLayout, the swipeRefreshLayout here is an ordinary child that is found by id.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenHorizontalProgressBar;

public final class ActivityArtifactsListBinding implements ViewBinding {
    /**
     * The RelativeLayout root is separate from every public field and is reached only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IxsarenButton btnJoinSession;

    @NonNull
    public final LinearLayout componentFilterBanner;

    @NonNull
    public final IxsarenHorizontalProgressBar horizontalProgressBar;

    @NonNull
    public final LinearLayout llLiveNowBanner;

    @NonNull
    public final RecyclerView rvArtifactsList;

    @NonNull
    public final Spinner spinnerFilter;

    /**
     * Found by id below the root, so it is a descendant view and never the same object as
     * getRoot().
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvFiltersList;

    @NonNull
    public final TextView tvLiveNow;

    @NonNull
    public final TextView tvNumPresentations;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvTime;

    /**
     * Parameter order matches the single call in bind; because the constructor is private, every
     * instance has passed bind's null checks.
     */
    private ActivityArtifactsListBinding(@NonNull RelativeLayout rootView,
            @NonNull IxsarenButton btnJoinSession, @NonNull LinearLayout componentFilterBanner,
            @NonNull IxsarenHorizontalProgressBar horizontalProgressBar,
            @NonNull LinearLayout llLiveNowBanner, @NonNull RecyclerView rvArtifactsList,
            @NonNull Spinner spinnerFilter, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvFiltersList, @NonNull TextView tvLiveNow,
            @NonNull TextView tvNumPresentations, @NonNull TextView tvSessionName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnJoinSession = btnJoinSession;
        this.componentFilterBanner = componentFilterBanner;
        this.horizontalProgressBar = horizontalProgressBar;
        this.llLiveNowBanner = llLiveNowBanner;
        this.rvArtifactsList = rvArtifactsList;
        this.spinnerFilter = spinnerFilter;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvFiltersList = tvFiltersList;
        this.tvLiveNow = tvLiveNow;
        this.tvNumPresentations = tvNumPresentations;
        this.tvSessionName = tvSessionName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArtifactsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent supplies layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArtifactsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from parent without
        // being added yet; addView below does the attaching. A null parent with attachToParent
        // true throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_artifacts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArtifactsListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each null lookup breaks out of this block with id still set to the view that failed;
        // falling off the end is impossible because the last statement inside returns.
        missingId: {
            id = R.id.btn_join_session;
            // findChildViewById returns its result with a generic type, so a view with this id but
            // a different class throws ClassCastException here instead of being reported as
            // missing.
            IxsarenButton btnJoinSession = ViewBindings.findChildViewById(rootView, id);
            if (btnJoinSession == null) {
                break missingId;
            }

            id = R.id.component_filter_banner;
            LinearLayout componentFilterBanner = ViewBindings.findChildViewById(rootView, id);
            if (componentFilterBanner == null) {
                break missingId;
            }

            id = R.id.horizontal_progress_bar;
            IxsarenHorizontalProgressBar horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (horizontalProgressBar == null) {
                break missingId;
            }

            id = R.id.ll_live_now_banner;
            LinearLayout llLiveNowBanner = ViewBindings.findChildViewById(rootView, id);
            if (llLiveNowBanner == null) {
                break missingId;
            }

            id = R.id.rv_artifacts_list;
            RecyclerView rvArtifactsList = ViewBindings.findChildViewById(rootView, id);
            if (rvArtifactsList == null) {
                break missingId;
            }

            id = R.id.spinner_filter;
            Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFilter == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            // Required like the other eleven; if it is absent, the lookups for the five TextViews
            // after it never run.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_filters_list;
            TextView tvFiltersList = ViewBindings.findChildViewById(rootView, id);
            if (tvFiltersList == null) {
                break missingId;
            }

            id = R.id.tv_live_now;
            TextView tvLiveNow = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveNow == null) {
                break missingId;
            }

            id = R.id.tv_num_presentations;
            TextView tvNumPresentations = ViewBindings.findChildViewById(rootView, id);
            if (tvNumPresentations == null) {
                break missingId;
            }

            id = R.id.tv_session_name;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only after all twelve lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here rather than the missing-view error.
            return new ActivityArtifactsListBinding((RelativeLayout) rootView, btnJoinSession,
                    componentFilterBanner, horizontalProgressBar, llLiveNowBanner, rvArtifactsList,
                    spinnerFilter, swipeRefreshLayout, tvFiltersList, tvLiveNow, tvNumPresentations,
                    tvSessionName, tvTime);
        }
        // Only the first gap is reported: if both tv_live_now and tv_time are missing, the loop
        // stops at tv_live_now, which comes earlier, and the message names only that id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as a NullPointerException with the resource name
        // appended, not as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
