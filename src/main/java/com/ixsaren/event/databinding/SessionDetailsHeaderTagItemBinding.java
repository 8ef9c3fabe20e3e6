/*
 * Binds session_details_header_tag_item, a layout whose root is itself a IxsarenLabel, so rootView
 * and wlTag refer to the same view. inflate forwards the inflated root to bind, which null-checks
 * it, casts it once for each field and builds the binding.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class SessionDetailsHeaderTagItemBinding implements ViewBinding {
    @NonNull
    private final IxsarenLabel rootView;

    /**
     * Holds the same object as rootView and is published as a public field, so callers can reach
     * the label by name without going through getRoot.
     */
    @NonNull
    public final IxsarenLabel wlTag;

    private SessionDetailsHeaderTagItemBinding(@NonNull IxsarenLabel rootView, @NonNull IxsarenLabel wlTag) {
        this.rootView = rootView;
        this.wlTag = wlTag;
    }

    @Override
    @NonNull
    public IxsarenLabel getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionDetailsHeaderTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionDetailsHeaderTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.session_details_header_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionDetailsHeaderTagItemBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so this explicit check is what makes a null argument
        // fail with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The tagged view is the root, so no lookup is needed; a root that is not a IxsarenLabel
        // fails with ClassCastException.
        IxsarenLabel wlTag = (IxsarenLabel) rootView;

        return new SessionDetailsHeaderTagItemBinding((IxsarenLabel) rootView, wlTag);
    }
}
