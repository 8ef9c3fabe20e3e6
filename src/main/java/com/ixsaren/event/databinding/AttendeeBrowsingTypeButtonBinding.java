/*
 * Binds a browsing type button: a FrameLayout root containing a clickable LinearLayout, a label
 * and a notification badge. The inflate overloads create the tree and call bind. bind looks up
 * button, label and badge in that order and throws on the first one missing. Unlike the
 * LinearLayout-rooted bindings, the root is not exposed as a separate field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge;

public final class AttendeeBrowsingTypeButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A child found by id, distinct from the FrameLayout root.
     */
    @NonNull
    public final LinearLayout button;

    @NonNull
    public final TextView label;

    /**
     * Lives in the root FrameLayout together with the button, so it is a separate view that
     * callers update on its own.
     */
    @NonNull
    public final IxsarenNotificationBadge notifBadge;

    private AttendeeBrowsingTypeButtonBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout button, @NonNull TextView label,
            @NonNull IxsarenNotificationBadge notifBadge) {
        this.rootView = rootView;
        this.button = button;
        this.label = label;
        this.notifBadge = notifBadge;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttendeeBrowsingTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttendeeBrowsingTypeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.attendee_browsing_type_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttendeeBrowsingTypeButtonBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Every child, including the button container, is found by id, so any of the three can be
        // the one reported missing.
        missingId: {
            id = R.id.button;
            LinearLayout button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.notif_badge;
            IxsarenNotificationBadge notifBadge = ViewBindings.findChildViewById(rootView, id);
            if (notifBadge == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check; a root of another type throws
            // ClassCastException even when all three children exist.
            return new AttendeeBrowsingTypeButtonBinding((FrameLayout) rootView, button, label,
                    notifBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
