package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaResultsBannerNotSelectedBinding

/** Trivia Results Not Selected Banner */
class ViewHolderExhibitorTriviaResultsBannerNotSelected internal constructor(val binding: ItemExhibitorTriviaResultsBannerNotSelectedBinding) : RecyclerView.ViewHolder(binding.root)
