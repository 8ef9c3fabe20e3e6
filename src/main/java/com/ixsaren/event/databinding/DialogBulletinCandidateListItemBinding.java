/*
 * Wraps the dialog_bulletin_candidate_list_item layout, exposing its profile ImageView and name
 * TextView. inflate builds the view tree and passes it to bind, which resolves both children in a
 * fixed order. bind reaches the constructor only when both are found, so a returned binding never
 * holds a null field.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * This class is a View Binding for 'dialog_bulletin_candidate_list_item' layout file.
 */
public final class DialogBulletinCandidateListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivProf;

    @NonNull
    public final TextView tvName;

    private DialogBulletinCandidateListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivProf, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivProf = ivProf;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBulletinCandidateListItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root's own layout params from XML are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBulletinCandidateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater never attaches the root. A true
        // attachToParent is handled by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bulletin_candidate_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBulletinCandidateListItemBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Lookups run in field order. If both iv_prof and tv_name are missing, the error names
            // iv_prof, the first one checked.
            id = R.id.iv_prof;
            ImageView ivProf = ViewBindings.findChildViewById(rootView, id);
            if (ivProf == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after both lookups returned non-null. The cast fails if the root is not
            // a LinearLayout.
            return new DialogBulletinCandidateListItemBinding((LinearLayout) rootView, ivProf,
                    tvName);
        }
        // Runs only through a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
