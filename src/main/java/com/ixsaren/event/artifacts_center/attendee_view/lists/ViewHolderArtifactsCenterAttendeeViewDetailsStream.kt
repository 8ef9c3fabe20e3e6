/*
 * Finds each child view of one row once, when the holder is created, so binding code can set them
 * without searching the view tree again.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton

/**
 * The view holder for artifacts center live stream in the attendee view details.
 */
class ViewHolderArtifactsCenterAttendeeViewDetailsStream(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * All fields are declared non-null, so an id missing from the inflated layout makes
     * construction throw instead of yielding null.
     */
    var componentLiveStream: View = view.findViewById(R.id.component_live_stream)
    var tvTime: TextView = view.findViewById(R.id.tv_time)
    var tvSessionTitle: TextView = view.findViewById(R.id.tv_session_title)
    /**
     * Looked up by the ivAddCalendar id, and the view there must be an IxsarenIconButton or
     * construction fails with a cast error.
     */
    var btnAddAgenda: IxsarenIconButton = view.findViewById(R.id.ivAddCalendar)
    var btnJoin: IxsarenButton = view.findViewById(R.id.btn_join)
    var componentAccessPresenterMode: View = view.findViewById(R.id.component_access_presenter_mode)
    var tvEmailLink: TextView = view.findViewById(R.id.btn_email_link)
    var btnJoinLiveStream: IxsarenButton = view.findViewById(R.id.btn_join_livestream)
    var llStreamEndedComponent: View = view.findViewById(R.id.ll_stream_ended_component)
    var tvStreamEnded: TextView = view.findViewById(R.id.tv_stream_ended)
}
