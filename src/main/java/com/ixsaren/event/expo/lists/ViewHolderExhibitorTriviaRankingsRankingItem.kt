package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsRankingItemBinding

/** Trivia Rankings Ranking Item */
class ViewHolderExhibitorTriviaRankingsRankingItem internal constructor(val binding: ItemExhibitorTriviaRankingsRankingItemBinding): RecyclerView.ViewHolder(binding.root)
