/*
 * Binds the detail_note layout, whose LinearLayout root holds one required TextView, textNote.
 * inflate builds the tree and calls bind. bind looks the text view up by id and either returns a
 * binding holding both views or throws a NullPointerException naming the missing id.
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
 * XML file: res/layout/detail_note.xml
 */
public final class DetailNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textNote;

    private DetailNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView textNote) {
        this.rootView = rootView;
        this.textNote = textNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than parent. When
        // attachToParent is true, parent must be non-null, because the root is then added to it by
        // hand.
        View root = inflater.inflate(R.layout.detail_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailNoteBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.text_note;
            TextView textNote = ViewBindings.findChildViewById(rootView, id);
            if (textNote == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout,
            // even after textNote was found.
            return new DetailNoteBinding((LinearLayout) rootView, textNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
