package com.ixsaren.event.meeting_spaces.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.meeting_spaces.models.MeetingSpacesReservation
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 *  Adapter to show the rows in the My Reservation screen.
 *  Each row represents one reservation including Invited/Upcoming/Past/Happening Now/...etc.
 *  Clicking on a row would bring to the page to view the reservation.
 *
 * @param context Context
 * @param eventID EventID of the event.
 * @param handler Handler to respond to item clicked
 * @param items Data items to render.
 */
class MyReservationsAdapter(
    // ============================================================================================
    //   Variables
    // ============================================================================================
    /**
     * Context
     */
    private val context: Context,
    /**
     * EventID of the event
     */
    private val eventID: String,
    /**
     * Handler to respond to item clicked
     */
    private val handler: InteractionHandler,
    /**
     * Data items to render
     */
    private val items: List<MyReservationsAdapterItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Inflater
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    // ============================================================================================
    //   Methods: Implementing RecyclerView.Adapter
    // ============================================================================================
    /**
     * Use layout to create view holder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = MyReservationsAdapterItem.Type.fromValue(viewType)

        return when (type) {
            MyReservationsAdapterItem.Type.RESERVATION -> {
                val view: View = inflater.inflate(R.layout.item_my_reservation, viewGroup, false)
                ViewHolderMyReservation(view)
            }
            MyReservationsAdapterItem.Type.SECTION_HEADER -> {
                val view: View = inflater.inflate(R.layout.item_my_reservations_header, viewGroup, false)
                ViewHolderMyReservationHeader(view)
            }
        }
    }

    /**
     * Bind data item to view holder in order to show data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = MyReservationsAdapterItem.Type.fromValue(getItemViewType(position))

        when (type) {
            MyReservationsAdapterItem.Type.RESERVATION -> {
                initHolderReservation(holder as ViewHolderMyReservation, position)
            }
            MyReservationsAdapterItem.Type.SECTION_HEADER -> {
                initHolderSectionHeader(holder as ViewHolderMyReservationHeader, position)
            }
        }
    }

    /**
     * Render a reservation as a row in the recycler view. <br/>
     * Update corresponding info if something changed.
     */
    private fun initHolderReservation(holder: ViewHolderMyReservation, position: Int) {
        val reservationStatus: String
        val item = getItem(position)
        holder.tvTitle.text = item.reservation.meetingName
        holder.tvAttendees.text = item.reservation.getAttendeeListText(context)
        holder.tvTableName.text = item.reservation.tableName
        // Day and time come preformatted on the item and are only inserted into the resource
        // string.
        holder.tvDayTime.text = context.getString(R.string.meetingSpaces_myReservation_dayTime, item.day, item.time)

        // The status is a localized string. The checks below must use the same resource ids that
        // getTimeStatus returns, or no branch matches.
        reservationStatus = getTimeStatus(item.reservation)

        // Only a reservation whose type is exactly "invited" shows the awaiting-response label and
        // the accept button.
        val isInvitation = item.reservation.type == "invited"
        // Every branch sets all four views, because holders are recycled and a row must not keep
        // the visibility of an earlier reservation. Past is tested first, so if two of these
        // strings were equal in some translation, the earlier branch wins.
        if (reservationStatus.equals(context.getString(R.string.myReservation_past), ignoreCase = true)) {
            holder.cvHappeningNow.visibility = View.GONE
            holder.wlUpcoming.visibility = View.GONE
            holder.wlAwaitingResponse.visibility = View.GONE
            holder.btnAcceptInvitation.visibility = View.GONE
        } else if (reservationStatus.equals(context.getString(R.string.myReservation_upcoming), ignoreCase = true)) {
            holder.cvHappeningNow.visibility = View.GONE
            holder.wlUpcoming.visibility = View.VISIBLE
            holder.wlAwaitingResponse.visibility = if (isInvitation) View.VISIBLE else View.GONE
            holder.btnAcceptInvitation.visibility = if (isInvitation) View.VISIBLE else View.GONE
        } else if (reservationStatus.equals(context.getString(R.string.agenda_happeningNow), ignoreCase = true)) {
            holder.cvHappeningNow.visibility = View.VISIBLE
            holder.wlUpcoming.visibility = View.GONE
            holder.wlAwaitingResponse.visibility = if (isInvitation) View.VISIBLE else View.GONE
            holder.btnAcceptInvitation.visibility = if (isInvitation) View.VISIBLE else View.GONE
        }

        // Both listeners are set again on every bind, so a recycled row never calls back with an
        // earlier reservation.
        holder.llRoot.setOnClickListener {
            handler.onReservationClicked(eventID, item.reservation)
        }
        holder.btnAcceptInvitation.setOnClickListener {
            // The button and the bind-time position are handed over so the handler can update that
            // row. items is never replaced here, so the position stays valid for this adapter.
            handler.onAcceptReservationClicked(eventID, item.reservation, holder.btnAcceptInvitation, position)
        }
    }

    /**
     * Render a section header as a row in the recycler view.
     * Update corresponding info if something changed.
     */
    private fun initHolderSectionHeader(holder: ViewHolderMyReservationHeader, position: Int) {
        val item = getItem(position)
        // Any header type other than UPCOMING shows the past-meetings label.
        holder.tvReservationsHeader.text =
            if (item.headerType == MyReservationsAdapterItem.HeaderType.UPCOMING) context.getString(R.string.meetingSpaces_myReservation_upcomingMeetings) else context.getString(R.string.meetingSpaces_myReservation_pastMeetings)
    }

    // ============================================================================================
    //   Methods: Implementing RecyclerView.Adapter
    // ============================================================================================
    /**
     * Helper function to get the view type of recycler view.
     * @param position position of item
     * @return view type in integer.
     */
    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).type
        return type.value
    }

    /**
     * Helper function to get item.
     * @param position position of item
     * @return Adapter item of the position.
     */
    private fun getItem(position: Int): MyReservationsAdapterItem {
        // Positions at or past the end return a default item instead of throwing.
        if (position >= items.size) {
            return MyReservationsAdapterItem()
        }
        return items[position]
    }

    /**
     * @return Number of rows in the recycler view.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    // ============================================================================================
    //   Helper Functions
    // ============================================================================================

    private fun getTimeStatus(reservation: MeetingSpacesReservation): String {
        val currentUnixTs = TimezoneConversionUtil.getCurrentUnixTs()
        // Both bounds are parsed as Long and compared with the current Unix timestamp, so they
        // must be in the same unit.
        val startUnixTs = ParsingUtil.stringToLong(reservation.startTS)
        val endUnixTs = ParsingUtil.stringToLong(reservation.endTs)

        // Both ends are inclusive. With start 100 and end 160: now 99 is upcoming, now 100 through
        // 160 is happening now, and now 161 is past.
        return if (currentUnixTs < startUnixTs) {
            context.getString(R.string.myReservation_upcoming)
        } else if (startUnixTs <= currentUnixTs && currentUnixTs <= endUnixTs) {
            context.getString(R.string.agenda_happeningNow)
        } else {
            context.getString(R.string.myReservation_past)
        }
    }

    // ============================================================================================
    //   Methods: For external to access
    // ============================================================================================
    // None

    // ============================================================================================
    //   Class: callbacks
    // ============================================================================================
    // Interface for the adapter to interact with the caller.
    interface InteractionHandler {
        fun onReservationClicked(eventID: String, reservation: MeetingSpacesReservation)
        fun onAcceptReservationClicked(eventID: String, reservation: MeetingSpacesReservation, btnAcceptInvitation: IxsarenButton, position: Int)
    }
}
