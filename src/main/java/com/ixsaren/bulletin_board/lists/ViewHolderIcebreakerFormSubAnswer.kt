/*
 * Wraps the single input view of one list row, looked up once so each bind reuses it without
 * another search.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

class ViewHolderIcebreakerFormSubAnswer (view: View) : RecyclerView.ViewHolder(view) {
    var subAnswerInput: IxsarenInputText = view.findViewById(R.id.sub_answer_input)
}
