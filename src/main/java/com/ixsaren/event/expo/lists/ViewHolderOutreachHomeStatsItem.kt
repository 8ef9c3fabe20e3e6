/*
 * Binding-backed holder for an outreach home stats item, with the binding root as the item view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.OutreachHomeStatsItemBinding

class ViewHolderOutreachHomeStatsItem (
    val binding: OutreachHomeStatsItemBinding
) :RecyclerView.ViewHolder(binding.root)
