/*
 * Caches the views of one meeting-scheduler message row, found once when the holder is created. An
 * adapter can then bind each reused row without repeated findViewById calls.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderMeetingSchedulerMessages(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Unlike the other view-based holders here, these references are vals, so they cannot be
     * reassigned after construction.
     */
    val ivPic: ImageView = v.findViewById(R.id.ivProfilePic)
    val tvText: TextView = v.findViewById(R.id.tvSharedText)
    val ivSignup: ImageView = v.findViewById(R.id.iv_signup)
    val btn1: IxsarenButton = v.findViewById(R.id.btn_1)
    val btn2: IxsarenButton = v.findViewById(R.id.btn_2)
    val tvName: TextView = v.findViewById(R.id.tvUserName)
    val tvTimeStamp: TextView = v.findViewById(R.id.tvTimeStamp)
    val vLastItemPadding: View = v.findViewById(R.id.viewLastItemPadding)
}
