package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

/**
 * The view holder for artifacts center photos in the attendee view details.
 */
class ViewHolderArtifactsCenterAttendeeViewDetailsPhoto(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The photo list is a plain LinearLayout held directly, so its children are not recycled like
     * rows of a RecyclerView.
     */
    var llPhotoList: LinearLayout = view.findViewById(R.id.ll_photos)


}
