/*
 * Wraps the showcase section header layout, whose LinearLayout root holds one required TextView.
 * Callers either inflate through one of the two overloads or pass an already inflated view to
 * bind. Both paths end in bind, which resolves the TextView or throws naming its ID.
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

public final class ShowcaseSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Final and set once in the constructor, so a holder always points at the views it was bound
     * to.
     */
    @NonNull
    public final TextView tvShowcaseSectionHeader;

    private ShowcaseSectionHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvShowcaseSectionHeader) {
        this.rootView = rootView;
        this.tvShowcaseSectionHeader = tvShowcaseSectionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowcaseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowcaseSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.showcase_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowcaseSectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_showcase_section_header;
            TextView tvShowcaseSectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvShowcaseSectionHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the root handed in is not a LinearLayout.
            return new ShowcaseSectionHeaderBinding((LinearLayout) rootView,
                    tvShowcaseSectionHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
