package com.ixsaren.bulletin_board.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.RowChatExhibitorTriviaWinnerBinding

/**
 * An Exhibitor Trivia Winner message row
 */
class ViewHolderExhibitorTriviaWinnerMsg(val binding: RowChatExhibitorTriviaWinnerBinding) :
    RecyclerView.ViewHolder(binding.root)
