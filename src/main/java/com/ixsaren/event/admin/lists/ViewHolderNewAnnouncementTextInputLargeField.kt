/*
 * Holds a large-field text input together with a linear layout and a banner for rich text, all
 * resolved by id once at construction.
 */
package com.ixsaren.event.admin.lists

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

class ViewHolderNewAnnouncementTextInputLargeField(v: View): RecyclerView.ViewHolder(v) {
    val textInputLargeField: IxsarenInputText = v.findViewById(R.id.text_input_large_field)
    /**
     * Every id must exist in the inflated layout, because a missing one throws when the holder is
     * built.
     */
    val llRichText: LinearLayout = v.findViewById(R.id.ll_rich_text)
    val wbRichText: IxsarenBanner = v.findViewById(R.id.wb_rich_text)
}
