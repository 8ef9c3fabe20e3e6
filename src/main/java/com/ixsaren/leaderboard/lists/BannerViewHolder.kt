/*
 * Wraps a ChallengesBannerItemBinding so its root view serves as a RecyclerView row.
 */
package com.ixsaren.leaderboard.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ChallengesBannerItemBinding

class BannerViewHolder(val binding: ChallengesBannerItemBinding): RecyclerView.ViewHolder(binding.root)
