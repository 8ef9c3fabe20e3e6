/*
 * Binds the virtual-access agenda row. inflate builds R.layout.agenda_row_virtual_access and
 * passes its root to bind, which checks each required child ID in order and builds the binding. If
 * an ID is not found, bind throws a NullPointerException naming the first one missing. The
 * LinearLayout root is exposed both through getRoot and through the public root field.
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

public final class AgendaRowVirtualAccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icArrow;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Same object as rootView; bind fills it by casting the root, since it is the outer container
     * itself and not one of its children.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipOnly;

    @NonNull
    public final View viewSeperator;

    private AgendaRowVirtualAccessBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icArrow, @NonNull ImageView ivIcon, @NonNull LinearLayout root,
            @NonNull TextView tvTitle, @NonNull TextView tvVipOnly,
            @NonNull View viewSeperator) {
        this.rootView = rootView;
        this.icArrow = icArrow;
        this.ivIcon = ivIcon;
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvVipOnly = tvVipOnly;
        this.viewSeperator = viewSeperator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowVirtualAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the root and is added to only when attachToParent is true,
     * in which case parent must not be null.
     */
    @NonNull
    public static AgendaRowVirtualAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.agenda_row_virtual_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgendaRowVirtualAccessBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block and skips the return, so reaching the code after it means a
        // lookup failed. id then holds that lookup's ID, for example R.id.tv_vip_only when only
        // that view is absent.
        missingId: {
            id = R.id.ic_arrow;
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // Cast before the last three lookups, so a root that is not a LinearLayout fails here
            // with ClassCastException even if those children exist.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_only;
            TextView tvVipOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvVipOnly == null) {
                break missingId;
            }

            id = R.id.viewSeperator;
            View viewSeperator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperator == null) {
                break missingId;
            }

            return new AgendaRowVirtualAccessBinding((LinearLayout) rootView, icArrow, ivIcon, root,
                    tvTitle, tvVipOnly, viewSeperator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
