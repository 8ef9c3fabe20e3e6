/*
 * Builds the speaker's session list from SpeakerSessionsListAdapterItem entries, where each item's
 * type picks both the layout and the binding path. Plain sessions and session-poll entries share
 * one preview layout and holder but show different counters, while a timezone banner row uses the
 * banner holder with its toggle hidden. RecyclerView asks getItemViewType for a position, creates
 * a holder through onCreateViewHolder, then onBindViewHolder maps the same position back to a type
 * so each cast matches the holder created for it. Taps on session rows hand the whole item to the
 * InteractionHandler.
 */
package com.ixsaren.event.speaker_hub.lists

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.agenda.lists.list.ViewHolderLocalTimeZoneBanner
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.util.DateTimeFormatUtil

class SpeakerSessionsListAdapter(private val mContext: Context, private val mItems: List<SpeakerSessionsListAdapterItem>, private val mHandler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    // Callback functions to be implemented by user of the adapter
    interface InteractionHandler {
        fun onSessionClicked(item: SpeakerSessionsListAdapterItem)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue falls back to SESSION for unknown ints, so every view type still gets a
        // holder.
        val type = SpeakerSessionsListAdapterItem.Type.fromValue(viewType)

        when (type) {
            SpeakerSessionsListAdapterItem.Type.SESSIONPOLLS -> {
                val view = mInflater.inflate(R.layout.speaker_session_preview_item, viewGroup, false)
                return ViewHolderSpeakerSessionPreviewItem(view)
            }
            SpeakerSessionsListAdapterItem.Type.TIMEZONE_BANNER -> {
                val view = mInflater.inflate(R.layout.toggle_timezone_banner, viewGroup, false)
                return ViewHolderLocalTimeZoneBanner(view)
            }
            SpeakerSessionsListAdapterItem.Type.SESSION -> {
                val view = mInflater.inflate(R.layout.speaker_session_preview_item, viewGroup, false)
                return ViewHolderSpeakerSessionPreviewItem(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The type is read again from the position, not from the holder; the cast holds because
        // RecyclerView binds a holder only to positions of the view type it was created for.
        when (SpeakerSessionsListAdapterItem.Type.fromValue(getItemViewType(position))) {
            SpeakerSessionsListAdapterItem.Type.SESSIONPOLLS -> {
                initHolderSessionItem(viewHolder as ViewHolderSpeakerSessionPreviewItem, position)
            }
            SpeakerSessionsListAdapterItem.Type.TIMEZONE_BANNER -> {
                initHolderTimezoneBanner(viewHolder as ViewHolderLocalTimeZoneBanner, position)
            }
            SpeakerSessionsListAdapterItem.Type.SESSION -> {
                initHolderSessionItem(viewHolder as ViewHolderSpeakerSessionPreviewItem, position)
            }
        }
    }

    /**
     * A position at or past the end yields a default item, of type SESSION with an empty Session,
     * instead of throwing.
     */
    private fun getItem(position: Int): SpeakerSessionsListAdapterItem {
        if (position >= mItems.size) {
            return SpeakerSessionsListAdapterItem()
        }
        return mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    @SuppressLint("SetTextI18n")
    private fun initHolderSessionItem(holder: ViewHolderSpeakerSessionPreviewItem, position: Int) {
        val item = getItem(position)
        val session = item.session
        val unreadCount = item.unreadCount
        // Only SESSION and SESSIONPOLLS items are routed here, so the else branch handles the poll
        // case.
        if (item.type == SpeakerSessionsListAdapterItem.Type.SESSION) {
            // Hide poll counts
            holder.tvTotalPolls.visibility = View.GONE
            holder.tvUnreadPolls.visibility = View.GONE
            // Show only if unreadCount is positive
            if (unreadCount > 0) {
                holder.tvNewBadge.visibility = View.VISIBLE
                // The quantity string picks the plural form for unreadCount and String.format
                // inserts the number, e.g. 3 selects the form for 3 and fills in "3".
                holder.tvNewBadge.text = String.format(mContext.resources.getQuantityString(R.plurals.nb_new, unreadCount), unreadCount)
            } else {
                holder.tvNewBadge.visibility = View.GONE
            }
        } else { // item.type == SpeakerSessionsListAdapterItem.Type.SESSIONPOLLS
            // Remove the new badge
            holder.tvNewBadge.visibility = View.GONE
            // Show total count
            holder.tvTotalPolls.visibility = View.VISIBLE
            // The total is always shown for poll entries, including when it is 0.
            holder.tvTotalPolls.text = String.format(mContext.resources.getQuantityString(R.plurals.home_SpeakerHub_poll_sessionPoll_count, item.totalCount), item.totalCount)
            // Show unread count
            if (item.unreadCount > 0) {
                holder.tvUnreadPolls.visibility = View.VISIBLE
                holder.tvUnreadPolls.text = String.format(mContext.resources.getQuantityString(R.plurals.home_speakerHub_poll_newResponsesCount_withParentheses, item.unreadCount), item.unreadCount)
            } else {
                holder.tvUnreadPolls.visibility = View.GONE
            }
        }

        holder.tvTitle.text = session.title
        val startDateTimeCorrectTimezone = session.startDateTimeCorrectTimezone
        val endDateTimeCorrectTimezone = session.endDateTimeCorrectTimezone
        // Date and time both use the timezone-corrected start, and the time range also uses the
        // corrected end; each text gets its own DateTimeFormatUtil instance.
        holder.tvSessionDate.text = DateTimeFormatUtil().withDate(startDateTimeCorrectTimezone).withShortMonths().withShortWeekDays().build()
        holder.tvSessionTime.text = DateTimeFormatUtil().fromTime(startDateTimeCorrectTimezone).toTime(endDateTimeCorrectTimezone).build()
        // Reset on every bind so a recycled holder reports the item now at its position.
        holder.root.setOnClickListener { mHandler.onSessionClicked(item) }
    }

    private fun initHolderTimezoneBanner(holder: ViewHolderLocalTimeZoneBanner, position: Int) {
        val item = getItem(position)
        // The toggle is always hidden here, and the banner only states which timezone the times
        // use, chosen by shouldShowLocalTime.
        holder.llTimezoneToggle.visibility = View.GONE
        if (item.shouldShowLocalTime) {
            holder.tvTimezoneBanner.text = mContext.getString(R.string.timezoneBanner_yourTimeZone)
        } else {
            holder.tvTimezoneBanner.text = mContext.getString(R.string.timezoneBanner_eventTimeZone)
        }
    }
}
