/*
 * Holds the normal header views for a poll: profile picture, speaker-asks text and title. It
 * differs from `ViewHolderAnswerPollHeaderEmbedded` only in this speaker-asks text.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R

class ViewHolderAnswerPollHeaderNormal(view: View) : RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView
    var tvSpeakerAsks: TextView
    var tvPollTitle: TextView

    /**
     * Each cast is non-null, so creating the holder throws if the layout lacks any of these ids.
     */
    init {
        ivProfilePic = view.findViewById<View>(R.id.iv_profile_pic) as ImageView
        tvSpeakerAsks = view.findViewById<View>(R.id.tv_speaker_asks) as TextView
        tvPollTitle = view.findViewById<View>(R.id.tv_poll_title) as TextView
    }
}
