/*
 * Wraps a generated view binding so the row's item view is the binding's root.
 */
package com.ixsaren.event.expo.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemIxsarenAcademyHeaderBinding

class ViewHolderIxsarenAcademyHeader(
    val binding: ItemIxsarenAcademyHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
