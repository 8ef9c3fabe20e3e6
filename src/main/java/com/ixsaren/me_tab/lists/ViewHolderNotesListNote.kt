package com.ixsaren.me_tab.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemNotesListNoteBinding

/**
 * Customize a note type in the notes list.
 */
class ViewHolderNotesListNote(val binding: ItemNotesListNoteBinding): RecyclerView.ViewHolder(binding.root)
