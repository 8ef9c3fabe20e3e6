/*
 * Shows floor-map comments in a RecyclerView. getItemViewType reads each item's Type value,
 * onCreateViewHolder turns that value into an inflated comment row, and onBindViewHolder fills
 * that row from the item at the same position. Tapping a row passes the comment author's pid to
 * the InteractionHandler given by the caller. Items are read from the base adapter's currentList
 * and are cast to FloorMapCommentAdapterItem.
 */
package com.ixsaren.event.floor_map.lists

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.FloormapCommentListItemBinding
import com.ixsaren.event.web.WebViewActivity
import com.ixsaren.util.Util
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class FloorMapCommentListAdapter(val context: Context, private val handler: InteractionHandler) : IxsarenRecyclerViewAdapter(context) {
    interface InteractionHandler {
        fun onAttendeeClicked(authorPid: String)
    }

    /**
     * Because fromValue only ever returns COMMENT, every view type inflates the comment row
     * layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = FloorMapCommentAdapterItem.Type.fromValue(viewType)
        when(type) {
            FloorMapCommentAdapterItem.Type.COMMENT -> {
                val commentBinding = FloormapCommentListItemBinding.inflate(inflater, viewGroup, false)
                return FloorMapCommentListItemViewHolder(commentBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = FloorMapCommentAdapterItem.Type.fromValue(getItemViewType(position))

        when(type) {
            FloorMapCommentAdapterItem.Type.COMMENT -> {
                initHolderComment(holder as FloorMapCommentListItemViewHolder, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    private fun initHolderComment(holder: FloorMapCommentListItemViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.tvName.text = item.comment.authorName

        // The timestamp is turned into a string before it is handed to the relative-time helper.
        holder.binding.tvTs.text = Util.getTimeAgo(context, item.comment.commentTs.toString())

        UIUtil.setProfileImageView(context, item.comment.authorPic,
            holder.binding.ivProfile, item.comment.eventId)

        holder.binding.tvComment.text = item.comment.comment

        // Make any links clickable
        WebViewActivity.makeLinkClickable(context, holder.binding.tvComment)


        // The listener captures this bind's item, so a recycled holder gets a new listener on
        // every bind.
        holder.itemView.setOnClickListener {
            handler.onAttendeeClicked(item.comment.authorPid)
        }
    }

    /** Unified helper functionality ================================================================================= */

    private fun getItem(position: Int): FloorMapCommentAdapterItem {
        // A position at or beyond itemCount gives an empty default item instead of failing the
        // list lookup.
        if (position >= itemCount) return FloorMapCommentAdapterItem()
        return currentList[position] as FloorMapCommentAdapterItem
    }
}
