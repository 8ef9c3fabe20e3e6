/*
 * Holds the views of one session row in a RecyclerView list, looking up each child by id once when
 * the holder is created so binding code can reuse the references every time the row is recycled.
 * The declared type of each property has to match the view with that id in the inflated layout.
 */
package com.ixsaren.event.sponsor.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout
import com.ixsaren.event.R

@StabilityInferred(parameters = 0)
class ViewHolderSponsorDetailSessionItem constructor(v: View) :
    RecyclerView.ViewHolder(v) {

    val llSessionRow: LinearLayout = v.findViewById(R.id.ll_session_row)
    val tvDate: TextView = v.findViewById(R.id.tv_date)
    val tvStartTime: TextView = v.findViewById(R.id.tv_start_time)
    val tvEndTime: TextView = v.findViewById(R.id.tv_end_time)
    val trackBadgesList: FlexboxLayout = v.findViewById(R.id.track_badges_list)
    val tvName: TextView = v.findViewById(R.id.tv_name)
    val tvSpeakers: TextView = v.findViewById(R.id.tv_speakers)
    /**
     * The indicator container and its label are separate references, so binding code can show or
     * hide the container apart from setting its text.
     */
    val llSessionTypeIndicator: LinearLayout = v.findViewById(R.id.ll_session_type_indicator)
    val tvSessionTypeIndicator: TextView = v.findViewById(R.id.tv_session_type_indicator)
    val ivNext: ImageView = v.findViewById(R.id.iv_next)
}
