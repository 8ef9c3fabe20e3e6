/*
 * Binding-backed holder for an outreach home summary item, with the binding root as the item view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.OutreachHomeSummaryItemBinding

class ViewHolderOutreachHomeSummaryItem (
    val binding: OutreachHomeSummaryItemBinding
) :RecyclerView.ViewHolder(binding.root)
