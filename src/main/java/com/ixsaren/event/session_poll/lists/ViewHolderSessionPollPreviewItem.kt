/*
 * Caches the views of one poll preview card: creator, title, session, status icon and text,
 * response counts, results link, delete controls and a hidden-from-attendees row. The holder does
 * no binding itself, so callers fill in and toggle all of these views.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderSessionPollPreviewItem(view: View) : RecyclerView.ViewHolder(view){
    /**
     * llDetail and llStatus are typed only as View, so callers can change their visibility or
     * listeners but cannot set text on them.
     */
    var llDetail: View = view.findViewById(R.id.ll_detail)
    var tvCreatedBy: TextView = view.findViewById(R.id.tv_created_by)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvSessionName: TextView = view.findViewById(R.id.tv_session_name)
    var llStatus: View = view.findViewById(R.id.ll_status)
    var ivStatusIcon: ImageView = view.findViewById(R.id.iv_status_icon)
    var tvStatusText: TextView = view.findViewById(R.id.tv_status_text)
    var tvNumOfResponses: TextView = view.findViewById(R.id.tv_num_of_responses)
    var tvPollsUnreadResponseCount: TextView = view.findViewById(R.id.tv_polls_unread_responses_count)
    var tvViewResults: TextView = view.findViewById(R.id.tv_view_results)
    var btnDeletePoll: IxsarenButton = view.findViewById(R.id.btn_delete_poll)
    var tvCannotDelete: TextView = view.findViewById(R.id.tv_cannot_delete)
    var llHiddenFromAttendees: LinearLayout = view.findViewById(R.id.ll_hidden_from_attendees)
}
