package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsScoreBinding

/** Trivia Results Score */
class ViewHolderExhibitorTriviaResultsScore internal constructor(val binding: ItemExhibitorTriviaResultsScoreBinding) : RecyclerView.ViewHolder(binding.root)
