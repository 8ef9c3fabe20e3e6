/*
 * Binds the waiver items list header, a LinearLayout root with one required tv_header text view.
 * Both inflate overloads end in bind, which returns the binding or throws a NullPointerException
 * naming tv_header when it is absent.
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

@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class WaiverItemsListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // Required: bind never yields a header binding without it.
    @NonNull
    public final TextView tvHeader;

    private WaiverItemsListHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaiverItemsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WaiverItemsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other overloads, the parent only provides layout params; with attachToParent
        // true the root is added after inflation.
        View root = inflater.inflate(R.layout.waiver_items_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaiverItemsListHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // With a single lookup, the break path can only report tv_header, since id is assigned
        // nothing else before it.
        missingId: {
            id = R.id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new WaiverItemsListHeaderBinding((LinearLayout) rootView, tvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
