/*
 * Holds the views of one pending-invitation message row, looked up once in the constructor so a
 * RecyclerView adapter can rebind a reused row cheaply. Besides the sender header and text, it
 * exposes a reserver-message block and two action buttons.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderMeetingSpacesPendingInvitationMsg constructor(view: View): RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName: TextView = view.findViewById(R.id.tvUserName)
    var tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    var tvText: TextView = view.findViewById(R.id.tv_text)
    /**
     * LinearLayout that holds the reserver's message views declared below, so binding code can
     * show or hide the whole block through this one reference.
     */
    var llMsgFromReserver: LinearLayout = view.findViewById(R.id.ll_message_from_reserver)
    var tvMsgFromReserverTitle: TextView = view.findViewById(R.id.tv_message_from_reserver_title)
    var tvReserverInvitationMsg: TextView = view.findViewById(R.id.tv_reserver_invitation_msg)
    var tvMessageReserver: TextView = view.findViewById(R.id.tv_message_reserver)
    var btnViewMeeting: IxsarenButton = view.findViewById(R.id.btn_view_meeting)
    var btnAccept: IxsarenButton = view.findViewById(R.id.btn_accept)
}
