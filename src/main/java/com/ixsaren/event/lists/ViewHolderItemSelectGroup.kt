/*
 * Holds the views of one selectable group row: the row component, group name, attendee count and a
 * select control made of a container, an icon button and its label, all found by id at
 * construction.
 */
package com.ixsaren.event.lists

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenIconButton

class ViewHolderItemSelectGroup(view: View): RecyclerView.ViewHolder(view){
    val groupItemComponent: View = view.findViewById(R.id.group_item_component)
    val tvGroupName: TextView = view.findViewById(R.id.tv_group_name)
    val tvAttendeeCount: TextView = view.findViewById(R.id.tv_attendee_count)
    val llBtnSelect: LinearLayout = view.findViewById(R.id.ll_btn_select)
    val btnSelect: IxsarenIconButton = view.findViewById(R.id.btn_select)
    val tvBtnSelectText: TextView = view.findViewById(R.id.tv_btn_select_text)
}
