/*
 * Caches the views of the details header row (logo, title, slogan, view count and likes), each
 * looked up by id once when the RecyclerView creates the holder.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

internal class ViewHolderArtifactsCenterAttendeeViewDetailsHeader(view: View):
    RecyclerView.ViewHolder(view) {
    var ivLogo: ImageView = view.findViewById<ImageView>(R.id.iv_logo)
    var tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)
    var tvSlogan: TextView = view.findViewById<TextView>(R.id.tv_slogan)
    var tvNumView: TextView = view.findViewById<TextView>(R.id.tv_num_view)
    /**
     * Held as a plain View; the like count text itself is set through tvNumLikes.
     */
    var componentLikes: View = view.findViewById<View>(R.id.component_likes)
    var tvNumLikes: TextView = view.findViewById<TextView>(R.id.tv_num_like)
}
