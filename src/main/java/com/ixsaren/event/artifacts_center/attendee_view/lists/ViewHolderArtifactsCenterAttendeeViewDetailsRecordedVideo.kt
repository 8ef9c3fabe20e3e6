/*
 * Finds the thumbnail and watch-video views of one row once, when the holder is created, so
 * binding code can reuse them.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * The view holder for artifacts center recorded video in the attendee view details.
 */
class ViewHolderArtifactsCenterAttendeeViewDetailsRecordedVideo(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Every field is declared non-null, so an id missing from the inflated layout makes
     * construction throw instead of yielding null.
     */
    var componentWatchVideo: View = view.findViewById(R.id.component_watch_video)
    var ivThumbNail: ImageView = view.findViewById(R.id.iv_thumbnail)
    var llWatchVideo: View = view.findViewById(R.id.ll_watch_video)
    var btnWatchVideo: IxsarenButton = view.findViewById(R.id.btn_watch_video)
}
