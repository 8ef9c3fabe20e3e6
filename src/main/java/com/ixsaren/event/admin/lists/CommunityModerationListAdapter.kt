/*
 * Turns a fixed list of moderation items into RecyclerView rows: a static warning header row and
 * attendee rows showing picture, name, post count, flag state and a separator. Each item's type
 * value serves as the view type, so onCreateViewHolder and onBindViewHolder both map it back
 * through Type.fromValue to choose the layout and the binding step. Taps are not acted on here;
 * each one is passed, with its item, to the InteractionHandler supplied by the caller.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * This class returns the view objects of all community moderation items.
 */
class CommunityModerationListAdapter(
        private val mContext: Context, 
        private val mItems: List<CommunityModerationListAdapterItem>, 
        private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Every callback receives the bound item object rather than a position, so the handler works
     * on the same object the row was drawn from.
     */
    interface InteractionHandler {
        fun onProfilePicClicked(item: CommunityModerationListAdapterItem)
        fun onFlagBtnClicked(item: CommunityModerationListAdapterItem)
        fun onUnflagBtnClicked(item: CommunityModerationListAdapterItem)
        fun onSeePostHistoryClicked(item: CommunityModerationListAdapterItem)
    }

    /**
     * Both branches return, and fromValue maps any unknown value to Attendee, so every view type
     * yields a holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (CommunityModerationListAdapterItem.Type.fromValue(viewType)) {
            CommunityModerationListAdapterItem.Type.WarningHeader -> {
                return ViewHolderCommunityModerationWarningHeader(mInflater.inflate(R.layout.community_moderation_warning_header, viewGroup, false))
            }
            CommunityModerationListAdapterItem.Type.Attendee -> {
                return ViewHolderCommunityModerationAttendee(mInflater.inflate(R.layout.community_moderation_attendee, viewGroup, false))
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (CommunityModerationListAdapterItem.Type.fromValue(getItemViewType(position))) {
            // Header rows bind nothing; their content comes entirely from the inflated layout.
            CommunityModerationListAdapterItem.Type.WarningHeader -> {}
            CommunityModerationListAdapterItem.Type.Attendee -> initHolderAttendeeItem(viewHolder as ViewHolderCommunityModerationAttendee, position)
        }
    }

    /**
     * A position past the end yields a new default Attendee-type item instead of throwing;
     * RecyclerView only binds positions below getItemCount, so normal binding does not reach this
     * fallback.
     */
    private fun getItem(position: Int): CommunityModerationListAdapterItem =
            if (position >= mItems.size) CommunityModerationListAdapterItem()
            else mItems[position]

    override fun getItemViewType(position: Int): Int =
            getItem(position).type.value

    override fun getItemCount(): Int =
            mItems.size

    /**
     * Holders are recycled, so each bind sets the visibility of every toggled view in both
     * branches; otherwise a row could keep the flag state or separator of a previous attendee.
     */
    private fun initHolderAttendeeItem(holder: ViewHolderCommunityModerationAttendee, position: Int) {
        val item = getItem(position)
        val attendee = item.attendee
        val numberOfPosts = item.numberOfPosts
        val flagged = item.isFlagged
        
        // Set profile pic
        UIUtil.setProfileImageView(mContext, attendee.pic, holder.ivProfImg, attendee.eventID)
        // Set Name
        holder.tvName.text = attendee.name
        // Set number of posts
        holder.tvNumberOfPosts.text = String.format(mContext.resources.getQuantityString(R.plurals.nb_posts, numberOfPosts), numberOfPosts)
        // Set "Flag" btn
        if (flagged) {
            // Flagged rows show the spammer label and the Unflag button and hide Flag; unflagged
            // rows show the reverse.
            holder.flaggedAsSpammer.visibility = View.VISIBLE
            holder.btnUnflag.visibility = View.VISIBLE
            holder.btnFlag.visibility = View.GONE
        } else {
            holder.btnFlag.visibility = View.VISIBLE
            holder.flaggedAsSpammer.visibility = View.GONE
            holder.btnUnflag.visibility = View.GONE
        }
        // Set sep
        if (item.showSep) holder.sep.visibility = View.VISIBLE
        else holder.sep.visibility = View.GONE
        
        // Click handlers
        holder.ivProfImg.setOnClickListener { mHandler.onProfilePicClicked(item) }
        // Listeners are replaced on every bind and capture the current item, so a recycled row
        // reports the attendee it now shows.
        holder.btnFlag.setOnClickListener { mHandler.onFlagBtnClicked(item) }
        holder.btnUnflag.setOnClickListener { mHandler.onUnflagBtnClicked(item) }
        // The history link appears only for a positive count, e.g. 0 posts gives GONE and 3 posts
        // gives VISIBLE.
        if (item.numberOfPosts <= 0) holder.seePostsHistory.visibility = View.GONE
        else holder.seePostsHistory.visibility = View.VISIBLE
        holder.seePostsHistory.setOnClickListener { mHandler.onSeePostHistoryClicked(item) }
        
        // Set updating status
        holder.btnFlag.setIsUpdating(item.isFlagging)
        // Both buttons get the same in-progress state from isFlagging, since only one of them is
        // visible at a time.
        holder.btnUnflag.setIsUpdating(item.isFlagging)
        
    }
}
