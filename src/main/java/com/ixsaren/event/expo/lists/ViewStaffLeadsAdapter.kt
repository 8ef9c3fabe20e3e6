/*
 * Shows a list of staff, header and lead rows that is passed in at construction and never modified
 * by the adapter. Each item's Type value selects the layout to inflate and the bind method, so
 * creation and binding have to agree on the same mapping. Staff rows show a profile image, a name
 * and a lead count. Header rows format a string resource chosen by the item. Lead rows forward
 * taps to the view model's goToEditLead.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ViewStaffLeadsAdapterItem.Type
import com.ixsaren.event.expo.view_models.ViewStaffLeadsViewModel
import com.ixsaren.ixsaren_ui.utils.UIUtil

class ViewStaffLeadsAdapter(private val mContext: Context,
                            private val mItems: List<ViewStaffLeadsAdapterItem>,
                            private val mViewModel: ViewStaffLeadsViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from the context and reused by every onCreateViewHolder call.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (Type.fromValue(viewType)) {
            Type.Staff -> {
                val view = mInflater.inflate(R.layout.exhibiting_staff_item, viewGroup, false)
                ViewHolderExhibitingStaffItem(view)
            }
            Type.Header -> {
                val view = mInflater.inflate(R.layout.exhibiting_staff_list_header, viewGroup, false)
                ViewHolderExhibitingStaffHeader(view)
            }
            Type.Lead -> {
                val view = mInflater.inflate(R.layout.exhibiting_staff_lead_item, viewGroup, false)
                ViewHolderExhibitingLeadItem(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the matching holder class for the
        // same view type.
        when (Type.fromValue(getItemViewType(position))) {
            Type.Staff -> initHolderStaff(viewHolder as ViewHolderExhibitingStaffItem, position)
            Type.Header -> initHolderHeader(viewHolder as ViewHolderExhibitingStaffHeader, position)
            Type.Lead -> initHolderLead(viewHolder as ViewHolderExhibitingLeadItem, position)
        }
    }

    /**
     * A position at or past the list size yields a default item instead of an
     * IndexOutOfBoundsException.
     */
    private fun getItem(position: Int): ViewStaffLeadsAdapterItem {
        if (position >= mItems.size)
            return ViewStaffLeadsAdapterItem()
        return mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderStaff(
        holder: ViewHolderExhibitingStaffItem,
        position: Int
    ) {
        val item = getItem(position)
        UIUtil.setProfileImageView(mContext, item.exhibitingStaff.pic, holder.profilePic, item.exhibitingStaff.eventID)
        holder.name.text = item.exhibitingStaff.name
        val numOfLeads = item.numOfLeads
        // numOfLeads serves both as the plural selector and as the format argument, so 1 picks the
        // singular form and 5 the plural.
        holder.tvLeadsNum.text = mContext.resources.getQuantityString(R.plurals.home_boothStaff_leadsCaptured_count_plural1, numOfLeads, numOfLeads)

        // The badge and options button are hidden for every staff row in this list, whatever the
        // item holds.
        holder.staffBadge.visibility = View.GONE
        holder.optionsBtn.visibility = View.GONE
    }

    private fun initHolderHeader(
        holder: ViewHolderExhibitingStaffHeader,
        position: Int
    ) {
        val item = getItem(position)
        // The header resource comes from the item, and numOfLeads is supplied as its format
        // argument.
        holder.title.text = mContext.getString(item.headerStrResID, item.numOfLeads)
    }

    private fun initHolderLead(
        holder: ViewHolderExhibitingLeadItem,
        position: Int
    ) {
        val item = getItem(position)
        UIUtil.setProfileImageView(mContext, item.lead.pic, holder.profilePic, item.lead.eventID)
        // First and last name are joined with a single space, so an empty last name leaves a
        // trailing space.
        val name = item.lead.firstName + " " + item.lead.lastName
        holder.name.text = name
        holder.tvTitle.text = item.lead.title
        holder.tvAff.text = item.lead.aff
        // The whole adapter item, not only the lead, is handed to the view model, captured at bind
        // time.
        holder.root.setOnClickListener {
            mViewModel.goToEditLead(item)
        }
    }
}
