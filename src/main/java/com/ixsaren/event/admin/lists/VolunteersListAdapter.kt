/*
 * Binds a fixed list of volunteer items into rows showing the picture, name, title, aff and role
 * badges. Each row's view type passes through the Type enum in both onCreateViewHolder and
 * onBindViewHolder. Since VOLUNTEER is the only type, every row uses the volunteer layout. A tap
 * on a row's manage button is reported to the handler with that row's item.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

import java.util.Locale

/**
 * Adapter for volunteers list
 */
class VolunteersListAdapter(
        private val mContext: Context,
        private val mItems: List<VolunteersListAdapterItem>,
        private val mHandler: InteractionHandler,
        private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from the context and reused to inflate every row.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when covers every Type constant, so no else branch is needed.
        return when (VolunteersListAdapterItem.Type.fromValue(viewType)) {
            VolunteersListAdapterItem.Type.VOLUNTEER -> {
                // attachToRoot is false because RecyclerView adds the row to the list itself.
                val view = mInflater.inflate(R.layout.volunteers_list_item, viewGroup, false)
                ViewHolderVolunteersListItem(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is not overridden, so it returns 0, and fromValue maps that to
        // VOLUNTEER. The cast holds because onCreateViewHolder creates only this holder class.
        when (VolunteersListAdapterItem.Type.fromValue(getItemViewType(position))) {
            VolunteersListAdapterItem.Type.VOLUNTEER -> initHolderVolunteer(holder as ViewHolderVolunteersListItem, position)
        }
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * A position at or past the end yields a fresh empty item instead of throwing. Positions below
     * getItemCount return the list entry.
     */
    private fun getItem(position: Int) =
            if (position >= mItems.size) {
                VolunteersListAdapterItem()
            } else {
                mItems[position]
            }

    private fun initHolderVolunteer(holder: ViewHolderVolunteersListItem, position: Int) {
        val item = getItem(position)

        // eventID is passed along with the picture reference when the profile image is loaded.
        UIUtil.setProfileImageView(mContext, item.volunteer.pic, holder.ivProfilePic, eventID)
        holder.tvName.text = item.volunteer.name
        holder.tvTitle.text = item.volunteer.title
        holder.tvAff.text = item.volunteer.aff
        // Every branch sets visibility explicitly, because a recycled holder keeps the previous
        // row's state. For example, title "Chair" with an empty aff shows the summary and the
        // title, and hides the separator and aff. If both are empty, the whole summary is hidden.
        if (item.volunteer.title.isEmpty() && item.volunteer.aff.isEmpty()) {
            holder.llSummary.visibility = View.GONE
        } else {
            holder.llSummary.visibility = View.VISIBLE
            if (item.volunteer.title.isEmpty() || item.volunteer.aff.isEmpty()) {
                holder.tvTitleAffSep.visibility = View.GONE
                if (item.volunteer.title.isEmpty()) {
                    holder.tvTitle.visibility = View.GONE
                } else {
                    holder.tvTitle.visibility = View.VISIBLE
                }
                if (item.volunteer.aff.isEmpty()) {
                    holder.tvAff.visibility = View.GONE
                } else {
                    holder.tvAff.visibility = View.VISIBLE
                }
            } else {
                holder.tvTitleAffSep.visibility = View.VISIBLE
                holder.tvTitle.visibility = View.VISIBLE
                holder.tvAff.visibility = View.VISIBLE
            }
        }

        // Assigned roles
        if (item.volunteer.isCheckinStaff()) {
            // Each role row is set to VISIBLE or GONE on every bind, so a recycled row never shows
            // another volunteer's badges.
            holder.llCheckinStaff.visibility = View.VISIBLE
        } else {
            holder.llCheckinStaff.visibility = View.GONE
        }
        if (item.volunteer.isCommunityMod()) {
            holder.llCommunityMod.visibility = View.VISIBLE
        } else {
            holder.llCommunityMod.visibility = View.GONE
        }
        if (item.volunteer.isSessionMod()) {
            holder.llSessionMod.visibility = View.VISIBLE
        } else {
            holder.llSessionMod.visibility = View.GONE
        }
        // Lowercasing with Locale.ROOT gives the same result whatever the device locale's casing
        // rules are.
        holder.tvCheckinStaffLabel.text =
                mContext.getString(R.string.addVolunteers_role_checkin).lowercase(Locale.ROOT)
        holder.tvCommunityModLabel.text =
                mContext.getString(R.string.addVolunteers_role_community).lowercase(Locale.ROOT)
        holder.tvSessionModLabel.text =
                mContext.getString(R.string.addVolunteers_role_session).lowercase(Locale.ROOT)

        // Manage sessions
        holder.llManageSessionsBtn.setOnClickListener {
            // The listener is replaced on each bind. The lambda captures this bind's item, so a
            // tap reports the volunteer currently shown.
            mHandler.onManageSessionsClicked(item)
        }
    }

    /**
     * Implemented by the list's owner to react when a row's manage-sessions button is tapped.
     */
    interface InteractionHandler {
        fun onManageSessionsClicked(item: VolunteersListAdapterItem)
    }
}
