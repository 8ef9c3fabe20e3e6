/*
 * Binds a warning header whose root LinearLayout is also the only exposed view, so bind does no
 * child lookup and can fail only on a null or wrongly typed root.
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

/**
 * A view binding for the "community_moderation_warning_header" layout.
 */
public final class CommunityModerationWarningHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final LinearLayout flaggingSpammerAlertNotice;

    private CommunityModerationWarningHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout flaggingSpammerAlertNotice
    ) {
        this.rootView = rootView;
        this.flaggingSpammerAlertNotice = flaggingSpammerAlertNotice;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityModerationWarningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityModerationWarningHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.community_moderation_warning_header, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityModerationWarningHeaderBinding bind(@NonNull View rootView) {
        // Throws the same exception type as a missing child in the other bindings.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast twice, once for this field and once for rootView; a non-LinearLayout
        // root throws ClassCastException here.
        LinearLayout flaggingSpammerAlertNotice = (LinearLayout) rootView;

        return new CommunityModerationWarningHeaderBinding((LinearLayout) rootView,
                flaggingSpammerAlertNotice);
    }
}
