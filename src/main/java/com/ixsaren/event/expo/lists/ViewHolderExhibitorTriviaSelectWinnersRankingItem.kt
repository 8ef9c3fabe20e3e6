/*
 * Wraps one select-winners ranking row binding; callers reach its child views through the public
 * binding property.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaSelectWinnersRankingItemBinding

class ViewHolderExhibitorTriviaSelectWinnersRankingItem internal constructor(val binding: ItemExhibitorTriviaSelectWinnersRankingItemBinding) : RecyclerView.ViewHolder(binding.root)
