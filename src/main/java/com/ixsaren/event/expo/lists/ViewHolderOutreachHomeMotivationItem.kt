/*
 * Binding-backed holder for an outreach home motivation item, with the binding root as the item
 * view.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.OutreachHomeMotivationItemBinding

class ViewHolderOutreachHomeMotivationItem (
    val binding: OutreachHomeMotivationItemBinding
) :RecyclerView.ViewHolder(binding.root)
