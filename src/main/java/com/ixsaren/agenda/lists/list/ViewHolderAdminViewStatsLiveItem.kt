/*
 * Looks up the four TextViews of a live stats row once, when the holder is created, so binding
 * code can set their text without searching the view again.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAdminViewStatsLiveItem(view: View) : RecyclerView.ViewHolder(view) {
    var tvTimeRemaining: TextView = view.findViewById<TextView>(R.id.tv_time_remaining)
    var tvParticipants: TextView = view.findViewById<TextView>(R.id.tv_participants)
    var tvTables: TextView = view.findViewById<TextView>(R.id.tv_tables)
    var tvEmptySeats: TextView = view.findViewById<TextView>(R.id.tv_empty_seats)
}
