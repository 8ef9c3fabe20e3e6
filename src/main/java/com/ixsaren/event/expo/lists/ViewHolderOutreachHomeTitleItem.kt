/*
 * Binding-backed holder for an outreach home section title, with the binding root as the item
 * view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.OutreachHomeSectionTitleItemBinding

class ViewHolderOutreachHomeTitleItem(
    val binding: OutreachHomeSectionTitleItemBinding
) : RecyclerView.ViewHolder(binding.root)
