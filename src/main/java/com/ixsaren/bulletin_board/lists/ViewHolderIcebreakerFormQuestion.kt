/*
 * Keeps the question text and change-question button of one list row, found once when the holder
 * is built so each bind reuses them.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderIcebreakerFormQuestion (view: View) : RecyclerView.ViewHolder(view) {
    var tvQuestion: TextView = view.findViewById(R.id.tv_question)
    var btnChangeQuestion: IxsarenButton = view.findViewById(R.id.btn_change_question)
}
