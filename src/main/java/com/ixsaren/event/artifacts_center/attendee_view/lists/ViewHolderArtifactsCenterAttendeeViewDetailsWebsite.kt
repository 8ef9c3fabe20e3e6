package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * The view holder for the artifact's website row in the attendee view details.
 */
class ViewHolderArtifactsCenterAttendeeViewDetailsWebsite(view: View) : RecyclerView.ViewHolder(view) {
    var tvWebsite: TextView = view.findViewById(R.id.tv_website)
    var btnVisit: LinearLayout = view.findViewById(R.id.visit_btn)
}
