/*
 * Wraps the generated binding of a marketing webinar message row, and its root becomes the
 * holder's item view.
 */
package com.ixsaren.bulletin_board.lists

import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.databinding.RowChatLeftMarketingWebinarBinding

class ViewHolderMarketingWebinarMsg constructor(
    val binding: RowChatLeftMarketingWebinarBinding
): RecyclerView.ViewHolder(binding.root)
