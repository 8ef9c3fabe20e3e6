package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * The view holder for artifacts center interactions (visits, likes and comments) in the attendee view details.
 */
class ViewHolderArtifactsCenterAttendeeViewDetailsInteractions(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Every view is looked up once when the holder is created, so the inflated layout must contain
     * each of these ids or construction fails.
     */
    var tvVisits: TextView = view.findViewById(R.id.tv_visits)
    /**
     * The like and chat rows are held separately from their icon and text.
     */
    var llLike: View = view.findViewById(R.id.ll_like)
    var ivLike: ImageView = view.findViewById(R.id.iv_like)
    var tvLike: TextView = view.findViewById(R.id.tv_like)
    var llChat: View = view.findViewById(R.id.ll_chat)
    var tvComment: TextView = view.findViewById(R.id.tv_comment)


}
