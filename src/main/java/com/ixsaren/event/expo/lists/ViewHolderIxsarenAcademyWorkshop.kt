/*
 * Keeps the generated binding public so callers reach row views through it, root as itemView.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemIxsarenAcademyWorkshopBinding

class ViewHolderIxsarenAcademyWorkshop(
    val binding: ItemIxsarenAcademyWorkshopBinding
) : RecyclerView.ViewHolder(binding.root)
