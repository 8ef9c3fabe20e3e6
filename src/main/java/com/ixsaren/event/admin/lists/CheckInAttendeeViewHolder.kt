/*
 * Holds the views of one check-in attendee row, each looked up by id once when the holder is
 * built. Binding code can then set the image, name, button, checked-in text and badge without
 * searching again.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class CheckInAttendeeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfImg: ImageView = view.findViewById(R.id.iv_profile)
    var tvName: TextView = view.findViewById(R.id.tv_name)
    var checkinBtn: IxsarenButton = view.findViewById(R.id.check_in_btn)
    var checkedInText: TextView = view.findViewById(R.id.checked_in_text)
    var badge: TextView = view.findViewById(R.id.badge)
}
