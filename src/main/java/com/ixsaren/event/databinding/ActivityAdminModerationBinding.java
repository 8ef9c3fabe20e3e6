/*
 * Gives typed access to the moderation layout's two LinearLayout sections under a LinearLayout
 * root. inflate builds R.layout.activity_admin_moderation and passes its root to bind, which
 * resolves component_community_moderation and then component_session_qa by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class ActivityAdminModerationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout componentCommunityModeration;
    @NonNull
    public final LinearLayout componentSessionQa;

    private ActivityAdminModerationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout componentCommunityModeration,
            @NonNull LinearLayout componentSessionQa) {
        this.rootView = rootView;
        this.componentCommunityModeration = componentCommunityModeration;
        this.componentSessionQa = componentSessionQa;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminModerationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminModerationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; when true, the root is added with
        // addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_admin_moderation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminModerationBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out and is reported by name.
        int id;
        missingId: {
            id = R.id.component_community_moderation;
            // Both fields are declared LinearLayout, so a view of another type under this id
            // throws ClassCastException instead of the missing-view error.
            LinearLayout componentCommunityModeration = ViewBindings.findChildViewById(rootView, id);
            if (componentCommunityModeration == null) {
                break missingId;
            }

            id = R.id.component_session_qa;
            LinearLayout componentSessionQa = ViewBindings.findChildViewById(rootView, id);
            if (componentSessionQa == null) {
                break missingId;
            }

            // The root is cast without any id check; if both sections are missing, only
            // component_community_moderation is reported because it is checked first.
            return new ActivityAdminModerationBinding((LinearLayout) rootView,
                    componentCommunityModeration, componentSessionQa);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
