/*
 * Binds the agenda_row_no_search_result layout, a LinearLayout with an image and a message text
 * view shown when a search finds nothing. inflate builds the tree and passes it to bind, which
 * looks up both children before calling the private constructor, or throws naming the first one
 * missing.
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

public final class AgendaRowNoSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSadEmoji;

    @NonNull
    public final TextView tvNoResultMsg;

    private AgendaRowNoSearchResultBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSadEmoji, @NonNull TextView tvNoResultMsg) {
        this.rootView = rootView;
        this.ivSadEmoji = ivSadEmoji;
        this.tvNoResultMsg = tvNoResultMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowNoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams; attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.agenda_row_no_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowNoSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // If ivSadEmoji is missing, the break leaves id as R.id.ivSadEmoji and tvNoResultMsg is
        // never searched.
        missingId: {
            id = R.id.ivSadEmoji;
            ImageView ivSadEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivSadEmoji == null) {
                break missingId;
            }

            id = R.id.tvNoResultMsg;
            TextView tvNoResultMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultMsg == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise ClassCastException is
            // thrown after both lookups have succeeded.
            return new AgendaRowNoSearchResultBinding((LinearLayout) rootView, ivSadEmoji,
                    tvNoResultMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
