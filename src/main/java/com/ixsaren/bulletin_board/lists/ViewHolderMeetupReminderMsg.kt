/*
 * Caches a meetup reminder row's views for a RecyclerView adapter. Every lookup happens in the
 * constructor, so reused holders skip findViewById while binding.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderMeetupReminderMsg constructor(view: View): RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName: TextView = view.findViewById(R.id.tvUserName)
    var tvSharedText: TextView = view.findViewById(R.id.message_tv)
    var tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    /**
     * Typed as a plain View, with no widget-specific type, so binding code can change its
     * visibility or size for each position.
     */
    var viewLastItemPadding: View = view.findViewById(R.id.viewLastItemPadding)
    var button: IxsarenButton = view.findViewById(R.id.message_button)
}
