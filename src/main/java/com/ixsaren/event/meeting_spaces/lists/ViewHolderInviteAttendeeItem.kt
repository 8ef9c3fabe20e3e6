/*
 * Holds the child views of one invitable-attendee row so an adapter can bind them without new
 * lookups. Each view is found by id once, when the holder is built.
 */
package com.ixsaren.event.meeting_spaces.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderInviteAttendeeItem(view: View): RecyclerView.ViewHolder(view) {

    var ivProfilePic: ImageView = view.findViewById<ImageView>(R.id.ivProfilePic)
    var tvName: TextView = view.findViewById<TextView>(R.id.tvName)
    var tvTitle: TextView = view.findViewById<TextView>(R.id.tvTitle)
    var tvAff: TextView = view.findViewById<TextView>(R.id.tvAff)
    var tvLocation: TextView = view.findViewById<TextView>(R.id.tvLocation)
    var tvStatus: TextView = view.findViewById<TextView>(R.id.tvStatus)
    /**
     * The add/remove button is looked up under the id wbAdd, not an id matching the field name.
     */
    var wbAddRemove: IxsarenButton = view.findViewById<IxsarenButton>(R.id.wbAdd)

}
