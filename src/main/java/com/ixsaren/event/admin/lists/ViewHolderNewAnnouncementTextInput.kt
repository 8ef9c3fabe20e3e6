/*
 * Exposes the single custom text input of a row, found once by id when RecyclerView creates the
 * holder.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

class ViewHolderNewAnnouncementTextInput(v: View): RecyclerView.ViewHolder(v) {
    val textInput: IxsarenInputText = v.findViewById(R.id.text_input)
}
