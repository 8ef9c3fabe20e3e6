/*
 * Keeps the two text views and the row layout of one list item, looked up from the row view passed
 * to the constructor. An adapter fills these when it binds a position.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder for one list item in artifact center
 */
class ViewHolderMyArtifactsListArtifactItem
//====================
// Constructor
//====================
    (view: View) : RecyclerView.ViewHolder(view) {
    //====================
    // Internal variables
    //====================
    var tvName: TextView
    var tvNotifactions: TextView
    var llRow: LinearLayout

    // Runs once for each holder instance. The stored references then serve every position that
    // RecyclerView rebinds into this holder.
    init {
        tvName = view.findViewById<android.widget.TextView>(R.id.tv_name)
        tvNotifactions = view.findViewById<android.widget.TextView>(R.id.tv_notifications)
        llRow = view.findViewById<android.widget.LinearLayout>(R.id.ll_row)
    }
}
