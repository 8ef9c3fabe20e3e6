package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ExhibitorDetailListItemTriviaGameBinding

/**
 * View holder for trivia game item in Exhibitor Detail page.
 */
class ViewHolderExhibitorDetailTriviaGame(val binding: ExhibitorDetailListItemTriviaGameBinding)
        : RecyclerView.ViewHolder(binding.root)
