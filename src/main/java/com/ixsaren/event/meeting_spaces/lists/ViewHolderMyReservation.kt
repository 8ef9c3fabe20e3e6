/*
 * Keeps the views of one reservation card for an adapter to bind. These cover the title,
 * attendees, table name, day and time, the happening-now, upcoming and awaiting-response
 * indicators, and the accept-invitation button. All lookups run once, when the holder is
 * constructed.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderMyReservation (view: View): RecyclerView.ViewHolder(view) {

    var tvTitle: TextView = view.findViewById<TextView>(R.id.tvReservationTitle)
    var tvAttendees: TextView = view.findViewById<TextView>(R.id.tvReservationAttendees)
    var tvTableName: TextView = view.findViewById<TextView>(R.id.tvTableName)
    var cvHappeningNow: CardView = view.findViewById<CardView>(R.id.cvHappeningNow)
    var wlUpcoming: IxsarenLabel = view.findViewById<IxsarenLabel>(R.id.wlUpcoming)
    var wlAwaitingResponse: IxsarenLabel = view.findViewById<IxsarenLabel>(R.id.wlAwaitingResponse)
    var tvDayTime: TextView = view.findViewById<TextView>(R.id.tvDayTime)
    /**
     * The root card is looked up under ll_root_reservation_item, and its generic type is inferred
     * from the CardView declaration.
     */
    var llRoot: CardView = view.findViewById(R.id.ll_root_reservation_item)
    var btnAcceptInvitation: IxsarenButton = view.findViewById<IxsarenButton>(R.id.btnAcceptInvitation)

}
