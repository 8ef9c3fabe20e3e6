package com.ixsaren.event.document.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.ItemDocumentListFolderDescBinding

/**
 * A thin wrapper class for a RecyclerView.ViewHolder that will allow us to render
 * item_document_list_folder_desc.xml
 */
class ViewHolderDocumentListDescription (
    val binding: ItemDocumentListFolderDescBinding
) : RecyclerView.ViewHolder(binding.root)
