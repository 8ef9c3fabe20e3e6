/*
 * Wraps the attendee-list like-count header layout: a LinearLayout root with one required TextView
 * exposed as tvText. Inflating and binding follow one path: inflate, optionally addView on the
 * parent, then bind. bind either builds the holder or throws with the missing view's resource
 * name.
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

public final class SimpleAttendeeListLikeCountHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private SimpleAttendeeListLikeCountHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleAttendeeListLikeCountHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleAttendeeListLikeCountHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false third argument means the inflater never attaches the view itself. Attaching
        // happens only below when asked, so the view is never added twice.
        View root = inflater.inflate(R.layout.simple_attendee_list_like_count_header, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleAttendeeListLikeCountHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_text;
            // The lookup searches beneath rootView only; a view with this ID elsewhere in the
            // window is not found.
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new SimpleAttendeeListLikeCountHeaderBinding((LinearLayout) rootView, tvText
            );
        }
        // Reached only through the break, with id still equal to R.id.tv_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
