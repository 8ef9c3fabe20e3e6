/*
 * Caches the skip button of a poll answer list; construction fails if the inflated layout has no
 * btn_skip view.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderAnswerPollSkipBtn(view: View) : RecyclerView.ViewHolder(view) {
    var btnSkip: IxsarenButton = view.findViewById(R.id.btn_skip)
}
