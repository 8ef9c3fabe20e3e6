package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * A view holder for a section header in my artifacts list
 */
class ViewHolderMyArtifactSectionHeader
//====================
// Constructor
//====================
    (view: View) : RecyclerView.ViewHolder(view) {
    //====================
    // Internal variables
    //====================
    var tvSectionHeader: TextView
    // The single lookup runs at construction; a layout without tv_section_header makes the
    // non-null field fail immediately.
    init {
        tvSectionHeader = view.findViewById(R.id.tv_section_header)
    }
}
