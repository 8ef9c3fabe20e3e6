/*
 * Binds detail_speaker_field, a LinearLayout root containing a required RecyclerView. bind exposes
 * the root twice, through getRoot and as llSpeakerFields, and looks up only rvSpeakerFields by id.
 * A missing RecyclerView ends in a NullPointerException naming its id. inflate builds the tree and
 * delegates to bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * XML file: res/layout/detail_speaker_field.xml
 */
public final class DetailSpeakerFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root; bind assigns it without any lookup.
     */
    @NonNull
    public final LinearLayout llSpeakerFields;

    @NonNull
    public final RecyclerView rvSpeakerFields;

    private DetailSpeakerFieldBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSpeakerFields, @NonNull RecyclerView rvSpeakerFields) {
        this.rootView = rootView;
        this.llSpeakerFields = llSpeakerFields;
        this.rvSpeakerFields = rvSpeakerFields;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailSpeakerFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailSpeakerFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root, not parent, reaches bind. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.detail_speaker_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailSpeakerFieldBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails here
            // with ClassCastException before the RecyclerView is searched for. No break may be
            // added above the id assignment below: id must be assigned on every path that leaves
            // the block, or the code after it will not compile.
            LinearLayout llSpeakerFields = (LinearLayout) rootView;

            id = R.id.rv_speaker_fields;
            RecyclerView rvSpeakerFields = ViewBindings.findChildViewById(rootView, id);
            if (rvSpeakerFields == null) {
                break missingId;
            }

            return new DetailSpeakerFieldBinding((LinearLayout) rootView, llSpeakerFields,
                    rvSpeakerFields);
        }
        // Resolves the RecyclerView's numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
