/*
 * Binds one waiver row: a LinearLayout root holding a status image and an item text, both
 * required. bind looks up iv_waiver_status, then tv_waiver_item, and builds the binding only when
 * both exist. Otherwise the NullPointerException message names the first one missing, so a row
 * missing both reports iv_waiver_status.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class WaiverItemsListWaiverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Typed as ImageView; nothing in this class sets its image, so that is left to whoever holds
    // the binding.
    @NonNull
    public final ImageView ivWaiverStatus;

    @NonNull
    public final TextView tvWaiverItem;

    private WaiverItemsListWaiverBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivWaiverStatus, @NonNull TextView tvWaiverItem) {
        this.rootView = rootView;
        this.ivWaiverStatus = ivWaiverStatus;
        this.tvWaiverItem = tvWaiverItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaiverItemsListWaiverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaiverItemsListWaiverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; the flag below controls attaching.
        View root = inflater.inflate(R.layout.waiver_items_list_waiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaiverItemsListWaiverBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.iv_waiver_status;
            ImageView ivWaiverStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivWaiverStatus == null) {
                break missingId;
            }

            id = R.id.tv_waiver_item;
            // Reached only when the status image was found; if this lookup fails, id already holds
            // R.id.tv_waiver_item for the message.
            TextView tvWaiverItem = ViewBindings.findChildViewById(rootView, id);
            if (tvWaiverItem == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout and throws ClassCastException otherwise.
            return new WaiverItemsListWaiverBinding((LinearLayout) rootView, ivWaiverStatus,
                    tvWaiverItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
