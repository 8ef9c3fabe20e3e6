/*
 * Binds fragment_aff_edu_form, whose root is itself the single bound view, a FrameLayout used as
 * the form container. bind does no child lookups, and both fields end up pointing at the same
 * object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class FragmentAffEduFormBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout formContainer;

    private FragmentAffEduFormBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout formContainer) {
        this.rootView = rootView;
        this.formContainer = formContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAffEduFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAffEduFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_aff_edu_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAffEduFormBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass both casts and be stored in both fields, so
        // it turns a null argument into a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root view, so formContainer and getRoot() return the same
        // FrameLayout. A root of any other type throws ClassCastException.
        FrameLayout formContainer = (FrameLayout) rootView;

        return new FragmentAffEduFormBinding((FrameLayout) rootView, formContainer);
    }
}
