/*
 * Binds the watch-on-desktop agenda row: a LinearLayout root with three required children. inflate
 * builds R.layout.agenda_row_watch_on_desktop and bind collects those children. bind fails with a
 * NullPointerException that names the first absent ID.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

public final class AgendaRowWatchOnDesktopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The root itself, also held privately as rootView and returned by getRoot; bind sets both
     * from the same view.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewSeperator;

    private AgendaRowWatchOnDesktopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout root, @NonNull TextView tvTitle,
            @NonNull View viewSeperator) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.root = root;
        this.tvTitle = tvTitle;
        this.viewSeperator = viewSeperator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach; the caller adds the returned root where needed.
     */
    @NonNull
    public static AgendaRowWatchOnDesktopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowWatchOnDesktopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.agenda_row_watch_on_desktop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowWatchOnDesktopBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ivIcon, tvTitle, viewSeperator, and the first null breaks out
        // with id still set to that ID. So if tvTitle is missing, the message names tvTitle and
        // viewSeperator is never searched.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewSeperator;
            View viewSeperator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperator == null) {
                break missingId;
            }

            return new AgendaRowWatchOnDesktopBinding((LinearLayout) rootView, ivIcon, root, tvTitle,
                    viewSeperator);
        }
        // getResourceName turns the numeric ID into its readable resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
