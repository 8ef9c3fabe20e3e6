package com.ixsaren.event.document.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemDocumentListDocumentBinding

/**
 * A thin wrapper class for a RecyclerView.ViewHolder that will allow us to render
 * item_document_list_document.xml
 */
class ViewHolderDocumentListDocument(val binding: ItemDocumentListDocumentBinding)
    : RecyclerView.ViewHolder(binding.root)
