/*
 * Caches the hide-poll button and the hidden-state banner of a results list row; the holder sets
 * no state, so callers toggle both.
 */
package com.ixsaren.event.session_poll.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderShowResultItemHidePoll(view: View) : RecyclerView.ViewHolder(view) {
    var btnHidePoll: IxsarenButton = view.findViewById(R.id.btn_hide_poll)
    var wbHidden: IxsarenBanner = view.findViewById(R.id.wb_hidden)
}
