/*
 * Caches the submit button shown in a poll results list, looked up once per created holder.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderShowPollResultSubmitBtn(view: View) : RecyclerView.ViewHolder(view) {
    var btnSubmit: IxsarenButton = view.findViewById(R.id.btn_submit)
}
