package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerLostBinding

/** Trivia Results Lost Banner */
class ViewHolderExhibitorTriviaResultsBannerLost internal constructor(val binding: ItemExhibitorTriviaResultsBannerLostBinding) : RecyclerView.ViewHolder(binding.root)
