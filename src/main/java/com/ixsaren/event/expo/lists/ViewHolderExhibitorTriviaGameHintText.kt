package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaGameHintTextBinding

/** Trivia Game Hint Text */
class ViewHolderExhibitorTriviaGameHintText internal constructor(val binding: ItemExhibitorTriviaGameHintTextBinding) : RecyclerView.ViewHolder(binding.root)
