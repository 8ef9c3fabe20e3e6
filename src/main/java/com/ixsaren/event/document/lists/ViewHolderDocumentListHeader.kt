/*
 * Wraps the document-list header row binding so the adapter can reach its views.
 */
package com.ixsaren.event.document.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemDocumentListHeaderBinding

class ViewHolderDocumentListHeader(
    val binding : ItemDocumentListHeaderBinding)
    : RecyclerView.ViewHolder(binding.root)
