/*
 * Binds the agenda_row_session_list_static_shimmer layout to public final fields: a RelativeLayout
 * root with ImageView, LinearLayout and TextView children, one RelativeLayout child and a plain
 * View. Both inflate overloads inflate without attaching and pass the view to bind, which resolves
 * seventeen children by id in the order of the fields. The first child that cannot be found stops
 * binding and raises a NullPointerException carrying its resource name, so a partially filled
 * binding is never returned. rlSessionListMain is the root itself, while rlSessionList is a
 * separate child found by id.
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

public final class AgendaRowSessionListStaticShimmerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentSessionTime;
    @NonNull
    public final ImageView ivComment;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llLike;
    /**
     * Looked up by id as a child of the root; not the same view as rlSessionListMain.
     */
    @NonNull
    public final RelativeLayout rlSessionList;
    /**
     * Set in bind by casting the root, so it is the same instance getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlSessionListMain;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvNoOfSubsessions;
    @NonNull
    public final TextView tvSessionAddress;
    @NonNull
    public final TextView tvSessionEndTime;
    @NonNull
    public final TextView tvSessionName;
    @NonNull
    public final TextView tvSessionStartTime;
    /**
     * Bound as a plain View, so any view class in the layout satisfies this field.
     */
    @NonNull
    public final View viewSeperatorSessionList;

    /**
     * Private, so instances come only from bind, which passes every argument non-null.
     */
    private AgendaRowSessionListStaticShimmerBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull LinearLayout componentSessionTime,
                                                     @NonNull ImageView ivComment, @NonNull ImageView ivLike,
                                                     @NonNull ImageView ivNext, @NonNull LinearLayout llAdd,
                                                     @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
                                                     @NonNull RelativeLayout rlSessionList,
                                                     @NonNull RelativeLayout rlSessionListMain,
                                                     @NonNull TextView tvAdd, @NonNull TextView tvComment,
                                                     @NonNull TextView tvLike, @NonNull TextView tvNoOfSubsessions,
                                                     @NonNull TextView tvSessionAddress,
                                                     @NonNull TextView tvSessionEndTime,
                                                     @NonNull TextView tvSessionName,
                                                     @NonNull TextView tvSessionStartTime,
                                                     @NonNull View viewSeperatorSessionList) {
        this.rootView = rootView;
        this.componentSessionTime = componentSessionTime;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivNext = ivNext;
        this.llAdd = llAdd;
        this.llComment = llComment;
        this.llLike = llLike;
        this.rlSessionList = rlSessionList;
        this.rlSessionListMain = rlSessionListMain;
        this.tvAdd = tvAdd;
        this.tvComment = tvComment;
        this.tvLike = tvLike;
        this.tvNoOfSubsessions = tvNoOfSubsessions;
        this.tvSessionAddress = tvSessionAddress;
        this.tvSessionEndTime = tvSessionEndTime;
        this.tvSessionName = tvSessionName;
        this.tvSessionStartTime = tvSessionStartTime;
        this.viewSeperatorSessionList = viewSeperatorSessionList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowSessionListStaticShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; any attaching is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowSessionListStaticShimmerBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; when attachToParent is true the view is attached by
        // addView below instead, which fails with NullPointerException if parent is null.
        @NonNull View view = inflater.inflate(R.layout.agenda_row_session_list_static_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Public so an already inflated view from this layout can be bound directly; each call repeats
     * all lookups and returns a new object.
     */
    @NonNull
    public static AgendaRowSessionListStaticShimmerBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block turns each failed lookup into a jump to the error path, and because id
        // is assigned before each search, that path knows which view was missing; with the first
        // eight lookups succeeding and tvAdd absent, the message names tvAdd and the remaining
        // eight lookups never run.
        missingId:
        {
            id = R.id.component_session_time;
            // findChildViewById searches below rootView rather than rootView itself and yields
            // null when the id is absent, which is the only case that triggers the break.
            LinearLayout componentSessionTime = ViewBindings.findChildViewById(rootView, id);
            if (componentSessionTime == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.llAdd;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.llComment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.llLike;
            LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.rlSessionList;
            RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
            if (rlSessionList == null) {
                break missingId;
            }

            // Cast rather than looked up, and placed after rlSessionList, so a root that is not a
            // RelativeLayout throws ClassCastException only once the first eight lookups have
            // passed.
            RelativeLayout rlSessionListMain = (RelativeLayout) rootView;

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvNoOfSubsessions;
            TextView tvNoOfSubsessions = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfSubsessions == null) {
                break missingId;
            }

            id = R.id.tvSessionAddress;
            TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionAddress == null) {
                break missingId;
            }

            id = R.id.tvSessionEndTime;
            TextView tvSessionEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionEndTime == null) {
                break missingId;
            }

            id = R.id.tvSessionName;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tvSessionStartTime;
            TextView tvSessionStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionStartTime == null) {
                break missingId;
            }

            id = R.id.viewSeperatorSessionList;
            View viewSeperatorSessionList = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorSessionList == null) {
                break missingId;
            }

            // All seventeen found views are passed in field order together with the root, which
            // goes in twice, once as rootView and once as rlSessionListMain.
            return new AgendaRowSessionListStaticShimmerBinding((RelativeLayout) rootView, componentSessionTime,
                    ivComment, ivLike, ivNext, llAdd, llComment, llLike, rlSessionList, rlSessionListMain,
                    tvAdd, tvComment, tvLike, tvNoOfSubsessions, tvSessionAddress, tvSessionEndTime,
                    tvSessionName, tvSessionStartTime, viewSeperatorSessionList);
        }
        // Runs only after a break; id holds the failed lookup's id, and getResourceName turns it
        // into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
