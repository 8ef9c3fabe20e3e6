/*
 * Holds the views of a generic message row with a button for a RecyclerView adapter. Being
 * internal, it is visible only inside this module.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

internal class ViewHolderMessageWithButton(v: View): RecyclerView.ViewHolder(v) {
    /**
     * Nullable because findViewById returns null when the inflated layout lacks this id. Callers
     * need safe calls here and for the profile picture below.
     */
    val tvUserName : TextView? = v.findViewById(R.id.tvUserName)
    val ivProfilePic: ImageView? = v.findViewById(R.id.ivProfilePic)
    val tvTimeStamp: TextView = v.findViewById(R.id.tvTimeStamp)
    val tvSharedText: TextView = v.findViewById(R.id.message_tv)
    val viewLastItemPadding: View = v.findViewById(R.id.viewLastItemPadding)
    val button : IxsarenButton = v.findViewById(R.id.message_button)
}
