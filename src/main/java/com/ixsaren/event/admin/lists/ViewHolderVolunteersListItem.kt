/*
 * Holds the views of one volunteer row so the adapter can fill them directly instead of searching
 * the layout on each bind. All lookups happen once, when the holder is constructed. The name,
 * picture and summary views come from the row itself. The role rows, their labels and the manage
 * button come from a nested assigned-roles block.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderVolunteersListItem(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView = itemView.findViewById(R.id.iv_profile_pic)
    var tvName: TextView = itemView.findViewById(R.id.tv_name)
    var llSummary: LinearLayout = itemView.findViewById(R.id.ll_summary)
    var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    var tvAff: TextView = itemView.findViewById(R.id.tv_aff)
    /**
     * The adapter shows this separator only when both the title and aff text are non-empty.
     */
    var tvTitleAffSep: TextView = itemView.findViewById(R.id.tv_title_aff_separator)

    // Assigned roles layout
    private var assignedRolesLayout: View = itemView.findViewById(R.id.layout_assigned_roles)
    /**
     * These lookups start from the assigned-roles block rather than from itemView, so they resolve
     * to views inside that block.
     */
    var llCheckinStaff: LinearLayout = assignedRolesLayout.findViewById(R.id.ll_checkin_staff)
    var llCommunityMod: LinearLayout = assignedRolesLayout.findViewById(R.id.ll_community_mod)
    var llSessionMod: LinearLayout = assignedRolesLayout.findViewById(R.id.ll_session_mod)
    var llManageSessionsBtn: LinearLayout = assignedRolesLayout.findViewById(R.id.ll_manage_btn)
    var tvCheckinStaffLabel: TextView = assignedRolesLayout.findViewById(R.id.tv_checkin_staff_label)
    var tvCommunityModLabel: TextView = assignedRolesLayout.findViewById(R.id.tv_community_mod_label)
    var tvSessionModLabel: TextView = assignedRolesLayout.findViewById(R.id.tv_session_mod_label)
}
