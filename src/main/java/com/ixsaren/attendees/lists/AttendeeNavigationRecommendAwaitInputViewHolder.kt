/*
 * Holds the filter name label and the add button of a recommendation row. Both are looked up once
 * from the row view when the holder is created.
 */
package com.ixsaren.attendees.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class AttendeeNavigationRecommendAwaitInputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var recommendFilterName: TextView
    var wbAdd: IxsarenButton

    init {
        recommendFilterName = itemView.findViewById(R.id.filter_name)
        wbAdd = itemView.findViewById(R.id.wb_add)
    }
}
