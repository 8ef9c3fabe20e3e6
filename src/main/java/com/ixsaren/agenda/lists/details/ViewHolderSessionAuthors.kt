package com.ixsaren.agenda.lists.details

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.AgendaRowSessionAuthorsBinding

/**
 * Sessions
 * - Authors
 */
class ViewHolderSessionAuthors(val binding: AgendaRowSessionAuthorsBinding)
    : RecyclerView.ViewHolder(binding.root)
