/*
 * Caches the root and label text views of a header row in the Q&A session list; both are looked up
 * once when the holder is built.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

@StabilityInferred(parameters = 0)
class ViewHolderSessionQASessionListHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var root: View
    var label: TextView

    init {
        root = itemView.findViewById(R.id.root)
        label = itemView.findViewById(R.id.tv_label)
    }
}
