/*
 * Wraps an inflated separator_yellow layout as a ViewBinding that exposes only its root view,
 * because no child views are bound. Both inflate overloads end in bind, and bind is the one place
 * an instance is created.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class SeparatorYellowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private, so every instance passes through bind and its null check.
     */
    private SeparatorYellowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorYellowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeparatorYellowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching happens in the next step. When attachToParent is true, the parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.separator_yellow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeparatorYellowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SeparatorYellowBinding(rootView);
    }
}
