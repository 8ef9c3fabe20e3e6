package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaRankingsBannerShareBinding

/** Trivia Rankings Share Banner */
class ViewHolderExhibitorTriviaRankingsBannerShare internal constructor(val binding: ItemExhibitorTriviaRankingsBannerShareBinding) : RecyclerView.ViewHolder(binding.root)
