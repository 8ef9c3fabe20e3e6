/*
 * Holds the two text views of a session highlight row, the session name and its speaker names,
 * each found once by id.
 */
package com.ixsaren.group.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ExploreEventsDetailSessionHighlightViewHolder(view: View): RecyclerView.ViewHolder(view) {

    var tvName: TextView         = view.findViewById<TextView>(R.id.tv_name)
    var tvSpeakerNames: TextView = view.findViewById<TextView>(R.id.tv_speakers_names)

}
