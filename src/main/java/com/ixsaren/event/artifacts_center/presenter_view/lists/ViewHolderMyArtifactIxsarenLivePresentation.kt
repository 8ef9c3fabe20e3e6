/*
 * Keeps references to the child views of one row in a RecyclerView list so an adapter can fill
 * them when it binds a position.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder for one list item in ixsaren live presenter
 */
class ViewHolderMyArtifactIxsarenLivePresentation
//====================
// Constructor
//====================
    (view: View) : RecyclerView.ViewHolder(view) {
    //====================
    // Internal variables
    //====================
    var tvEmptyPresentation: TextView
    var llLiveStream: LinearLayout
    var tvTitle: TextView
    var tvLiveStreamTime: TextView
    // Runs only when the holder is created, so a recycled holder reuses these four references on
    // every later bind instead of searching the view tree again.
    init {
        tvEmptyPresentation = view.findViewById<android.widget.TextView>(R.id.tv_empty_presentation)
        llLiveStream = view.findViewById<android.widget.LinearLayout>(R.id.ll_live_stream)
        tvTitle = view.findViewById<android.widget.TextView>(R.id.tv_title)
        tvLiveStreamTime = view.findViewById<android.widget.TextView>(R.id.tv_live_stream_time)
    }
}
