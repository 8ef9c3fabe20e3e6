/*
 * Keeps references to the six child views of one list row, all looked up from the row view passed
 * to the constructor. An adapter reads these properties when it binds data to a position.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder for one presentation list item in presenter's live presentation list
 */
class ViewHolderMyArtifactLivePresentation
//====================
// Constructor
//====================
    (view: View) : RecyclerView.ViewHolder(view) {
    //====================
    // Internal variables
    //====================
    var tvHeaderTitle: TextView
    var tvBtnEdit: TextView
    var tvLiveStreamEmpty: TextView
    var llLiveStream: LinearLayout
    var tvTitle: TextView
    var tvLiveStreamTime: TextView

    // The lookups happen once, when the holder is created. RecyclerView then reuses the holder for
    // other positions, so binding code only changes the contents of views it already holds.
    init {
        tvHeaderTitle = view.findViewById(R.id.tv_header_title)
        tvBtnEdit = view.findViewById(R.id.tv_btn_edit)
        tvLiveStreamEmpty = view.findViewById(R.id.tv_live_stream_empty)
        llLiveStream = view.findViewById(R.id.ll_live_stream)
        tvTitle = view.findViewById(R.id.tv_title)
        tvLiveStreamTime = view.findViewById(R.id.tv_live_stream_time)
    }
}
