/*
 * Wraps the views of the detail_more_item layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws;
 * otherwise it passes all of them to the private constructor. Because that constructor is reached
 * only from bind, every instance holds non-null references that stay fixed for its lifetime. The
 * root must be a RelativeLayout, since bind casts it.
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
 * XML file: res/layout/detail_more_item.xml
 */
public final class DetailMoreItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout componentAddInfo;

    @NonNull
    public final RelativeLayout componentOriginal;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView textAddMsg;

    private DetailMoreItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout componentAddInfo, @NonNull RelativeLayout componentOriginal,
            @NonNull ImageView indicator, @NonNull TextView text1, @NonNull TextView textAddMsg) {
        this.rootView = rootView;
        this.componentAddInfo = componentAddInfo;
        this.componentOriginal = componentOriginal;
        this.indicator = indicator;
        this.text1 = text1;
        this.textAddMsg = textAddMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached;
     * the caller must add it somewhere.
     */
    @NonNull
    public static DetailMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because true would make inflate return the
        // parent rather than the new root that bind needs; the parent still supplies layout
        // params. When attachToParent is true, parent must be non-null, since addView is then
        // called on it.
        View root = inflater.inflate(R.layout.detail_more_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailMoreItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step stores its id in id before searching, so a break leaves id naming the view
        // that failed. Lookups run in a fixed order: if both indicator and text1 are absent, the
        // message names indicator, because it is checked first.
        missingId: {
            id = R.id.component_add_info;
            LinearLayout componentAddInfo = ViewBindings.findChildViewById(rootView, id);
            if (componentAddInfo == null) {
                break missingId;
            }

            id = R.id.component_original;
            RelativeLayout componentOriginal = ViewBindings.findChildViewById(rootView, id);
            if (componentOriginal == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_add_msg;
            TextView textAddMsg = ViewBindings.findChildViewById(rootView, id);
            if (textAddMsg == null) {
                break missingId;
            }

            return new DetailMoreItemBinding((RelativeLayout) rootView, componentAddInfo,
                    componentOriginal, indicator, text1, textAddMsg);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // using the root's resources so no Context is needed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
