/*
 * Binds the write speaker encouragement screen, whose ScrollView root wraps a required
 * form_container LinearLayout. bind needs only that one lookup. The scroll field is not looked up
 * but is the root itself, so scroll and getRoot return the same object.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class WriteSpeakerEncouragementActivityBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout formContainer;

    // Same instance as rootView, exposed publicly under this name while rootView stays private.
    @NonNull
    public final ScrollView scroll;

    private WriteSpeakerEncouragementActivityBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout formContainer, @NonNull ScrollView scroll) {
        this.rootView = rootView;
        this.formContainer = formContainer;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static WriteSpeakerEncouragementActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WriteSpeakerEncouragementActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.write_speaker_encouragement_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteSpeakerEncouragementActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Only the form_container lookup can break out, so a failure message always names
        // form_container.
        missingId: {
            id = R.id.form_container;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            // The scroll view is the root, so it is taken by a cast instead of an id lookup; a
            // root that is not a ScrollView throws ClassCastException here.
            ScrollView scroll = (ScrollView) rootView;

            return new WriteSpeakerEncouragementActivityBinding((ScrollView) rootView, formContainer,
                    scroll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
