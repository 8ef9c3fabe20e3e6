/*
 * Binds the zoom full screen progress bar layout, whose only exposed view is its LinearLayout
 * root. bind performs no id lookups, so it cannot fail on a missing child, only on a null or
 * wrongly typed root.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class ZoomFullScreenProgressBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Same object as rootView, cast from it in bind.
    @NonNull
    public final LinearLayout zoomProgressbar;

    private ZoomFullScreenProgressBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout zoomProgressbar) {
        this.rootView = rootView;
        this.zoomProgressbar = zoomProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZoomFullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZoomFullScreenProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zoom_full_screen_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZoomFullScreenProgressBarBinding bind(@NonNull View rootView) {
        // With no child to look up, there is no missing-id path; a null root instead throws a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout zoomProgressbar = (LinearLayout) rootView;

        return new ZoomFullScreenProgressBarBinding((LinearLayout) rootView, zoomProgressbar);
    }
}
