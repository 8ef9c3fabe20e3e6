/*
 * Caches the submit button and the anonymous-submit controls of a poll form footer, each looked up
 * once at construction.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderAnswerPollSubmitBtn(view: View) : RecyclerView.ViewHolder(view) {
    var btnSubmit: IxsarenButton = view.findViewById(R.id.btn_submit)
    /**
     * Every property here is declared non-null, so inflating a layout that lacks any of these four
     * ids makes the constructor throw.
     */
    var componentCheckBoxAnonymous: View = view.findViewById(R.id.component_checkbox_anonymous)
    var checkBoxAnonymous: CheckBox = view.findViewById(R.id.checkbox_anonymous)
    var tvSubmitAnonymously: View = view.findViewById(R.id.tv_submit_anonymously)
}
