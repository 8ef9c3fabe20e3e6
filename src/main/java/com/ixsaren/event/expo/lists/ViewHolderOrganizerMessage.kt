/*
 * Wraps the generated binding for an organizer message row; its root becomes the item view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemOrganizerMessageBinding

class ViewHolderOrganizerMessage(
    val binding:ItemOrganizerMessageBinding
) : RecyclerView.ViewHolder(binding.root)
