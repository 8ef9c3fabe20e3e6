/*
 * Holds the views of one attendee search result: a profile picture, name, title, affiliation and
 * select button, plus a nested block of assigned-role rows, labels and a manage button. The
 * top-level views are looked up directly on the item view. The role views are looked up inside the
 * layout_assigned_roles container during init.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Add volunteer search result attendee item
 */
class ViewHolderAddVolunteerAttendeeSearchItem(view: View) : RecyclerView.ViewHolder(view) {
    //region ==================== Views ====================
    var ivProfilePic : ImageView = view.findViewById(R.id.ivProfilePic)
    var tvName : TextView = view.findViewById(R.id.tvName)
    var tvTitle : TextView = view.findViewById(R.id.tvTitle)
    var tvAff : TextView = view.findViewById(R.id.tvAff)
    var wbSelect : IxsarenButton = view.findViewById(R.id.wbSelect)

    // Assigned volunteer roles layout
    // Check-in staff layout
    var llCheckingStaff : LinearLayout
    var llCommunityMod : LinearLayout
    var llSessionMod : LinearLayout
    var llManageSessionsBtn : LinearLayout
    var tvCheckinStaffLabel : TextView
    var tvCommunityModLabel : TextView
    var tvSessionModLabel : TextView

    /**
     * These vars are declared without initial values, so each one must be assigned in this block
     * or the class will not compile.
     */
    init {
        // Assigned volunteer roles layout
        val assignedRolesLayout = view.findViewById<View>(R.id.layout_assigned_roles)
        // The lookup runs on the roles container rather than the whole item, so these ids resolve
        // inside that block; if the container is missing, this call throws a NullPointerException
        // at construction.
        llCheckingStaff = assignedRolesLayout.findViewById(R.id.ll_checkin_staff)
        llCommunityMod = assignedRolesLayout.findViewById(R.id.ll_community_mod)
        llSessionMod = assignedRolesLayout.findViewById(R.id.ll_session_mod)
        llManageSessionsBtn = assignedRolesLayout.findViewById(R.id.ll_manage_btn)
        tvCheckinStaffLabel = assignedRolesLayout.findViewById(R.id.tv_checkin_staff_label)
        tvCommunityModLabel = assignedRolesLayout.findViewById(R.id.tv_community_mod_label)
        tvSessionModLabel = assignedRolesLayout.findViewById(R.id.tv_session_mod_label)
    }
    //endregion
}
