/*
 * Wraps one generated view binding as a RecyclerView row holder, so an adapter reaches the row's
 * views through the public binding field.
 */
package com.ixsaren.bulletin_board.lists

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemAttendeeActivitiesViewAllLeaderboardBannerBinding

@StabilityInferred(parameters = 0)
class ViewHolderAttendeeActivitiesViewAllLeaderboardBanner constructor(
    val binding: ItemAttendeeActivitiesViewAllLeaderboardBannerBinding
): RecyclerView.ViewHolder(binding.root) {}
