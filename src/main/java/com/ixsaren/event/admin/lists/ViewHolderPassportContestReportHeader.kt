/*
 * Looks up every view of the report header once at construction. It holds the count text views at
 * the top, then a reminder button, a last-sent text view and a sent view for each of the exhibitor
 * and attendee groups, plus the list header view.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderPassportContestReportHeader(view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * All ten lookups are non-null, so the header layout must contain each id or construction
     * throws.
     */
    val nbParticipants: TextView = view.findViewById(R.id.nb_participants)
    val totalStamps: TextView = view.findViewById(R.id.total_stamps)
    val nbPassportsCompleted: TextView = view.findViewById(R.id.nb_passports_completed)
    val exhibitorsReminder: IxsarenButton = view.findViewById(R.id.reminder_exhibitors)
    val exhibitorsLastSent: TextView = view.findViewById(R.id.exhibitors_last_sent_at)
    val exhibitorsSent: View = view.findViewById(R.id.exhibitors_sent_successfully)
    val attendeesReminder: IxsarenButton = view.findViewById(R.id.reminder_attendees)
    val attendeesLastSent: TextView = view.findViewById(R.id.attendees_last_sent_at)
    val attendeesSent: View = view.findViewById(R.id.attendees_sent_successfully)
    val exhibitorsListHeader: View = view.findViewById(R.id.exhibitors_list_header)
}
