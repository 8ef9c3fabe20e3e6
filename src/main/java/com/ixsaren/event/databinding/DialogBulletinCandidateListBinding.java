/*
 * Holds the inflated dialog_bulletin_candidate_list view tree and its title TextView. Both inflate
 * overloads end in bind, and bind can also take a root inflated elsewhere. It finds the child
 * once, so callers reuse the field instead of searching the tree again.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * This class is a View Binding for 'dialog_bulletin_candidate_list' layout file.
 */
public final class DialogBulletinCandidateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private DialogBulletinCandidateListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBulletinCandidateListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBulletinCandidateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params. Attaching
        // happens below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_bulletin_candidate_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBulletinCandidateListBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // id is set before the lookup, so after the break it still names the view that was not
            // found.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new DialogBulletinCandidateListBinding((LinearLayout) rootView, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
