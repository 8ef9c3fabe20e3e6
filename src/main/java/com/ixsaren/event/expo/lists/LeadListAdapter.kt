/*
 * Shows a fixed list of leads, one row each with a profile picture, a joined first and last name,
 * a title and an affiliation. The list is given at construction and never changed here, so the
 * item count is its size. A tap anywhere on a row reaches the InteractionHandler with that row's
 * Lead.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.util.ProfileUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class LeadListAdapter(
        private val context: Context,
        private val handler: InteractionHandler,
        private val items: List<LeadListAdapterItem>,
        private val eventId: String
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int { return items.size }
    override fun getItemViewType(position: Int): Int { return getItem(position).getType().value }
    /**
     * LEAD is the only type, so every view type yields the same holder built from the lead layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderLeadListLead {
        return when(LeadListAdapterItem.Type.fromValue(viewType)) {
            LeadListAdapterItem.Type.LEAD -> ViewHolderLeadListLead(inflater.inflate(R.layout.list_item_lead_gen, parent, false))
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(LeadListAdapterItem.Type.fromValue(getItemViewType(position))) {
            LeadListAdapterItem.Type.LEAD -> initHolderLead(holder as ViewHolderLeadListLead, position)
        }
    }

    /**
     * Out-of-range positions get a default item rather than an index error.
     */
    private fun getItem(position: Int): LeadListAdapterItem { return if (position >= items.size) LeadListAdapterItem() else items[position] }

    private fun initHolderLead(holder: ViewHolderLeadListLead, position: Int) {
        val item = getItem(position)

        UIUtil.setProfileImageView(context, item.lead.pic, holder.ivProf, eventId)
        holder.tvName.text = ProfileUtil.joinFirstAndLastNames(item.lead.firstName, item.lead.lastName)
        holder.tvTitle.text = item.lead.title
        holder.tvAff.text = item.lead.aff
        // The listener is set on each bind so a recycled holder reports the lead it currently
        // shows.
        holder.btnEditInfo.setOnClickListener {
            handler.onLeadClicked(item.lead)
        }
        // The button container and the whole row forward to the edit button, so all three taps end
        // in one onLeadClicked call.
        holder.llBtnEditInfo.setOnClickListener {
            holder.btnEditInfo.performClick()
        }
        holder.itemView.setOnClickListener {
            holder.btnEditInfo.performClick()
        }
    }

    interface InteractionHandler {
        fun onLeadClicked(lead: Lead)
    }

}
