/*
 * Builds the rows of a document list from DocumentListAdapterItem entries, using a header,
 * document or description layout for each item's type. getItemViewType turns the item's type into
 * an int, and onCreateViewHolder maps that int back to a type to inflate the matching binding.
 * onBindViewHolder uses the same mapping to cast the holder and fill it in. Document rows choose
 * an icon and padding, show or hide their optional fields and send taps to the InteractionHandler,
 * with folders and files handled separately.
 */
package com.ixsaren.event.document.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemDocumentListDocumentBinding
import com.ixsaren.event.databinding.ItemDocumentListFolderDescBinding
import com.ixsaren.event.databinding.ItemDocumentListHeaderBinding
import com.ixsaren.event.document.models.Document
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.Locale

class DocumentListAdapter(
    private val context: Context,
    private val handler: InteractionHandler,
    private val isTopLevel: Boolean
) : IxsarenRecyclerViewAdapter(context) {
  /**
   * Side paddings for the type icon in dp, converted to pixels on each bind.
   */
  companion object {
    const val DOCUMENT_ICON_PADDING_DP = 0
    const val SMALL_DOCUMENT_ICON_PADDING_DP = 5
  }

  /**
   * Receives row taps: files pass the whole item, while folders pass only their id and
   * description.
   */
  interface InteractionHandler {
    fun onDocumentClicked(item: DocumentListAdapterItem)
    fun onFolderClicked(folderId: String, folderDesc: String)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    /* Map view type to the view holder to be created */
    return when (DocumentListAdapterItem.Type.fromValue(viewType)) {
      DocumentListAdapterItem.Type.Header -> {
        val binding = ItemDocumentListHeaderBinding.inflate(inflater, parent, false)
        ViewHolderDocumentListHeader(binding)
      }
      DocumentListAdapterItem.Type.Document -> {
        val binding = ItemDocumentListDocumentBinding.inflate(inflater, parent, false)
        ViewHolderDocumentListDocument(binding)
      }
      DocumentListAdapterItem.Type.Description -> {
        val binding = ItemDocumentListFolderDescBinding.inflate(inflater, parent, false)
        ViewHolderDocumentListDescription(binding)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The type is derived again from the position, so the cast matches the holder that
    // onCreateViewHolder made for the same type.
    when (DocumentListAdapterItem.Type.fromValue(getItemViewType(position))) {
      DocumentListAdapterItem.Type.Header -> initHolderHeader(holder as ViewHolderDocumentListHeader, position)
      DocumentListAdapterItem.Type.Document -> initHolderDocument(holder as ViewHolderDocumentListDocument, position, isTopLevel)
      DocumentListAdapterItem.Type.Description -> initHolderDescription(holder as ViewHolderDocumentListDescription, position)
    }
  }

  override fun getItemViewType(position: Int): Int {
    /* Map position to a type of view to be created */
    return item(position).type.value
  }

  private fun item(position: Int): DocumentListAdapterItem {
    // A position at or past itemCount yields a default item instead of indexing past the end of
    // the list.
    return if (position >= itemCount) DocumentListAdapterItem() else currentList[position] as DocumentListAdapterItem
  }

  private fun initHolderHeader(holder: ViewHolderDocumentListHeader, position: Int) {
    val item = item(position)
    val title = item.section.sectionTitle
    val numFiles = item.numFiles
    val text: String
    // While searching, the count selects the plural form and is also the second format argument;
    // otherwise a single non-plural string takes the title and the count.
    text = if (item.isSearching) {
      context.resources.getQuantityString(R.plurals.generic_text_with_results_count, item.numFiles, title, numFiles)
    } else {
      context.resources.getString(R.string.generic_text_with_count, title, numFiles)
    }
    holder.binding.tvTitle.text = text
  }

  private fun initHolderDocument(holder: ViewHolderDocumentListDocument, position: Int, isTopLevel: Boolean) {
    val item = item(position)
    val doc = item.document

    /* Document icon */
    var icon = 0
    when (doc.contentType) {
      Document.ContentType.Folder -> icon = R.drawable.ic_folder
      Document.ContentType.File -> {
        // This when is an expression, so it must cover every file type; folders skip it and always
        // get the folder icon.
        icon = when (doc.fileType) {
          Document.Type.PDF -> R.drawable.ic_pdf
          Document.Type.PowerPoint -> R.drawable.ic_slides
        }
      }
    }
    /* File icons at the top level get extra padding; everything else gets none. */
    val padding = if (isTopLevel && doc.contentType != Document.ContentType.Folder) SMALL_DOCUMENT_ICON_PADDING_DP else DOCUMENT_ICON_PADDING_DP
    val paddingPixels = UIUtil.dpToPixel(holder.itemView.context, padding)
    // Padding is set again on every bind, left and right only, so a recycled row never keeps the
    // previous item's padding.
    holder.binding.ivType.setPadding(paddingPixels, 0, paddingPixels, 0)
    holder.binding.ivType.setImageDrawable(AppCompatResources.getDrawable(holder.itemView.context, icon))

    /* Title */
    holder.binding.tvTitle.text = doc.title

    /* Session if any */
    if (doc.sessionName.isNotEmpty()) {
      holder.binding.tvSessionName.visibility = View.VISIBLE
      holder.binding.tvSessionName.text = doc.sessionName
    } else {
      holder.binding.tvSessionName.visibility = View.GONE
    }

    /* Description if any */
    if (doc.description.isEmpty()) {
      holder.binding.tvDescription.visibility = View.GONE
      // The text is cleared as well as hidden, so a recycled row keeps no stale description.
      holder.binding.tvDescription.text = ""
    } else {
      holder.binding.tvDescription.visibility = View.VISIBLE
      holder.binding.tvDescription.text = doc.description
    }

    /* File size or number of files */
    when (doc.contentType) {
      Document.ContentType.Folder -> {
        holder.binding.tvSize.visibility = View.GONE
        holder.binding.tvNumFiles.visibility = View.VISIBLE
        // numFiles both selects the plural form and fills its placeholder.
        holder.binding.tvNumFiles.text = context.resources.getQuantityString(R.plurals.generic_file_count, item.numFiles, item.numFiles)
      }
      Document.ContentType.File -> {
        holder.binding.tvSize.visibility = View.VISIBLE
        holder.binding.tvNumFiles.visibility = View.GONE
        // The type name is uppercased with Locale.ROOT so the label does not change with the
        // device locale, then joined with the size text from transformBytes.
        holder.binding.tvSize.text = context.getString(R.string.generic_list_two_strings,
            doc.fileType.value.uppercase(Locale.ROOT), doc.transformBytes())
      }
    }
    // The listener captures the doc and item from this bind, so each rebind replaces it with one
    // for the current row.
    holder.binding.root.setOnClickListener {
      when (doc.contentType) {
        Document.ContentType.Folder -> handler.onFolderClicked(doc.id, doc.description)
        Document.ContentType.File -> handler.onDocumentClicked(item)
      }
    }
  }

  private fun initHolderDescription(holder: ViewHolderDocumentListDescription, position: Int) {
    val item = item(position)
    val description = item.description
    // Description rows show only the item's own description text.
    holder.binding.tvDescription.text = description
  }
}
