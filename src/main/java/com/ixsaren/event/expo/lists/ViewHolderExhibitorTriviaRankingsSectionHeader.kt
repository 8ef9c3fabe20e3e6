package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsSectionHeaderBinding

/** Trivia Rankings Section Header */
class ViewHolderExhibitorTriviaRankingsSectionHeader internal constructor(val binding: ItemExhibitorTriviaRankingsSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
