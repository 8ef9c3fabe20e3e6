package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaListTriviaGameBinding

/** Trivia List Item */
class ViewHolderExhibitorTriviaListTriviaGame internal constructor(val binding: ItemExhibitorTriviaListTriviaGameBinding) : RecyclerView.ViewHolder(binding.root)
