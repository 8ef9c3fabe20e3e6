/*
 * Holds the one text view of a reservations section header row, found by id at construction.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderMyReservationHeader (view: View): RecyclerView.ViewHolder(view) {

    var tvReservationsHeader: TextView = view.findViewById<TextView>(R.id.tvReservationsHeader)

}
