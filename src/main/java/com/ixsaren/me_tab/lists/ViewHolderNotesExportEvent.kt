package com.ixsaren.me_tab.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemNotesExportEventBinding

/**
 * Holds a notes export event list item
 */
class ViewHolderNotesExportEvent(val binding: ItemNotesExportEventBinding) : RecyclerView.ViewHolder(binding.root) { }
