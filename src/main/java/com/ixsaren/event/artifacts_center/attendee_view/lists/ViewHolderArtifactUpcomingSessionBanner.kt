package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 *  Upcoming session banner showing the session name, time, start date, number of
 *  presentations and a button to view the session.
 */
internal class ViewHolderArtifactUpcomingSessionBanner(view: View):
    RecyclerView.ViewHolder(view) {
    /**
     * Root of the banner, kept so the whole banner can be shown or hidden as one.
     */
    var llUpcomingBannerComponent: View = view.findViewById<View>(R.id.ll_upcoming_banner)
    var tvSessionName: TextView = view.findViewById<TextView>(R.id.tv_session_name)
    var tvTime: TextView = view.findViewById<TextView>(R.id.tv_time)
    var tvStartsOn: TextView = view.findViewById<TextView>(R.id.tv_starts_on)
    var tvNumPresentations: TextView = view.findViewById<TextView>(R.id.tv_num_presentations)
    /**
     * The generic findViewById resolves its type from the declared IxsarenButton field.
     */
    var btnViewSession: IxsarenButton = view.findViewById(R.id.btn_view_session)
}
