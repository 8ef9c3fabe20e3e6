/*
 * Holds the views of one session header row in a RecyclerView list, found by id once when the
 * holder is built, so binding code can set the session name, time indicator, date, presentation
 * count, RSVP area and live notice without searching the layout again.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

internal class ViewHolderArtifactSessionHeader(view: View):
    RecyclerView.ViewHolder(view) {
    var tvSessionName: TextView = view.findViewById<TextView>(R.id.tv_session_name)
    /**
     * Held as a plain View rather than a TextView; the text for this area is set through
     * tvTimeIndicator.
     */
    var llTimeIndicator: View = view.findViewById<View>(R.id.ll_time_indicator)
    var tvTimeIndicator: TextView = view.findViewById<TextView>(R.id.tv_time_indicator)
    var tvDateTime: TextView = view.findViewById<TextView>(R.id.tv_date_time)
    var tvNumPresentations: TextView = view.findViewById<TextView>(R.id.tv_num_presentations)
    var llRSVP: View = view.findViewById<View>(R.id.ll_rsvp)
    var ivRSVP: ImageView = view.findViewById<ImageView>(R.id.iv_rsvp)
    var tvRSVP: TextView = view.findViewById<TextView>(R.id.tv_rsvp)
    var llSessionWillLiveNotif: View = view.findViewById<View>(R.id.ll_session_will_live_notifbox)
    var tvSessionWillLiveNotif: TextView = view.findViewById<TextView>(R.id.tv_session_will_live)
}
