/*
 * Wraps the generated binding of a job-seeker meetup banner row, and its root becomes the holder's
 * item view.
 */
package com.ixsaren.bulletin_board.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.RowChatJobSeekerMeetupBannerBinding

class ViewHolderJobSeekerMeetupBanner constructor(
    val binding: RowChatJobSeekerMeetupBannerBinding
) : RecyclerView.ViewHolder(binding.root)
