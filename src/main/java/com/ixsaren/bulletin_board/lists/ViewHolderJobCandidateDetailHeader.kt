/*
 * Caches the picture, name text and two buttons of one header row, each found by id once at
 * construction; a layout missing any of these ids makes construction fail.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderJobCandidateDetailHeader(view: View) : RecyclerView.ViewHolder(view) {
    var ivPic: ImageView = view.findViewById(R.id.iv_pic)
    var tvName: TextView = view.findViewById(R.id.tv_name)
    var wbMessage: IxsarenButton = view.findViewById(R.id.wb_message)
    var wbViewResume: IxsarenButton = view.findViewById(R.id.wb_view_resume)
}
