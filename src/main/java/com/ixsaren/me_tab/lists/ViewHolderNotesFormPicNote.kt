package com.ixsaren.me_tab.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemNotesFormPicNoteBinding

/**
 * Customize a note type in notes form activity list.
 */
class ViewHolderNotesFormPicNote(val binding: ItemNotesFormPicNoteBinding): RecyclerView.ViewHolder(binding.root)
