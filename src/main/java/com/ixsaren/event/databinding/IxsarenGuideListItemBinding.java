/*
 * Wraps the inflated guide list item layout, giving callers its root LinearLayout and its two
 * required children as fields instead of repeated lookups. Both inflate overloads end in bind,
 * which checks the children in a fixed order. It either builds the instance or throws a
 * NullPointerException naming the first absent id.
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
 * Binds ixsaren_guide_list_item. Its LinearLayout root holds a btn_component container and a
 * tv_title text view, and both are required.
 */
@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class IxsarenGuideListItemBinding implements ViewBinding {
    // Private, so callers reach the root only through getRoot.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnComponent;

    @NonNull
    public final TextView tvTitle;

    private IxsarenGuideListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnComponent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnComponent = btnComponent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxsarenGuideListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IxsarenGuideListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the flag below, so with attachToParent false the returned root has
        // no parent.
        View root = inflater.inflate(R.layout.ixsaren_guide_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxsarenGuideListItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labelled block lets every failed lookup jump to the shared error path with id still
        // holding the id that failed. For example, a present btn_component but absent tv_title
        // leaves id at R.id.tv_title.
        missingId: {
            id = R.id.btn_component;
            LinearLayout btnComponent = ViewBindings.findChildViewById(rootView, id);
            if (btnComponent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a LinearLayout.
            return new IxsarenGuideListItemBinding((LinearLayout) rootView, btnComponent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
