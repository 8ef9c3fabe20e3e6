package com.ixsaren.me_tab.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemNotesFormTextNoteBinding

/**
 * Customize a note type in notes form activity list.
 */
class ViewHolderNotesFormTextNote(val binding: ItemNotesFormTextNoteBinding): RecyclerView.ViewHolder(binding.root)
