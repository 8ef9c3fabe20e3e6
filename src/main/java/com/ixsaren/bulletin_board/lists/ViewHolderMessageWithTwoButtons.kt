package com.ixsaren.bulletin_board.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.RowChatTextLeftWithTwoButtonsBinding

/**
 * This is the view holder class for the message.
 * @param binding row binding
 */
class ViewHolderMessageWithTwoButtons(val binding: RowChatTextLeftWithTwoButtonsBinding) : RecyclerView.ViewHolder(binding.root)
