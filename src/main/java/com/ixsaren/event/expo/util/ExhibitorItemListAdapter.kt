package com.ixsaren.event.expo.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ViewHolderFindBoothListItem
import com.ixsaren.event.expo.lists.ViewHolderStickyHeaderItem
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.util.ExhibitorItemListAdapterItem.Type
import com.ixsaren.ui.sticky_headers_list.HeaderItemDecoration
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * This adapter shows exhibitors and headers. Call it within a recycler view with
 * `HeaderItemDecoration` attached to use it.
 */
class ExhibitorItemListAdapter(
        private val mContext: Context,
        private val mItemsList: List<ExhibitorItemListAdapterItem>,
        private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        HeaderItemDecoration.StickyHeaderInterface {

    private val layoutInflater = LayoutInflater.from(mContext)
    /*
        When set, hide the join button on all the exhibitor item list items.
     */
    private var shouldHideJoinButton = false

    /*
        When a user clicks on a button, return the widget item that contains the button.
     */
    interface InteractionHandler {
        fun onJoinButtonClicked(item: ExhibitorItemListAdapterItem)
        fun onCancelButtonClicked(item: ExhibitorItemListAdapterItem)
    }

    override fun getItemCount(): Int {
        return mItemsList.size
    }

    /**
     * Helper to get the item. Since this is a list of widget items where each item can have
     * different types of contents, return ExhibitorItemListAdapterItem for each item at position and
     * let onBindViewHolder() decide what to do. Out of bound error checking included.
     */
    private fun getItem(position: Int): ExhibitorItemListAdapterItem {
        // A position past the end returns a blank default item, whose type is Exhibitor, so
        // callers never index out of range.
        return if (position >= mItemsList.size) {
            ExhibitorItemListAdapterItem()
        } else {
            mItemsList[position]
        }
    }

    /**
     * Return the type of the item as determined by the enum Type. Internally, it is an integer. Will
     * be received in onCreateViewHolder() and it determines which view holder to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        val widgetItem = getItem(position)
        return widgetItem.type.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type round-trips through its integer value. fromValue maps an unknown value to
        // Exhibitor.
        when (Type.fromValue(getItemViewType(position))) {
            Type.Header -> initHolderHeader(position, holder as ViewHolderStickyHeaderItem)
            Type.Exhibitor -> initHolderFindBoothItem(position, holder as ViewHolderFindBoothListItem)
        }
    }

    /**
     * Inflate and return corresponding viewholder. viewType is the integer of ExhibitorItemListAdapter
     * Item types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (Type.fromValue(viewType)) {
            Type.Header -> {
                val view = layoutInflater.inflate(headerLayout, parent, false)
                return ViewHolderStickyHeaderItem(view)
            }
            Type.Exhibitor -> {
                val view = layoutInflater.inflate(R.layout.exhibitor_list_find_booth_item, parent, false)
                return ViewHolderFindBoothListItem(view)
            }
        }
    }

    /**
     * Return if an item is a header or not.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        // The range check runs first. Without it, a position past the end would still read as an
        // Exhibitor, never a header.
        return itemPosition in 0..mItemsList.size - 1 && getItemViewType(itemPosition) == Type.Header.value
    }

    override fun hasHeader(): Boolean {
        // The range includes itemCount itself. isHeader's bounds check returns false for that
        // index, so it is never read from the list.
        for (i in 0..itemCount) {
            if (isHeader(i)) { return true }
        }
        return false
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // A position outside the list leaves the header view's previous text unchanged.
        if (headerPosition in 0..mItemsList.size - 1)
            // A new holder wraps the header view that is passed in on each call, so no holder
            // state is kept between binds.
            initHolderHeader(headerPosition, ViewHolderStickyHeaderItem(header))
    }

    /**
     * Layout used for the sticky header.
     */
    override fun getHeaderLayout(): Int {
        return R.layout.sticky_header_item
    }

    /**
     * Update booth's image, location, and a join button.
     */
    private fun initHolderFindBoothItem(position: Int, holder: ViewHolderFindBoothListItem) {
        // Out-of-range positions leave the recycled holder showing whatever it last held.
        if (position < 0 || position > mItemsList.size - 1) {
            return
        }
        val widgetItem = mItemsList[position]
        val exhibitor = widgetItem.exhibitorWithInteractions.exhibitor

        // Set text.
        holder.tvTitle.text = exhibitor.name
        holder.tvLoc.text = exhibitor.location

        // Set logo image.
        val logoUrl = exhibitor.logo
        UIUtil.setImageView(mContext, logoUrl, R.drawable.exhibitor_logo_default, holder.ivLogo, exhibitor.eventID)

        // Show join button or pending approval or null for attendee's booth membership status.
        if (Exhibitor.membershipToString(exhibitor.membership).equals("requested", true)) {
            // Each branch sets all three views, because a recycled holder may carry visibility
            // from a different item.
            holder.btnJoin.visibility = View.GONE
            holder.tvWaitingApproval.visibility = View.VISIBLE
            holder.btnCancel.visibility = View.VISIBLE
        } else if (shouldHideJoinButton) {
            holder.btnJoin.visibility = View.GONE
            holder.tvWaitingApproval.visibility = View.GONE
            holder.btnCancel.visibility = View.GONE
        } else {
            holder.btnJoin.visibility = View.VISIBLE
            holder.tvWaitingApproval.visibility = View.GONE
            holder.btnCancel.visibility = View.GONE
        }

        // Listeners are replaced on every bind, so a recycled holder reports the item now at this
        // position.
        holder.btnJoin.setOnClickListener { mHandler.onJoinButtonClicked(widgetItem) }
        holder.btnJoin.setIsUpdating(widgetItem.isJoining)
        holder.btnCancel.setOnClickListener { mHandler.onCancelButtonClicked(widgetItem) }
        holder.btnCancel.setIsUpdating(widgetItem.isCanceling)
    }

    private fun initHolderHeader(position: Int, holder: ViewHolderStickyHeaderItem) {
        if (position < 0 || position > mItemsList.size - 1) {
            return
        }
        val widgetItem = mItemsList[position]
        holder.tvHeader.text = widgetItem.headerStr
    }

    /**
     * Set whether the join button should be hidden on all exhibitor items.
     */
    fun setShouldHideJoinBtn(shouldHideJoinBtn: Boolean) {
        // Nothing is redrawn here. The flag only affects items bound afterwards, so the caller
        // must refresh the list.
        shouldHideJoinButton = shouldHideJoinBtn
    }
}
