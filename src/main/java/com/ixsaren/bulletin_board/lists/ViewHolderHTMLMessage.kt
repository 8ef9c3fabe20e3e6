package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * An HTML message, including title, content, and a See more button
 */
class ViewHolderHTMLMessage(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Views are looked up once here so binding a row reuses them; the row layout must define
     * button, tv_title and tv_content.
     */
    var btnSeeMore: IxsarenButton = view.findViewById(R.id.button)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvContent: TextView = view.findViewById(R.id.tv_content)
}
