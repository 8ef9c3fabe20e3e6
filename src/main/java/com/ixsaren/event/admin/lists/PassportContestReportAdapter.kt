/*
 * Renders a passport contest report as a RecyclerView list: a header row with totals and two
 * reminder controls, followed by one row per exhibitor with its stamp count. Items come from a
 * LiveData list whose current value is read on each call; the adapter itself does not observe it.
 * Reminder button taps go to the InteractionHandler, while whether each reminder shows as just
 * sent, last sent or pending comes from flags and timestamps on the header item.
 */
package com.ixsaren.event.admin.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.PassportContestReportAdapterItem.Type
import com.ixsaren.util.ParsingUtil

class PassportContestReportAdapter(private val mContext: Context,
                                   private val mInflater: LayoutInflater,
                                   private val mItems: LiveData<ArrayList<PassportContestReportAdapterItem>>?,
                                   private val mHandler: InteractionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks for the two reminder buttons in the header row; they carry no data.
     */
    interface InteractionHandler {
        fun onExhibitorsReminderBtnClicked()
        fun onAttendeesReminderBtnClicked()
    }

    /**
     * Get data for this position.
     */
    private fun getItem(pos: Int): PassportContestReportAdapterItem {
        // A null LiveData, a null value or an out-of-range position yields a default item, typed
        // as an exhibitor row with an empty name and 0 stamps.
        return if (mItems == null) PassportContestReportAdapterItem() else if (mItems.value != null && pos < mItems.value!!.size) mItems.value!![pos]
        else PassportContestReportAdapterItem()
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        // A null LiveData or null value counts as an empty list, matching getItem's fallback.
        return if (mItems == null || mItems.value == null) 0 else mItems.value!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than HEADER, including unknown values, gets the exhibitor layout.
        return when (Type.fromValue(viewType)) {
            Type.HEADER -> {
                val rootView = mInflater.inflate(
                    R.layout.passport_contest_report_header, parent, false)
                ViewHolderPassportContestReportHeader(rootView)
            }
            else -> {
                val rootView = mInflater.inflate(
                    R.layout.passport_contest_report_exhibitor, parent, false)
                ViewHolderPassportContestReportExhibitor(rootView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (Type.fromValue(getItemViewType(position))) {
            // Each cast relies on onCreateViewHolder having built the holder for this same view
            // type.
            Type.HEADER -> initHolderHeader(
                holder as ViewHolderPassportContestReportHeader, position)
            Type.EXHIBITOR_BREAKDOWN_ITEM -> initHolderExhibitor(
                holder as ViewHolderPassportContestReportExhibitor, position)
        }
    }

    /**
     * Initializes view holder: Report header.
     */
    private fun initHolderHeader(holder: ViewHolderPassportContestReportHeader, position: Int) {
        val item = getItem(position)

        // Basic info
        holder.nbParticipants.text = item.nbParticipants.toString()
        holder.totalStamps.text = item.nbStamps.toString()
        holder.nbPassportsCompleted.text = item.nbPassportsCompleted.toString()

        // Interactions
        holder.exhibitorsReminder.setOnClickListener {
            mHandler.onExhibitorsReminderBtnClicked()
        }
        // Three states, checked in this order: just sent shows only the success label; sent before
        // shows the last-sent time plus the button; never sent (timestamp 0 or less) shows only
        // the button. The sent flag wins even when a timestamp is set.
        if (item.showSuccessfullySentExhibitors) {
            holder.exhibitorsSent.visibility = View.VISIBLE
            holder.exhibitorsLastSent.visibility = View.GONE
            holder.exhibitorsReminder.visibility = View.GONE
        } else if (item.lastExhibitorsReminderAt > 0) {
            holder.exhibitorsSent.visibility = View.GONE
            holder.exhibitorsLastSent.visibility = View.VISIBLE
            // The Int timestamp is passed in string form to ParsingUtil, and the resulting time is
            // formatted with the month-day-year pattern.
            holder.exhibitorsLastSent.text = mContext.getString(
                R.string.home_passportReport_last_sent_time,
                ParsingUtil.timeToString(
                    ParsingUtil.stringTsToTime(
                        item.lastExhibitorsReminderAt.toString()),
                    "MMMM dd, yyyy h:mm a"))
            holder.exhibitorsReminder.visibility = View.VISIBLE
        } else {
            holder.exhibitorsSent.visibility = View.GONE
            holder.exhibitorsLastSent.visibility = View.GONE
            holder.exhibitorsReminder.visibility = View.VISIBLE
        }
        // Listeners are set on every bind, replacing any left on a recycled holder.
        holder.attendeesReminder.setOnClickListener {
            mHandler.onAttendeesReminderBtnClicked()
        }
        // Same three-state order as the exhibitors block, using the attendee flag and timestamp.
        if (item.showSuccessfullySentAttendees) {
            holder.attendeesSent.visibility = View.VISIBLE
            holder.attendeesLastSent.visibility = View.GONE
            holder.attendeesReminder.visibility = View.GONE
        } else if (item.lastAttendeesReminderAt > 0) {
            holder.attendeesSent.visibility = View.GONE
            holder.attendeesLastSent.visibility = View.VISIBLE
            holder.attendeesLastSent.text = mContext.getString(
                R.string.home_passportReport_last_sent_time,
                ParsingUtil.timeToString(
                    ParsingUtil.stringTsToTime(
                        item.lastAttendeesReminderAt.toString()),
                    "MMMM dd, yyyy h:mm a"))
            holder.attendeesReminder.visibility = View.VISIBLE
        } else {
            holder.attendeesSent.visibility = View.GONE
            holder.attendeesLastSent.visibility = View.GONE
            holder.attendeesReminder.visibility = View.VISIBLE
        }
        // The title above the exhibitor rows lives in the header layout and is shown only when the
        // item asks for it.
        if (item.showExhibitorsSectionTitle) {
            holder.exhibitorsListHeader.visibility = View.VISIBLE
        } else {
            holder.exhibitorsListHeader.visibility = View.GONE
        }
    }

    /**
     * Initializes view holder: Exhibitor items.
     */
    private fun initHolderExhibitor(holder: ViewHolderPassportContestReportExhibitor, position: Int) {
        val item = getItem(position)
        // The name and stamp views are nullable, so a missing view is skipped without error.
        holder.name?.text = item.exhibitorName
        // The count both picks the plural form and fills the format argument; in English, 1 picks
        // the singular form and 3 the plural.
        holder.nbStamps?.text = mContext.resources.getQuantityString(
            R.plurals.home_passportReport_stampCount_single,
            item.exhibitorNbStamps, item.exhibitorNbStamps)
    }
}
