/*
 * Keeps the generated view binding public and hands its root to RecyclerView.ViewHolder as the row
 * view.
 */
package com.ixsaren.bulletin_board.lists

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.RowChatLeftThankOrganizerBinding

class ViewHolderThankOrganizerMsg(val binding: RowChatLeftThankOrganizerBinding) : RecyclerView.ViewHolder(binding.root){ }
