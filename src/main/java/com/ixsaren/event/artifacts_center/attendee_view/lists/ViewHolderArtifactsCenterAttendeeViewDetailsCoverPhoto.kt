/*
 * Holds the single cover photo ImageView of a details row, found by id once when the RecyclerView
 * builds the holder.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

internal class ViewHolderArtifactsCenterAttendeeViewDetailsCoverPhoto(view: View):
    RecyclerView.ViewHolder(view) {
    var ivCoverPhoto: ImageView = view.findViewById<ImageView>(R.id.iv_cover_photo)
}
