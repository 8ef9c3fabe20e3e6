/*
 * Holds the four TextViews of one tracking log row, looked up by id once when the holder is
 * created, so binding only has to set their text.
 */
package com.ixsaren.tracking_logs.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTrackingLogsListItem(view: View) : RecyclerView.ViewHolder(view) {
    var tvCategory: TextView = view.findViewById(R.id.tv_category)
    var tvAction: TextView = view.findViewById(R.id.tv_action)
    var tvLabel: TextView = view.findViewById(R.id.tv_label)
    var tvTimestamp: TextView = view.findViewById(R.id.tv_timestamp)
}
