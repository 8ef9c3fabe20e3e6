/*
 * Finds the participants and tables TextViews of a past stats row once, at creation; unlike the
 * live row, it has no time or seat fields.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAdminViewStatsPastItem(view: View) : RecyclerView.ViewHolder(view) {
    var tvParticipants: TextView = view.findViewById<TextView>(R.id.tv_participants)
    var tvTables: TextView = view.findViewById<TextView>(R.id.tv_tables)
}
