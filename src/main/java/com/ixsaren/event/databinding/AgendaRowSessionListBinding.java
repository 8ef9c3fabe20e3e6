/*
 * Binds the agenda_row_session_list layout to public final fields: a RelativeLayout root holding
 * image views, linear and relative containers, a FlexboxLayout, four TextViews and two
 * IxsarenLabel views. The one-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the view to parent and hands it to bind. bind resolves
 * thirteen children by id in a fixed order and stops at the first one missing, reporting its
 * resource name in a NullPointerException. Only when all are present is the binding built. The
 * root field and getRoot return the same RelativeLayout.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class AgendaRowSessionListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivChevron;
    @NonNull
    public final ImageView ivVirtualAccess;
    @NonNull
    public final LinearLayout llSessionAuthors;
    @NonNull
    public final LinearLayout llSessionSpeakers;
    /**
     * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout timeComponent;
    @NonNull
    public final RelativeLayout titleComponent;
    /**
     * Typed as the flexbox library's FlexboxLayout, so the layout element with id
     * track_badges_list must be that class for the assignment in bind to succeed.
     */
    @NonNull
    public final FlexboxLayout trackBadgesList;
    @NonNull
    public final TextView tvSessionAddress;
    @NonNull
    public final TextView tvSessionDesc;
    @NonNull
    public final TextView tvSessionName;
    @NonNull
    public final TextView tvSessionTime;
    @NonNull
    public final IxsarenLabel wlAddedToMyAgenda;
    @NonNull
    public final IxsarenLabel wlCapIndicator;

    private AgendaRowSessionListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChevron,
                                        @NonNull ImageView ivVirtualAccess, @NonNull LinearLayout llSessionAuthors,
                                        @NonNull LinearLayout llSessionSpeakers, @NonNull RelativeLayout root,
                                        @NonNull RelativeLayout timeComponent, @NonNull RelativeLayout titleComponent,
                                        @NonNull FlexboxLayout trackBadgesList, @NonNull TextView tvSessionAddress,
                                        @NonNull TextView tvSessionDesc, @NonNull TextView tvSessionName,
                                        @NonNull TextView tvSessionTime, @NonNull IxsarenLabel wlAddedToMyAgenda,
                                        @NonNull IxsarenLabel wlCapIndicator) {
        this.rootView = rootView;
        this.ivChevron = ivChevron;
        this.ivVirtualAccess = ivVirtualAccess;
        this.llSessionAuthors = llSessionAuthors;
        this.llSessionSpeakers = llSessionSpeakers;
        this.root = root;
        this.timeComponent = timeComponent;
        this.titleComponent = titleComponent;
        this.trackBadgesList = trackBadgesList;
        this.tvSessionAddress = tvSessionAddress;
        this.tvSessionDesc = tvSessionDesc;
        this.tvSessionName = tvSessionName;
        this.tvSessionTime = tvSessionTime;
        this.wlAddedToMyAgenda = wlAddedToMyAgenda;
        this.wlCapIndicator = wlCapIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflated root takes no layout parameters from a container
     * and is not attached.
     */
    @NonNull
    public static AgendaRowSessionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowSessionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToParent is not forwarded; parent only supplies layout parameters here, and the
        // later addView call requires a non-null parent when attachToParent is true.
        @NonNull View view = inflater.inflate(R.layout.agenda_row_session_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Usable on its own with any view inflated from agenda_row_session_list; each call looks all
     * views up again and returns a new binding.
     */
    @NonNull
    public static AgendaRowSessionListBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes id first, so leaving this block by break keeps the id that failed;
        // for example, with iv_chevron present and iv_virtual_access absent, lookup stops at the
        // second step, the exception names iv_virtual_access and the later ids go unchecked.
        missingId:
        {
            id = R.id.iv_chevron;
            ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivChevron == null) {
                break missingId;
            }

            id = R.id.iv_virtual_access;
            ImageView ivVirtualAccess = ViewBindings.findChildViewById(rootView, id);
            if (ivVirtualAccess == null) {
                break missingId;
            }

            id = R.id.ll_session_authors;
            LinearLayout llSessionAuthors = ViewBindings.findChildViewById(rootView, id);
            if (llSessionAuthors == null) {
                break missingId;
            }

            id = R.id.ll_session_speakers;
            LinearLayout llSessionSpeakers = ViewBindings.findChildViewById(rootView, id);
            if (llSessionSpeakers == null) {
                break missingId;
            }

            // The root is taken by cast, so a root that is not a RelativeLayout fails with
            // ClassCastException after the four preceding lookups succeed and before
            // time_component is checked.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.time_component;
            RelativeLayout timeComponent = ViewBindings.findChildViewById(rootView, id);
            if (timeComponent == null) {
                break missingId;
            }

            id = R.id.title_component;
            RelativeLayout titleComponent = ViewBindings.findChildViewById(rootView, id);
            if (titleComponent == null) {
                break missingId;
            }

            id = R.id.track_badges_list;
            FlexboxLayout trackBadgesList = ViewBindings.findChildViewById(rootView, id);
            if (trackBadgesList == null) {
                break missingId;
            }

            id = R.id.tvSessionAddress;
            TextView tvSessionAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionAddress == null) {
                break missingId;
            }

            id = R.id.tvSessionDesc;
            TextView tvSessionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionDesc == null) {
                break missingId;
            }

            id = R.id.tvSessionName;
            TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionName == null) {
                break missingId;
            }

            id = R.id.tvSessionTime;
            TextView tvSessionTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionTime == null) {
                break missingId;
            }

            id = R.id.wl_added_to_my_agenda;
            // Both labels are the app's IxsarenLabel type; the layout must declare them as that
            // class.
            IxsarenLabel wlAddedToMyAgenda = ViewBindings.findChildViewById(rootView, id);
            if (wlAddedToMyAgenda == null) {
                break missingId;
            }

            id = R.id.wl_cap_indicator;
            IxsarenLabel wlCapIndicator = ViewBindings.findChildViewById(rootView, id);
            if (wlCapIndicator == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null views, which is what lets
            // every field keep its @NonNull annotation.
            return new AgendaRowSessionListBinding((RelativeLayout) rootView, ivChevron, ivVirtualAccess,
                    llSessionAuthors, llSessionSpeakers, root, timeComponent, titleComponent, trackBadgesList,
                    tvSessionAddress, tvSessionDesc, tvSessionName, tvSessionTime, wlAddedToMyAgenda, wlCapIndicator);
        }
        // Only reached through a break, so id always holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
