/*
 * Keeps the profile image, name label and block button of one attendee row, found once by id so
 * binding need not search the layout again.
 */
package com.ixsaren.event.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderBlockUsersAttendeeItem(v: View) : RecyclerView.ViewHolder(v) {
    val ivProfile: ImageView = v.findViewById(R.id.iv_profile)
    val tvName: TextView = v.findViewById(R.id.tv_name)
    var wbBlock: IxsarenButton = v.findViewById(R.id.wb_block)
}
