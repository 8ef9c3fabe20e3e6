/*
 * Inflates or wraps the word-cloud result item layout and exposes its one required child, a
 * FrameLayout, as a final field. Both inflate overloads lead into bind. bind looks the child up
 * once and then either builds the immutable holder or throws an error that names the missing ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ShowResultItemWordCloudBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout webViewWordCloudPoll;

    private ShowResultItemWordCloudBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout webViewWordCloudPoll) {
        this.rootView = rootView;
        this.webViewWordCloudPoll = webViewWordCloudPoll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowResultItemWordCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowResultItemWordCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, and attaching
        // is left to the next step. With attachToParent true and a null parent, the call fails at
        // addView.
        View root = inflater.inflate(R.layout.show_result_item_word_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowResultItemWordCloudBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.web_view_word_cloud_poll;
            FrameLayout webViewWordCloudPoll = ViewBindings.findChildViewById(rootView, id);
            if (webViewWordCloudPoll == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ShowResultItemWordCloudBinding((RelativeLayout) rootView, webViewWordCloudPoll
            );
        }
        // Reached only through the break above, when id still holds the lookup that came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
