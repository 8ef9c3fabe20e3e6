/*
 * Caches the views of a meeting space reservation row at creation: the root layout, start and end
 * times, meeting name and location, and IxsarenLabels for the feature name and awaiting-response
 * state.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderAgendaMeetingSpacesReservationItem internal constructor(v : View) : RecyclerView.ViewHolder(v) {
    val tvStartTime: TextView = v.findViewById<TextView>(R.id.tv_start_time)
    val tvEndTime: TextView = v.findViewById<TextView>(R.id.tv_end_time)
    /**
     * These lookups use camelCase ids and infer the view type from the declared field type.
     */
    val tvMeetingName: TextView = v.findViewById(R.id.tvMeetingName)
    val tvMeetingLoc: TextView = v.findViewById(R.id.tvMeetingLoc)
    val wlFeatureName: IxsarenLabel = v.findViewById(R.id.wlFeatureName)
    val wlAwaitingResponse: IxsarenLabel = v.findViewById(R.id.wlAwaitingResponse)
    val rlRoot: RelativeLayout = v.findViewById(R.id.rl_root)
}
