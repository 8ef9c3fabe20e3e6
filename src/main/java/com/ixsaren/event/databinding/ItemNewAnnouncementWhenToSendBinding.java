/*
 * Binds the announcement item for choosing when to send, exposing its IxsarenRadioGroup child
 * alongside the LinearLayout root. inflate builds the view tree and hands it to bind. bind finds
 * the radio group by ID and either builds the binding or throws a NullPointerException naming the
 * missing ID.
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
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioGroup;

public final class ItemNewAnnouncementWhenToSendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the radio_group ID among the root's descendants; never null once the binding
     * exists.
     */
    @NonNull
    public final IxsarenRadioGroup radioGroup;

    private ItemNewAnnouncementWhenToSendBinding(@NonNull LinearLayout rootView,
            @NonNull IxsarenRadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewAnnouncementWhenToSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewAnnouncementWhenToSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned rather than parent because attachToRoot is false. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_new_announcement_when_to_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewAnnouncementWhenToSendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.radio_group;
            IxsarenRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ItemNewAnnouncementWhenToSendBinding((LinearLayout) rootView, radioGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
