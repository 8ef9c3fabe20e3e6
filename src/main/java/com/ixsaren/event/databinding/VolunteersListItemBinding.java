/*
 * Binds a volunteers list row: a RelativeLayout root with a profile image, name, title and
 * affiliation texts plus a separator, layout containers and an embedded assigned-roles block. bind
 * resolves the ids in order. For the roles block it finds the included view and delegates to
 * VolunteerAssignedRolesBinding.bind, so this binding exposes those seven role views through
 * layoutAssignedRoles. Any absent id, here or inside the roles block, ends binding with a
 * NullPointerException and no instance is returned.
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

import com.ixsaren.event.R;

@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class VolunteersListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivProfilePic;

    // A nested binding rather than a View; its own getRoot returns the included RelativeLayout.
    @NonNull
    public final VolunteerAssignedRolesBinding layoutAssignedRoles;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final LinearLayout llSummary;

    // Resolved by an id lookup under rootView, while rootView itself comes from the cast in bind.
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvAff;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleAffSeparator;

    private VolunteersListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivProfilePic,
            @NonNull VolunteerAssignedRolesBinding layoutAssignedRoles,
            @NonNull LinearLayout llInfo, @NonNull LinearLayout llSummary,
            @NonNull RelativeLayout rlRoot, @NonNull TextView tvAff, @NonNull TextView tvName,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleAffSeparator) {
        this.rootView = rootView;
        this.ivProfilePic = ivProfilePic;
        this.layoutAssignedRoles = layoutAssignedRoles;
        this.llInfo = llInfo;
        this.llSummary = llSummary;
        this.rlRoot = rlRoot;
        this.tvAff = tvAff;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvTitleAffSeparator = tvTitleAffSeparator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VolunteersListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolunteersListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching happens below when requested.
        View root = inflater.inflate(R.layout.volunteers_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolunteersListItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.iv_profile_pic;
            ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePic == null) {
                break missingId;
            }

            // The included roles layout is first found as a plain View, since only its root is
            // needed to build the nested binding.
            id = R.id.layout_assigned_roles;
            View layoutAssignedRoles = ViewBindings.findChildViewById(rootView, id);
            if (layoutAssignedRoles == null) {
                break missingId;
            }
            // Delegating here means a missing role child throws from the nested bind with that
            // child's id, before ll_info and the rest are looked up. The error then names, for
            // example, tv_session_mod_label rather than an id of this layout.
            VolunteerAssignedRolesBinding binding_layoutAssignedRoles = VolunteerAssignedRolesBinding.bind(layoutAssignedRoles);

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.ll_summary;
            LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
            if (llSummary == null) {
                break missingId;
            }

            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.tv_aff;
            TextView tvAff = ViewBindings.findChildViewById(rootView, id);
            if (tvAff == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // R.id.tv_title is the same id constant the guide list item uses, but the lookup is
            // scoped to this row's root, so it returns this row's view.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_aff_separator;
            TextView tvTitleAffSeparator = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleAffSeparator == null) {
                break missingId;
            }

            // At this point all eight direct lookups and the nested bind have succeeded; the root
            // must be a RelativeLayout for the cast.
            return new VolunteersListItemBinding((RelativeLayout) rootView, ivProfilePic,
                    binding_layoutAssignedRoles, llInfo, llSummary, rlRoot, tvAff, tvName, tvTitle,
                    tvTitleAffSeparator);
        }
        // Reached only through a break, so id names the first id of this layout that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
