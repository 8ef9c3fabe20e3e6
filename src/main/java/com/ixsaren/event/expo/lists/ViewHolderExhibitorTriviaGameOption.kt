package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaGameOptionBinding

/** Trivia Game Option */
class ViewHolderExhibitorTriviaGameOption internal constructor(val binding: ItemExhibitorTriviaGameOptionBinding) : RecyclerView.ViewHolder(binding.root)
