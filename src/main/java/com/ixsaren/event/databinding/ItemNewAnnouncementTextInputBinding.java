/*
 * Binds the single text input item for announcements. The layout is inflated or taken as given,
 * its one IxsarenInputText child is found by ID, and both are stored together. The two inflate
 * overloads lead into bind, which either returns a complete binding or throws.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText;

public final class ItemNewAnnouncementTextInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenInputText textInput;

    private ItemNewAnnouncementTextInputBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenInputText textInput) {
        this.rootView = rootView;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewAnnouncementTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewAnnouncementTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
        // true, the root is added to parent afterwards, so parent must be non-null.
        View root = inflater.inflate(R.layout.item_new_announcement_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewAnnouncementTextInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.text_input;
            IxsarenInputText textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other type raises
            // ClassCastException here.
            return new ItemNewAnnouncementTextInputBinding((LinearLayout) rootView, textInput);
        }
        // If text_input is absent, or the root has no children to search, the resource name of
        // that ID goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
