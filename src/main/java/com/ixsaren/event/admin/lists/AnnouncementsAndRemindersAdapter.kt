/*
 * Displays admin announcement and reminder entries as a list of section headers and rows. Header
 * rows show their title string in upper case. Every other type shares one row layout whose click
 * is passed, with its item, to the InteractionHandler given at construction. The view type for a
 * position is converted back to a Type in both onCreateViewHolder and onBindViewHolder, so each
 * holder cast matches the layout that was inflated for that type.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.TextUtil

/**
 * mItems is read by index and never modified here, so the list must not change size while the
 * adapter is attached without the RecyclerView being told.
 */
class AnnouncementsAndRemindersAdapter(
    private val mContext: Context,
    private val mItems: List<AnnouncementAndRemindersAdapterItem>,
    private val mHandler: InteractionHandler)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once in init from mContext and reused for every row that is created.
     */
    private val mInflater: LayoutInflater
    init {
        mInflater = LayoutInflater.from(mContext)
    }

    /**
     * Called only from rows of the non-header types, with the item bound to that row.
     */
    interface InteractionHandler {
        fun onItemClicked(item: AnnouncementAndRemindersAdapterItem)
    }

    /**
     * HEADER gets the header layout and holder; the nine other listed types all share the item
     * layout and ViewHolderAnnouncementAndReminderItem, and differ only in how they are bound.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val items: RecyclerView.ViewHolder
        val type = AnnouncementAndRemindersAdapterItem.Type.fromValue(viewType)

        when (type) {
            AnnouncementAndRemindersAdapterItem.Type.HEADER -> {
                val view = mInflater.inflate(R.layout.announcement_and_reminder_header, viewGroup, false)
                items = ViewHolderAnnouncementAndReminderHeader(view)
            }
            AnnouncementAndRemindersAdapterItem.Type.ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.ANNOUNCEMENT_WITH_TEMPLATE,
            AnnouncementAndRemindersAdapterItem.Type.SURVEY,
            AnnouncementAndRemindersAdapterItem.Type.SESSION_FEEDBACK,
            AnnouncementAndRemindersAdapterItem.Type.POLL,
            AnnouncementAndRemindersAdapterItem.Type.SENT_ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.DRAFT_ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.SCHEDULED_ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.MEETING_SPACES -> {
                val view = mInflater.inflate(R.layout.announcement_and_reminder_item, viewGroup, false)
                items = ViewHolderAnnouncementAndReminderItem(view)
            }
        }
        return items
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch holds because RecyclerView hands back a holder that was created
        // for this same view type.
        val type = AnnouncementAndRemindersAdapterItem.Type.fromValue(getItemViewType(position))

        when (type) {
            AnnouncementAndRemindersAdapterItem.Type.HEADER -> {
                initHolderAnnouncementAndReminderHeader(viewHolder as ViewHolderAnnouncementAndReminderHeader,
                    position)
            }
            AnnouncementAndRemindersAdapterItem.Type.ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.ANNOUNCEMENT_WITH_TEMPLATE,
            AnnouncementAndRemindersAdapterItem.Type.SURVEY,
            AnnouncementAndRemindersAdapterItem.Type.SESSION_FEEDBACK,
            AnnouncementAndRemindersAdapterItem.Type.POLL,
            AnnouncementAndRemindersAdapterItem.Type.SENT_ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.DRAFT_ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.SCHEDULED_ANNOUNCEMENT,
            AnnouncementAndRemindersAdapterItem.Type.MEETING_SPACES -> {
                initHolderAnnouncementAndReminderItem(viewHolder as ViewHolderAnnouncementAndReminderItem,
                    position)
            }
        }
    }

    /**
     * A position at or beyond the list size returns a fresh default item instead of throwing; a
     * negative position still throws from the list.
     */
    private fun getItem(position: Int) : AnnouncementAndRemindersAdapterItem {
        return if (position >= mItems.size) AnnouncementAndRemindersAdapterItem()
        else mItems[position]
    }

    override fun getItemViewType(position: Int) : Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderAnnouncementAndReminderHeader(holder: ViewHolderAnnouncementAndReminderHeader,
                                                        position: Int) {
        val it = getItem(position)
        // The title resource is resolved and then upper-cased with Kotlin's locale-invariant
        // uppercase().
        holder.title.text = mContext.getString(it.titleStrID).uppercase()
    }

    private fun initHolderAnnouncementAndReminderItem(holder: ViewHolderAnnouncementAndReminderItem,
                                                      position: Int) {
        val it = getItem(position)
        // For sent, draft and scheduled rows, titleStrID is used as a format string with countStr
        // as its one argument; every other type shows the plain string converted by
        // TextUtil.toSentenceCase.
        if (it.type == AnnouncementAndRemindersAdapterItem.Type.SENT_ANNOUNCEMENT
                || it.type == AnnouncementAndRemindersAdapterItem.Type.DRAFT_ANNOUNCEMENT
                || it.type == AnnouncementAndRemindersAdapterItem.Type.SCHEDULED_ANNOUNCEMENT) {
            holder.title.text = mContext.getString(it.titleStrID, it.countStr)
        } else {
            holder.title.text = TextUtil.toSentenceCase(mContext.getString(it.titleStrID))
        }
        // The lambda captures the item for this position; rebinding a recycled holder replaces the
        // listener, so a click reports the item that was bound last.
        holder.root.setOnClickListener { _ -> mHandler.onItemClicked(it)}
    }
}
