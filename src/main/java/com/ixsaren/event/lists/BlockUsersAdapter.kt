/*
 * Lists attendees with one action button each, for either blocking or reporting users. The
 * adapter's actionType decides which: in Block mode each button reads unblock or block from the
 * item's isBlocked, and in Report mode it always reads report. Every row is an attendee row,
 * because Type.fromValue maps any view type to Attendee. Taps go to the matching
 * InteractionHandler method, and the adapter never changes isBlocked itself.
 */
package com.ixsaren.event.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.activities.BlockOrReportUsersListActivity
import com.ixsaren.ixsaren_ui.utils.UIUtil

class BlockUsersAdapter(
    val context: Context,
    val items: List<BlockUsersAdapterItem>,
    val handler: InteractionHandler,
    val actionType: BlockOrReportUsersListActivity.Type):
        RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val inflater = LayoutInflater.from(context)

    interface InteractionHandler {
        fun onReportClicked(item: BlockUsersAdapterItem)
        fun onBlockClicked(item: BlockUsersAdapterItem)
        fun onUnblockClicked(item: BlockUsersAdapterItem)
    }


    /**
     * The when needs no else branch because Attendee is the only Type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder = when (BlockUsersAdapterItem.Type.fromValue(viewType)){
        BlockUsersAdapterItem.Type.Attendee ->
            ViewHolderBlockUsersAttendeeItem(inflater.inflate(R.layout.block_users_list_attendee_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (BlockUsersAdapterItem.Type.fromValue(getItemViewType(position))){
            BlockUsersAdapterItem.Type.Attendee ->
                initHolderAttendeeItem(holder as ViewHolderBlockUsersAttendeeItem, position)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * An out-of-range position yields a fresh default item, with an empty Attendee and not
     * blocked, instead of throwing, so getItemViewType still returns 0 for it.
     */
    private fun getItem(position: Int): BlockUsersAdapterItem {
        return if (position in items.indices) items[position] else BlockUsersAdapterItem()
    }

    private fun initHolderAttendeeItem(holder: ViewHolderBlockUsersAttendeeItem, position: Int) {
        val item = getItem(position)
        val attendee = item.attendee

        UIUtil.setProfileImageView(context, attendee.pic, holder.ivProfile, attendee.eventID)
        holder.tvName.text = attendee.name
        when(actionType){
            BlockOrReportUsersListActivity.Type.Block -> {
                // The label and the callback are both replaced on each bind, so a recycled button
                // never keeps the previous row's action. After a block or unblock, the caller must
                // update isBlocked and rebind the row before the label flips.
                if (item.isBlocked){
                    holder.wbBlock.label = context.getString(R.string.generic_unblock)
                    holder.wbBlock.setOnClickListener { handler.onUnblockClicked(item) }
                } else {
                    holder.wbBlock.label = context.getString(R.string.generic_block)
                    holder.wbBlock.setOnClickListener { handler.onBlockClicked(item) }
                }
            }
            BlockOrReportUsersListActivity.Type.Report -> {
                holder.wbBlock.label = context.getString(R.string.generic_report)
                holder.wbBlock.setOnClickListener { handler.onReportClicked(item) }
            }
        }
    }
}
