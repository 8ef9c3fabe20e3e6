/*
 * Caches the views of one showcase preview card: the video preview and exhibitor images, the
 * title, a live stream indicator, three counter text views and two buttons. Every reference is
 * found once in the constructor, so binding code can reuse it each time the card is recycled.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Preview card for a showcase item. Both buttons are IxsarenButton, so the button ids in the layout
 * must refer to that type.
 */
@StabilityInferred(parameters = 0)
class ViewHolderShowcasePreview(view: View) : RecyclerView.ViewHolder(view) {

    var root: View
    var ivVideoPreview: ImageView
    var ivExhibitor: ImageView
    var tvTitle: TextView
    var tvLiveStreamIndicator: TextView
    var tvEye: TextView
    var tvLike: TextView
    var tvRsvp: TextView
    var btnWatch: IxsarenButton
    var btnRsvp: IxsarenButton

    /**
     * Each field's declared type sets the class that its lookup returns, so a different view class
     * at any id throws ClassCastException here when the card is created.
     */
    init {
        root = view.findViewById(R.id.root)
        ivVideoPreview = view.findViewById(R.id.iv_video_preview)
        ivExhibitor = view.findViewById(R.id.ic_exhibitor)
        tvTitle = view.findViewById(R.id.tv_title)
        tvLiveStreamIndicator = view.findViewById(R.id.tv_livestream_indicator)
        tvEye = view.findViewById(R.id.tv_eye)
        tvLike = view.findViewById(R.id.tv_like)
        tvRsvp = view.findViewById(R.id.tv_rsvp)
        btnWatch = view.findViewById(R.id.btn_watch)
        btnRsvp = view.findViewById(R.id.btn_rsvp)
    }
}
