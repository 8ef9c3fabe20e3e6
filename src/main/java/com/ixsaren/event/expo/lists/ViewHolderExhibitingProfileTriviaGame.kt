package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ExhibitingProfileTriviaGameItemBinding

/*
 * Trivia Game ViewHolder
 */
class ViewHolderExhibitingProfileTriviaGame(val binding: ExhibitingProfileTriviaGameItemBinding)
    : RecyclerView.ViewHolder(binding.root)
