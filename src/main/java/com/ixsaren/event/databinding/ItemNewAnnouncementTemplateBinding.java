/*
 * Wraps the announcement template item: it inflates the layout or takes an already inflated root,
 * finds the label, the top separator and an inner LinearLayout by ID, and keeps them in final
 * fields. Both inflate overloads lead into bind, which is the one place that checks the view tree.
 * A binding object exists only when every required child was found, so its fields are never null
 * afterwards.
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

public final class ItemNewAnnouncementTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A descendant LinearLayout with the ID root, separate from rootView. The child lookup
     * searches only below the root view, so this is never the same object as getRoot().
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final View vTopSeparator;

    private ItemNewAnnouncementTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout root, @NonNull TextView tvLabel,
            @NonNull View vTopSeparator) {
        this.rootView = rootView;
        this.root = root;
        this.tvLabel = tvLabel;
        this.vTopSeparator = vTopSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewAnnouncementTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewAnnouncementTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters, while
        // the inflater still returns the layout's own root rather than parent. Attaching happens
        // separately below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_announcement_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewAnnouncementTemplateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // When the block is left, id holds the ID being checked, so the exception names the first
        // missing view in this order: root, tv_label, v_top_separator.
        missingId: {
            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.v_top_separator;
            View vTopSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vTopSeparator == null) {
                break missingId;
            }

            return new ItemNewAnnouncementTemplateBinding((LinearLayout) rootView, root, tvLabel,
                    vTopSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
