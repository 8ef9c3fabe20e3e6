package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaListPlayCountBinding

/** Trivia List Play Count */
class ViewHolderExhibitorTriviaListPlayCount internal constructor(val binding: ItemExhibitorTriviaListPlayCountBinding) : RecyclerView.ViewHolder(binding.root)
