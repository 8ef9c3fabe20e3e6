/*
 * Holds the embedded header views for a poll: profile picture, created-by text and title. It
 * differs from `ViewHolderAnswerPollHeaderNormal` only in showing created-by text instead of
 * speaker-asks text.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAnswerPollHeaderEmbedded(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView
    var tvCreatedBy: TextView
    var tvPollTitle: TextView


    /**
     * Each cast is non-null, so creating the holder throws if any of these ids is missing.
     */
    init {
        ivProfilePic = view.findViewById<View>(R.id.iv_profile_pic) as ImageView
        tvCreatedBy = view.findViewById<View>(R.id.tv_created_by) as TextView
        tvPollTitle = view.findViewById<View>(R.id.tv_poll_title) as TextView
    }
}
