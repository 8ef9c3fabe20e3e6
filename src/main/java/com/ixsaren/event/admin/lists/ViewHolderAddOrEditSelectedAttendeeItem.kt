/*
 * Holds the views of a selected-attendee row: profile picture, name, title, affiliation and a
 * button for changing the selection.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * ViewHolder for selected attendee block
 */

class ViewHolderAddOrEditSelectedAttendeeItem(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView
    var tvName: TextView
    var tvTitle: TextView
    var tvAff: TextView
    var wbChangeSelection: IxsarenButton

    /**
     * All five views are looked up once, when the holder is created, so binding code reuses them.
     * The layout must contain each of these IDs.
     */
    init {
        ivProfilePic = view.findViewById(R.id.ivProfilePic)
        tvName = view.findViewById(R.id.tvName)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvAff = view.findViewById(R.id.tvAff)
        wbChangeSelection = view.findViewById(R.id.wbChangeSelection)
    }
}
