/*
 * Holds the message text, action button and timestamp views of one round-table message row, found
 * once at construction.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderRoundTableMsg(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Each cast throws if the id is absent or names a view of another type.
     */
    val tvMessage = v.findViewById<View>(R.id.tv_message) as TextView
    val btnAction =  v.findViewById<View>(R.id.btn_action) as IxsarenButton
    val tvTimeStamp =  v.findViewById<View>(R.id.tvTimeStamp) as TextView
}
