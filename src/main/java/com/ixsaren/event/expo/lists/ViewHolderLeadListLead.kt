/*
 * Holds the views of one lead row in a RecyclerView list: a profile image, three text fields and
 * an edit-info button with its wrapping layout.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton

class ViewHolderLeadListLead(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Every lookup runs in the constructor, and the cast to a non-null type throws if an id is
     * missing from the layout, so a bad layout fails when the holder is created.
     */
    open val ivProf = v.findViewById<ImageView>(R.id.iv_prof) as ImageView
    open val tvName = v.findViewById<TextView>(R.id.tv_name) as TextView
    open val tvTitle = v.findViewById<TextView>(R.id.tv_title) as TextView
    open val tvAff = v.findViewById<TextView>(R.id.tv_aff) as TextView
    open val llBtnEditInfo = v.findViewById<LinearLayout>(R.id.ll_btn_edit_info) as LinearLayout
    open val btnEditInfo = v.findViewById<IxsarenIconButton>(R.id.btn_edit_info) as IxsarenIconButton
}
