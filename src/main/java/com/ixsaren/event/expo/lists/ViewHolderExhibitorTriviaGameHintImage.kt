/*
 * Keeps the generated layout binding and passes its root to RecyclerView as the item view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.ItemExhibitorTriviaGameHintImageBinding

class ViewHolderExhibitorTriviaGameHintImage(val binding: ItemExhibitorTriviaGameHintImageBinding) :
    RecyclerView.ViewHolder(binding.root)
