/*
 * Binds the session_detail_virtual_hybrid_addon_warning layout, whose root must be a CardView, and
 * exposes that CardView as the root with no child views. inflate builds the view tree and hands it
 * to bind, which null-checks and casts it before calling the private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.event.R;

public final class SessionDetailVirtualHybridAddonWarningBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private SessionDetailVirtualHybridAddonWarningBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SessionDetailVirtualHybridAddonWarningBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionDetailVirtualHybridAddonWarningBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the root take layout params from it
        // without being added. addView below then attaches it only on request, and in that case it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.session_detail_virtual_hybrid_addon_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionDetailVirtualHybridAddonWarningBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a CardView fails here with ClassCastException.
        return new SessionDetailVirtualHybridAddonWarningBinding((CardView) rootView);
    }
}
