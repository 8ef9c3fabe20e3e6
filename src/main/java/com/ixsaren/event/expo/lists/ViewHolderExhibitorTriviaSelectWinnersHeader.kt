/*
 * Wraps the select-winners header binding, whose root view becomes this RecyclerView row's item
 * view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemExhibitorTriviaSelectWinnersHeaderBinding

class ViewHolderExhibitorTriviaSelectWinnersHeader internal constructor(val binding: ItemExhibitorTriviaSelectWinnersHeaderBinding) : RecyclerView.ViewHolder(binding.root)
