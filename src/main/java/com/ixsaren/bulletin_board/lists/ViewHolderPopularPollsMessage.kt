/*
 * Holds the profile image, view-polls button, user name, timestamp and padding views of one
 * poll-message row, each found once when the holder is built so binding can reuse them.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderPopularPollsMessage(view: View): RecyclerView.ViewHolder(view) {
    val ivProfilePic: ImageView = view.findViewById(R.id.iv_profile_pic)
    val viewPollsBtn: IxsarenButton = view.findViewById(R.id.view_polls_btn)
    val tvUserName: TextView = view.findViewById(R.id.tvUserName)
    val tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    /**
     * Each id must exist in the inflated layout, because a missing view fails the non-null
     * property at construction.
     */
    val vLastItemPadding: View = view.findViewById(R.id.viewLastItemPadding)
}
