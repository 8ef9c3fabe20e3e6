package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerWonBinding

/** Trivia Results Won Banner */
class ViewHolderExhibitorTriviaResultsBannerWon internal constructor(val binding: ItemExhibitorTriviaResultsBannerWonBinding) : RecyclerView.ViewHolder(binding.root)
