/*
 * Holds the label of a time-slots section header row, looked up under tvTimeSlotsSectionHeader on
 * construction.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTimeSlotsSectionHeader (view: View): RecyclerView.ViewHolder(view) {

   var tvHeaderLabel: TextView = view.findViewById<TextView>(R.id.tvTimeSlotsSectionHeader)

}
