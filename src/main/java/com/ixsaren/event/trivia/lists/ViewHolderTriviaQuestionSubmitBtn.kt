/*
 * Wraps the submit row's view and keeps its IxsarenButton, looked up once by id, for the binding
 * code to use.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderTriviaQuestionSubmitBtn(v: View) : RecyclerView.ViewHolder(v) {
    val btnSubmit: IxsarenButton = v.findViewById<IxsarenButton>(R.id.btn_submit)
}
