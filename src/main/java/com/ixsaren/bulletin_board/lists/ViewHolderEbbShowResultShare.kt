/*
 * Holds the four share buttons of a result list's share row, each looked up by id when the holder
 * is built.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderEbbShowResultShare(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The inflated layout must contain all four ids, because each field has a non-null type.
     */
    var btnFacebook: View = view.findViewById(R.id.btn_share_facebook)
    var btnTwitter: View = view.findViewById(R.id.btn_share_twitter)
    var btnLinkedin: View = view.findViewById(R.id.btn_share_linkedin)
    var btnOther: View = view.findViewById(R.id.btn_share_other)
}
