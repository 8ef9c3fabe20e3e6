/*
 * Binds session_qa_empty_screen_for_adminmoderator, whose root must be a ScrollView, and exposes
 * no child views. inflate forwards the inflated root to bind, the only path to the private
 * constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class SessionQaEmptyScreenForAdminmoderatorBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private SessionQaEmptyScreenForAdminmoderatorBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionQaEmptyScreenForAdminmoderatorBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionQaEmptyScreenForAdminmoderatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. addView below attaches the root, and a null
        // parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.session_qa_empty_screen_for_adminmoderator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionQaEmptyScreenForAdminmoderatorBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check turns a null argument into a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view class fails here with ClassCastException.
        return new SessionQaEmptyScreenForAdminmoderatorBinding((ScrollView) rootView);
    }
}
