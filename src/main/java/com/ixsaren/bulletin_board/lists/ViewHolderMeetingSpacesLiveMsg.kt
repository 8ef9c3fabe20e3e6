/*
 * Caches the views of one live meeting-spaces message row so a RecyclerView adapter can bind text,
 * image, timestamp and button without repeating lookups. Each findViewById call runs once, when
 * the holder is created from its inflated row view.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderMeetingSpacesLiveMsg constructor(view: View): RecyclerView.ViewHolder(view) {
    var ivProfilePic: ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName: TextView = view.findViewById(R.id.tvUserName)
    var tvText: TextView = view.findViewById(R.id.tv_meeting_spaces_live_text)
    val ivImage: ImageView = view.findViewById(R.id.iv_meeting_spaces_live_img)
    var tvTimeStamp: TextView = view.findViewById(R.id.tvTimeStamp)
    var button: IxsarenButton = view.findViewById(R.id.btn_grabASpace)
}
