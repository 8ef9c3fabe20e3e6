package com.ixsaren.agenda.lists.details

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.databinding.AgendaRowSessionEmptySlideDescriptionBinding

/**
 * Empty title/description for session slides
 */
class ViewHolderSessionEmptySlideDescription(val binding: AgendaRowSessionEmptySlideDescriptionBinding)
    : RecyclerView.ViewHolder(binding.root)
