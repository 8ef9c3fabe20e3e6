/*
 * Looks up the tv_title, tv_start_time, tv_end_time and wl_attendee_count views once, at creation,
 * so later binds reuse them without further findViewById calls.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel

class ViewHolderTriviaIntroHeader(v: View): RecyclerView.ViewHolder(v) {
    val tvTitle: TextView = v.findViewById(R.id.tv_title)
    val tvStartTime: TextView = v.findViewById(R.id.tv_start_time)
    val tvEndTime: TextView = v.findViewById(R.id.tv_end_time)
    val wlCount: IxsarenLabel = v.findViewById(R.id.wl_attendee_count)
}
