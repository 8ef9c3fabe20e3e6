package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsHeaderBinding

/** Trivia Rankings Header */
class ViewHolderExhibitorTriviaRankingsHeader internal constructor(val binding: ItemExhibitorTriviaRankingsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
