/*
 * Shows volunteer search results in a RecyclerView as header rows and attendee rows. The Type
 * value of each SearchVolunteerAdapterItem picks both the layout in onCreateViewHolder and the
 * init method in onBindViewHolder. Attendee rows show the profile picture, name, title and
 * affiliation, plus role badges when a related volunteer exists. Their select and manage-sessions
 * clicks go to the InteractionHandler with the row's attendee.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.models.VolunteerAttendee
import com.ixsaren.event.expo.lists.ViewHolderStickyHeaderItem
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.Locale

/**
 * Adapter used to display search recommendations when inviting new attendees as volunteers.
 */

class SearchVolunteerAdapter (
        private val context:Context,
        private val eventID:String,
        private val handler:InteractionHandler,
        private val items:MutableList<SearchVolunteerAdapterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Callbacks receive the attendee of the clicked row, not its position.
     */
    interface InteractionHandler{
        fun onSelectClicked (attendee: VolunteerAttendee)
        fun onManageSessionsClicked (attendee:VolunteerAttendee)
    }

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header rows reuse the sticky header layout and holder. Because of fromValue, every other
        // view type value becomes an attendee row.
        return when(SearchVolunteerAdapterItem.Type.fromValue(viewType)){
            SearchVolunteerAdapterItem.Type.Header ->{
                val v = inflater.inflate(R.layout.sticky_header_item, viewGroup, false)
                ViewHolderStickyHeaderItem(v)
            }
            SearchVolunteerAdapterItem.Type.Attendee ->{
                val v = inflater.inflate(R.layout.add_volunteer_search_attendee_item, viewGroup, false)
                ViewHolderAddVolunteerAttendeeSearchItem(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(SearchVolunteerAdapterItem.Type.fromValue(getItemViewType(position))){
            SearchVolunteerAdapterItem.Type.Header -> {
                initHolderHeader(holder as ViewHolderStickyHeaderItem, position)
            }
            SearchVolunteerAdapterItem.Type.Attendee -> {
                initHolderAttendee(holder as ViewHolderAddVolunteerAttendeeSearchItem, position)
            }
        }
    }

    private fun initHolderHeader(holder:ViewHolderStickyHeaderItem, position: Int) {
        val item = getItem(position)
        holder.tvHeader.text = item.headerStr
    }

    private fun initHolderAttendee(holder: ViewHolderAddVolunteerAttendeeSearchItem, position: Int){
        val item = getItem(position)
        val attendee = item.attendee
        // UIUtil loads the image from the attendee's pic, and the event ID is passed along with
        // it.
        UIUtil.setProfileImageView(context, attendee.pic, holder.ivProfilePic, eventID)
        holder.tvName.text = attendee.name
        // An empty title or affiliation is hidden with GONE, so it takes no space in the row.
        holder.tvTitle.visibility = if(attendee.title.isNotEmpty()) View.VISIBLE else View.GONE
        holder.tvTitle.text = attendee.title
        holder.tvAff.visibility = if(attendee.aff.isNotEmpty()) View.VISIBLE else View.GONE
        holder.tvAff.text = attendee.aff
        // With no related volunteer, all three role rows are hidden. Otherwise each one is shown
        // only if the volunteer has that role.
        if (item.relatedVolunteer == null){
            holder.llCheckingStaff.visibility = View.GONE
            holder.llCommunityMod.visibility = View.GONE
            holder.llSessionMod.visibility = View.GONE
        } else {
            holder.llCheckingStaff.visibility = if(item.relatedVolunteer!!.isCheckinStaff()) View.VISIBLE else View.GONE
            holder.llCommunityMod.visibility = if(item.relatedVolunteer!!.isCommunityMod()) View.VISIBLE else View.GONE
            holder.llSessionMod.visibility = if(item.relatedVolunteer!!.isSessionMod()) View.VISIBLE else View.GONE
            // The labels are lowercased with Locale.ROOT, so their casing does not follow
            // device-locale rules.
            holder.tvCheckinStaffLabel.text = context.getString(R.string.addVolunteers_role_checkin).lowercase(Locale.ROOT)
            holder.tvCommunityModLabel.text = context.getString(R.string.addVolunteers_role_community).lowercase(Locale.ROOT)
            holder.tvSessionModLabel.text = context.getString(R.string.addVolunteers_role_session).lowercase(Locale.ROOT)
            // This listener is set only when a related volunteer exists.
            holder.llManageSessionsBtn.setOnClickListener { handler.onManageSessionsClicked(attendee) }
        }
        // The select button is wired on every attendee row, whether or not it has a related
        // volunteer.
        holder.wbSelect.setOnClickListener { handler.onSelectClicked(attendee) }
    }

    private fun getItem(position:Int):SearchVolunteerAdapterItem{
        // Positions past the end get a default item of type Attendee instead of an index error.
        return if (position >= items.size) SearchVolunteerAdapterItem()
            else items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.value
    }

}
