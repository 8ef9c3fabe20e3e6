package com.ixsaren.group.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Holds the views of the search row at the top of the events list: the no-events message and the
 * find-my-event, how-to-find, demo and virtual demo buttons.
 */
internal class SearchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val msgTextView: TextView = view.findViewById(R.id.text_msg)
    val searchComponent: IxsarenButton = view.findViewById(R.id.component_search_event)
    val howToFindMyEvtComponent: IxsarenButton = view.findViewById(R.id.component_how_to_find_my_evt_btn)
    val demoEvtComponent: IxsarenButton = view.findViewById(R.id.component_demo_evt_btn)
    val demoVirtualEvtComponent: IxsarenButton = view.findViewById(R.id.component_demo_virtual_evt_btn)
}
