/*
 * Binds the volunteer assigned roles layout: a RelativeLayout root with four LinearLayout
 * containers and three label TextViews, all required. bind resolves the seven children one by one
 * in a fixed order and stops at the first absent id, throwing a NullPointerException that names
 * it. On success every field is non-null. bind also works on an already inflated subtree, as the
 * volunteers list item binding uses it for its nested roles block.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

@SuppressWarnings({"unchecked", "RedundantClassModifier"})
public final class VolunteerAssignedRolesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    // All fields are final and assigned only in the constructor, so a binding stays tied to the
    // one view tree bind was given.
    @NonNull
    public final LinearLayout llCheckinStaff;

    @NonNull
    public final LinearLayout llCommunityMod;

    @NonNull
    public final LinearLayout llManageBtn;

    @NonNull
    public final LinearLayout llSessionMod;

    @NonNull
    public final TextView tvCheckinStaffLabel;

    @NonNull
    public final TextView tvCommunityModLabel;

    @NonNull
    public final TextView tvSessionModLabel;

    private VolunteerAssignedRolesBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llCheckinStaff, @NonNull LinearLayout llCommunityMod,
            @NonNull LinearLayout llManageBtn, @NonNull LinearLayout llSessionMod,
            @NonNull TextView tvCheckinStaffLabel, @NonNull TextView tvCommunityModLabel,
            @NonNull TextView tvSessionModLabel) {
        this.rootView = rootView;
        this.llCheckinStaff = llCheckinStaff;
        this.llCommunityMod = llCommunityMod;
        this.llManageBtn = llManageBtn;
        this.llSessionMod = llSessionMod;
        this.tvCheckinStaffLabel = tvCheckinStaffLabel;
        this.tvCommunityModLabel = tvCommunityModLabel;
        this.tvSessionModLabel = tvSessionModLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    @NonNull
    public static VolunteerAssignedRolesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VolunteerAssignedRolesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root by hand afterwards gives one path
        // for both cases. The parent can still supply layout params either way.
        View root = inflater.inflate(R.layout.volunteer_assigned_roles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VolunteerAssignedRolesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Trace: if ll_checkin_staff and ll_community_mod are found but ll_manage_btn is not, the
        // break leaves id at R.id.ll_manage_btn. The four later lookups never run, and the message
        // names ll_manage_btn.
        missingId: {
            id = R.id.ll_checkin_staff;
            LinearLayout llCheckinStaff = ViewBindings.findChildViewById(rootView, id);
            if (llCheckinStaff == null) {
                break missingId;
            }

            id = R.id.ll_community_mod;
            LinearLayout llCommunityMod = ViewBindings.findChildViewById(rootView, id);
            if (llCommunityMod == null) {
                break missingId;
            }

            id = R.id.ll_manage_btn;
            LinearLayout llManageBtn = ViewBindings.findChildViewById(rootView, id);
            if (llManageBtn == null) {
                break missingId;
            }

            id = R.id.ll_session_mod;
            LinearLayout llSessionMod = ViewBindings.findChildViewById(rootView, id);
            if (llSessionMod == null) {
                break missingId;
            }

            id = R.id.tv_checkin_staff_label;
            TextView tvCheckinStaffLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckinStaffLabel == null) {
                break missingId;
            }

            id = R.id.tv_community_mod_label;
            TextView tvCommunityModLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunityModLabel == null) {
                break missingId;
            }

            id = R.id.tv_session_mod_label;
            TextView tvSessionModLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionModLabel == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast requires the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new VolunteerAssignedRolesBinding((RelativeLayout) rootView, llCheckinStaff,
                    llCommunityMod, llManageBtn, llSessionMod, tvCheckinStaffLabel,
                    tvCommunityModLabel, tvSessionModLabel);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
