/*
 * Gives a RecyclerView row access to its view-binding object, whose root is the row view.
 */
package com.ixsaren.bulletin_board.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemAttendeeActivitiesViewAllAttendeeActivityBinding

class ViewHolderAttendeeActivitiesViewAllAttendeeActivity (
    val binding: ItemAttendeeActivitiesViewAllAttendeeActivityBinding
): RecyclerView.ViewHolder(binding.root) {

}
