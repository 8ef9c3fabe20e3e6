/*
 * Binds the agenda_row_session_list_static_track_badge layout, a LinearLayout root with one
 * required ImageView exposed as badge. Inflation always goes through bind, which either returns
 * the binding or throws a NullPointerException naming the badge id when that child is absent.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgendaRowSessionListStaticTrackBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView badge;

    /**
     * Private; bind is the only caller, and it supplies both views non-null.
     */
    private AgendaRowSessionListStaticTrackBadgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge) {
        this.rootView = rootView;
        this.badge = badge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowSessionListStaticTrackBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowSessionListStaticTrackBadgeBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes layout parameters; attaching happens through addView,
        // which requires a non-null parent if attachToParent is true.
        @NonNull View view = inflater.inflate(R.layout.agenda_row_session_list_static_track_badge, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgendaRowSessionListStaticTrackBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after badge is found, so a missing badge is
            // reported before a wrong root type would throw ClassCastException.
            return new AgendaRowSessionListStaticTrackBadgeBinding((LinearLayout) rootView, badge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
