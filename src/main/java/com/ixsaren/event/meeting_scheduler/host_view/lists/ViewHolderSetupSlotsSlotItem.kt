/*
 * Caches the time and state text of one slot row in the slot setup list, together with its two
 * buttons for marking the slot available or busy.
 */
package com.ixsaren.event.meeting_scheduler.host_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderSetupSlotsSlotItem(v: View) : RecyclerView.ViewHolder(v) {
    val tvTime: TextView = v.findViewById<TextView>(R.id.tv_time)
    val tvState: TextView = v.findViewById<TextView>(R.id.tv_state)
    /**
     * These ids must be declared as IxsarenButton in the layout, or the cast throws while the
     * holder is being built.
     */
    val btnMarkAvailable: IxsarenButton = v.findViewById<IxsarenButton>(R.id.btn_mark_available)
    val btnMarkBusy: IxsarenButton = v.findViewById<IxsarenButton>(R.id.btn_mark_busy)
}
