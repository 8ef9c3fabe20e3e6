/*
 * Binds the views of the agenda_row_session_details_sponsor layout to typed final fields: a
 * LinearLayout root holding two ImageViews, a TextView and a plain View. Either inflate overload
 * leads to bind, which looks up each required child by id and builds the object only when all of
 * them are found. A missing child ends in a NullPointerException naming its id. The root field and
 * getRoot return the same LinearLayout instance.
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

/**
 * 赞助商行布局视图绑定类
 */
public final class AgendaRowSessionDetailsSponsorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icArrow;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final View viewSeperator;

    private AgendaRowSessionDetailsSponsorBinding(@NonNull LinearLayout rootView, @NonNull ImageView icArrow,
                                                  @NonNull ImageView ivLogo, @NonNull LinearLayout root,
                                                  @NonNull TextView tvName, @NonNull View viewSeperator) {
        this.rootView = rootView;
        this.icArrow = icArrow;
        this.ivLogo = ivLogo;
        this.root = root;
        this.tvName = tvName;
        this.viewSeperator = viewSeperator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowSessionDetailsSponsorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowSessionDetailsSponsorBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so the inflater uses parent only for layout parameters;
        // attaching is done by addView, which needs a non-null parent whenever attachToParent is
        // true.
        @NonNull View view = inflater.inflate(R.layout.agenda_row_session_details_sponsor, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgendaRowSessionDetailsSponsorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labeled block leaves
        // id at the first child that was not found; for example, if ic_arrow exists but iv_logo
        // does not, the message names iv_logo.
        missingId:
        {
            id = R.id.ic_arrow;
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException here, before tv_name is checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewSeperator;
            View viewSeperator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperator == null) {
                break missingId;
            }

            return new AgendaRowSessionDetailsSponsorBinding((LinearLayout) rootView, icArrow, ivLogo, root, tvName,
                    viewSeperator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
