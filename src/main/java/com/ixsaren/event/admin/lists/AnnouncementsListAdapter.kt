/*
 * Shows an admin's announcements as a list of prebuilt AnnouncementsListAdapterItem rows:
 * announcement rows, an empty-state row and a time zone banner. Each kind has its own layout and
 * holder. The Int type code goes through Type.fromValue in both creation and binding, so each
 * holder cast matches its layout. Announcement rows are styled by state: scheduled, sent or draft
 * each choose colours, a label, which timestamp to show and the action text. A click passes the
 * announcement to the AnnouncementsListHandler.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.agenda.lists.list.ViewHolderLocalTimeZoneBanner
import com.ixsaren.event.R
import com.ixsaren.event.admin.models.AdminAnnouncement
import com.ixsaren.util.ParsingUtil

class AnnouncementsListAdapter(private val context: Context,
                               private val items: List<AnnouncementsListAdapterItem>,
                               private val handler: AnnouncementsListHandler)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once in init from context and reused for every row that is inflated.
     */
    private val mInflater: LayoutInflater

    interface AnnouncementsListHandler {
        fun onAnnouncementClicked(announcement: AdminAnnouncement)
    }

    init {
        mInflater = LayoutInflater.from(context)
    }

    /**
     * Type.fromValue maps any unknown Int to ANNOUNCEMENT_ITEM, so an unrecognised view type
     * inflates an announcement row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (AnnouncementsListAdapterItem.Type.fromValue(viewType)) {
            AnnouncementsListAdapterItem.Type.ANNOUNCEMENT_ITEM -> {
                val view = mInflater.inflate(R.layout.item_announcements_list_announcement, parent, false)
                ViewHolderAnnouncementsListAnnouncement(view)
            }
            AnnouncementsListAdapterItem.Type.EMPTY_STATE -> {
                val view = mInflater.inflate(R.layout.item_announcements_list_empty_state, parent, false)
                ViewHolderAnnouncementsListEmptyState(view)
            }
            AnnouncementsListAdapterItem.Type.TIMEZONE_BANNER -> {
                val view = mInflater.inflate(R.layout.item_announcements_list_timezone_banner, parent, false)
                ViewHolderLocalTimeZoneBanner(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (AnnouncementsListAdapterItem.Type.fromValue(getItemViewType(position))) {
            AnnouncementsListAdapterItem.Type.ANNOUNCEMENT_ITEM -> {
                initHolderAnnouncement(holder as ViewHolderAnnouncementsListAnnouncement, position)
            }
            AnnouncementsListAdapterItem.Type.EMPTY_STATE -> {
                initHolderEmptyState(holder as ViewHolderAnnouncementsListEmptyState, position)
            }
            AnnouncementsListAdapterItem.Type.TIMEZONE_BANNER -> {
                initHolderTimeZoneBanner(holder as ViewHolderLocalTimeZoneBanner)
            }
        }
    }

    /**
     * The fallback item is built with no arguments, which makes it a banner; for example, with 4
     * items getItemViewType(4) returns 2, the TIMEZONE_BANNER code.
     */
    private fun getItem(position: Int) : AnnouncementsListAdapterItem {
        return if (position >= items.size) AnnouncementsListAdapterItem()
        else items[position]
    }

    override fun getItemViewType(position: Int) : Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every state branch sets the background, both text colours, the label, visibility and the
     * action text, so a recycled holder never keeps styling from a row in a different state.
     */
    private fun initHolderAnnouncement(holder: ViewHolderAnnouncementsListAnnouncement, position: Int) {
        val it = getItem(position)
        holder.llRoot.setOnClickListener { _ -> handler.onAnnouncementClicked(it.announcement)}
        holder.tvTitle.text = it.announcement.title
        holder.tvPreview.text = it.announcement.content

        when (it.announcement.state) {
            AdminAnnouncement.State.SCHEDULED -> {
                holder.cvTime.setBackgroundColor(context.resources.getColor(R.color.success_99, null))
                holder.tvTimeTitle.setTextColor(context.resources.getColor(R.color.success_50, null))
                holder.tvTime.setTextColor(context.resources.getColor(R.color.success_50, null))
                holder.tvTimeTitle.text = context.getString(R.string.announcement_scheduled)
                // An empty timestamp hides the whole time card; otherwise it is shown again and
                // the timestamp is formatted as "MMM d, yyyy h:mm a" in the row's timeZoneID.
                if (it.announcement.scheduledTs.isEmpty()) {
                    holder.cvTime.visibility = View.GONE
                } else {
                    holder.cvTime.visibility = View.VISIBLE
                    holder.tvTime.text = ParsingUtil.getDateTimeStringWithTimezone(it.announcement.scheduledTs, "MMM d, yyyy h:mm a", it.timeZoneID)
                }
                holder.tvAction.text = context.getString(R.string.generic_edit)
            }
            // Sent rows show sentTs and the details action, and share their colours with drafts.
            AdminAnnouncement.State.SENT -> {
                holder.cvTime.setBackgroundColor(context.resources.getColor(R.color.interactive_99, null))
                holder.tvTimeTitle.setTextColor(context.resources.getColor(R.color.on_surface_60, null))
                holder.tvTime.setTextColor(context.resources.getColor(R.color.on_surface_60, null))
                holder.tvTimeTitle.text = context.getString(R.string.announcement_time_sent)
                if (it.announcement.sentTs.isEmpty()) {
                    holder.cvTime.visibility = View.GONE
                } else {
                    holder.cvTime.visibility = View.VISIBLE
                    holder.tvTime.text = ParsingUtil.getDateTimeStringWithTimezone(it.announcement.sentTs, "MMM d, yyyy h:mm a", it.timeZoneID)
                }
                holder.tvAction.text = context.getString(R.string.generic_details)
            }
            // Drafts show updatedTs as the saved time and use the edit action, like scheduled
            // rows.
            AdminAnnouncement.State.DRAFT -> {
                holder.cvTime.setBackgroundColor(context.resources.getColor(R.color.interactive_99, null))
                holder.tvTimeTitle.setTextColor(context.resources.getColor(R.color.on_surface_60, null))
                holder.tvTime.setTextColor(context.resources.getColor(R.color.on_surface_60, null))
                holder.tvTimeTitle.text = context.getString(R.string.announcement_draft_saved)
                if (it.announcement.updatedTs.isEmpty()) {
                    holder.cvTime.visibility = View.GONE
                } else {
                    holder.cvTime.visibility = View.VISIBLE
                    holder.tvTime.text = ParsingUtil.getDateTimeStringWithTimezone(it.announcement.updatedTs, "MMM d, yyyy h:mm a", it.timeZoneID)
                }
                holder.tvAction.text = context.getString(R.string.generic_edit)
            }
        }

        // Asks tvTime to redraw and re-measure after its text and colours were changed above.
        holder.tvTime.invalidate()
        holder.tvTime.requestLayout()
    }

    private fun initHolderEmptyState(holder: ViewHolderAnnouncementsListEmptyState, position: Int) {
        val it = getItem(position)
        // The message depends on which state's list is empty, not on any announcement, since the
        // empty-state item carries only announcementState.
        holder.wesNoAnnouncement.setText(
            when (it.announcementState) {
                AdminAnnouncement.State.SCHEDULED -> context.getString(R.string.announcementList_empty_scheduled)
                AdminAnnouncement.State.SENT -> context.getString(R.string.announcementList_empty_sent)
                AdminAnnouncement.State.DRAFT -> context.getString(R.string.announcementList_empty_draft)
            })
    }

    /**
     * The banner ignores its item. The toggle is always hidden and the text is always the event
     * time zone string.
     */
    private fun initHolderTimeZoneBanner(holder: ViewHolderLocalTimeZoneBanner) {
        holder.llTimezoneToggle.visibility = View.GONE
        holder.tvTimezoneBanner.text = context.getString(R.string.timezoneBanner_eventTimeZone)
    }
}
