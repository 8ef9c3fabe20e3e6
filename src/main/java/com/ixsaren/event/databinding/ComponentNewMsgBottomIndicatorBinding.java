/*
 * Binds a new-messages indicator whose views are inflated straight into a caller-supplied parent.
 * The binding's root is that parent, not a newly created view. bind then finds tvNewMessages under
 * it.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding for the "component_new_msg_bottom_indicator" layout.
 */
public final class ComponentNewMsgBottomIndicatorBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the caller's parent container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvNewMessages;

    private ComponentNewMsgBottomIndicatorBinding(@NonNull View rootView,
            @NonNull TextView tvNewMessages) {
        this.rootView = rootView;
        this.tvNewMessages = tvNewMessages;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No parentless overload exists, since the layout is always inflated into an existing
     * container.
     */
    @NonNull
    public static ComponentNewMsgBottomIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // Calling inflate with a parent and no attach flag attaches the inflated views to that
        // parent, so the return value is not needed.
        inflater.inflate(R.layout.component_new_msg_bottom_indicator, parent);
        // bind gets the parent rather than the inflated view, so the lookup searches the whole
        // container, including children that were already there.
        return bind(parent);
    }

    @NonNull
    public static ComponentNewMsgBottomIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvNewMessages;
            // If the parent holds more than one view with this ID, the first match found is used.
            TextView tvNewMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMessages == null) {
                break missingId;
            }

            // No cast is done on the root, so any View type is accepted.
            return new ComponentNewMsgBottomIndicatorBinding(rootView, tvNewMessages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
