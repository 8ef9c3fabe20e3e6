/*
 * Caches the child views of one workshop campaign row, looked up by id once when the holder is
 * created, so binding code can set them without searching again.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderAcademyWorkshopCampaign(view: View): RecyclerView.ViewHolder(view) {

    /**
     * Each id must exist in the inflated layout, because a null from findViewById fails these
     * non-null properties at construction.
     */
    var viewLastItemPadding: View = view.findViewById(R.id.viewLastItemPadding)
    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName: TextView = view.findViewById(R.id.tvUserName)
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvSharedText: TextView = view.findViewById(R.id.message_tv)
    var tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    var button: IxsarenButton = view.findViewById(R.id.message_button)
}
