/*
 * Caches the views of one block row in the slot setup list: its name, description, date, time and
 * location text, plus a nested list for its slots.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderSetupSlotsBlockItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvBlockName: TextView = v.findViewById<TextView>(R.id.tv_block_name)
    val tvBlockDesc: TextView = v.findViewById<TextView>(R.id.tv_block_desc)
    val tvDate: TextView = v.findViewById<TextView>(R.id.tv_date)
    val tvTime: TextView = v.findViewById<TextView>(R.id.tv_time)
    val tvLoc: TextView = v.findViewById<TextView>(R.id.tv_loc)
    /**
     * Nothing here gives this nested list an adapter or layout manager, so binding code has to set
     * them before it can show slot rows.
     */
    val rvSlots: RecyclerView = v.findViewById<RecyclerView>(R.id.rv_slots)
}
