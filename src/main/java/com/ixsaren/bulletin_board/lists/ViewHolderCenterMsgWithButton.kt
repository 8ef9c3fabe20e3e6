/*
 * Caches the title, text, button, timestamp and padding views of one list row, found once when
 * RecyclerView creates the holder.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

@StabilityInferred(parameters = 0)
class ViewHolderCenterMsgWithButton constructor(view: View) : RecyclerView.ViewHolder(view) {
    val tvTitle: TextView = view.findViewById(R.id.tv_title)
    val tvText: TextView = view.findViewById(R.id.tv_text)
    /**
     * The lookup is typed as IxsarenButton, so the view carrying this id must be that class or a
     * subclass, otherwise the cast fails.
     */
    val button: IxsarenButton = view.findViewById(R.id.button)
    val tvTimeStamp: TextView = view.findViewById<TextView>(R.id.tv_timestamp)
    val viewLastItemPadding: View = view.findViewById<View>(R.id.viewLastItemPadding)
}
