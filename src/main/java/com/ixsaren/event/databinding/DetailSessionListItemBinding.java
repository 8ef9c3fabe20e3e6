/*
 * Binds detail_session_list_item: a RelativeLayout root plus ten children found by id. These are a
 * LinearLayout, two ImageViews, a nested RelativeLayout, five TextViews and a plain View. Either
 * inflate overload builds the tree and hands it to bind, which searches for those children in a
 * fixed order and throws at the first one absent. The eleventh public field, rlSessionListMain, is
 * not looked up; it is the root itself, so it and getRoot return the same object. Every instance
 * comes from bind, so no field is null.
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

/**
 * XML file: res/layout/detail_session_list_item.xml
 */
public final class DetailSessionListItemBinding implements ViewBinding {
    /**
     * Same object as rlSessionListMain; getRoot narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentSessionTime;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivSessionAddress;

    @NonNull
    public final RelativeLayout rlSessionList;

    /**
     * Assigned from the root rather than from a child lookup, so it can never trigger the
     * missing-view exception.
     */
    @NonNull
    public final RelativeLayout rlSessionListMain;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSessionAddress;

    @NonNull
    public final TextView tvSessionEndTime;

    @NonNull
    public final TextView tvSessionName;

    @NonNull
    public final TextView tvSessionStartTime;

    /**
     * Declared as a plain View, so any view class under this id is accepted, and callers get only
     * View methods.
     */
    @NonNull
    public final View viewSeperatorSessionList;

    private DetailSessionListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentSessionTime, @NonNull ImageView ivNext,
            @NonNull ImageView ivSessionAddress, @NonNull RelativeLayout rlSessionList,
            @NonNull RelativeLayout rlSessionListMain, @NonNull TextView tvDate,
            @NonNull TextView tvSessionAddress, @NonNull TextView tvSessionEndTime,
            @NonNull TextView tvSessionName, @NonNull TextView tvSessionStartTime,
            @NonNull View viewSeperatorSessionList) {
        this.rootView = rootView;
        this.componentSessionTime = componentSessionTime;
        this.ivNext = ivNext;
        this.ivSessionAddress = ivSessionAddress;
        this.rlSessionList = rlSessionList;
        this.rlSessionListMain = rlSessionListMain;
        this.tvDate = tvDate;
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

    /**
     * Passes no parent, so the root comes back detached and without layout params from a
     * container.
     */
    @NonNull
    public static DetailSessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailSessionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row's root rather than parent. Attaching
        // happens afterwards through addView, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.detail_session_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailSessionListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Before each lookup, id is set to the target, so a break leaves it naming the first child
        // not found. For example, with tvDate and tvSessionName both missing, the message reports
        // tvDate, because it is checked earlier.
        missingId: {
            id = R.id.component_session_time;
            LinearLayout componentSessionTime = ViewBindings.findChildViewById(rootView, id);
            if (componentSessionTime == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivSessionAddress;
            ImageView ivSessionAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivSessionAddress == null) {
                break missingId;
            }

            id = R.id.rlSessionList;
            RelativeLayout rlSessionList = ViewBindings.findChildViewById(rootView, id);
            if (rlSessionList == null) {
                break missingId;
            }

            // The root doubles as rlSessionListMain. This cast runs after four lookups, so a root
            // of another type passes those checks and then fails here with ClassCastException
            // rather than with the missing-view exception.
            RelativeLayout rlSessionListMain = (RelativeLayout) rootView;

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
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

            // The root is cast a second time for the rootView parameter, so the first and sixth
            // arguments are the same object.
            return new DetailSessionListItemBinding((RelativeLayout) rootView,
                    componentSessionTime, ivNext, ivSessionAddress, rlSessionList,
                    rlSessionListMain, tvDate, tvSessionAddress, tvSessionEndTime, tvSessionName,
                    tvSessionStartTime, viewSeperatorSessionList);
        }
        // getResourceName gives the id's full package:type/entry name. The resources are reached
        // through the root, so bind needs no Context argument.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
