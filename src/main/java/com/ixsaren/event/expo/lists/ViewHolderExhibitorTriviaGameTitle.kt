/*
 * Wraps the inflated trivia game title binding as a reusable RecyclerView row.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaGameTitleBinding

class ViewHolderExhibitorTriviaGameTitle internal constructor(val binding: ItemExhibitorTriviaGameTitleBinding) : RecyclerView.ViewHolder(binding.root)
