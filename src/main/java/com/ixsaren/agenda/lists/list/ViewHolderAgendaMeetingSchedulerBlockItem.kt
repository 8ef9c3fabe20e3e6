/*
 * Caches the root layout and five TextViews of a scheduler block row at creation, so binding can
 * fill the times, name, type and hosts directly. The internal constructor limits creation to this
 * module.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAgendaMeetingSchedulerBlockItem internal constructor(v : View) : RecyclerView.ViewHolder(v) {
    val rlRoot: RelativeLayout = v.findViewById<RelativeLayout>(R.id.rl_root)
    val tvStartTime: TextView = v.findViewById<TextView>(R.id.tv_start_time)
    val tvEndTime: TextView = v.findViewById<TextView>(R.id.tv_end_time)
    val tvName: TextView = v.findViewById<TextView>(R.id.tv_name)
    val tvType: TextView = v.findViewById<TextView>(R.id.tv_type)
    val tvHosts: TextView = v.findViewById<TextView>(R.id.tv_hosts)
}
