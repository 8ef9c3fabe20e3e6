package com.ixsaren.event.speaker_hub.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

// This holder is used to display item in custom_resource_item layout
class ViewHolderSpeakerResource(itemView: View): RecyclerView.ViewHolder(itemView) {
    // Views
    internal var root: View
    internal var label: TextView

    /**
     * Views are looked up once here; the layout must contain root and label.
     */
    init {
        this.root = itemView.findViewById(R.id.root)
        this.label = itemView.findViewById(R.id.label)
    }
}
