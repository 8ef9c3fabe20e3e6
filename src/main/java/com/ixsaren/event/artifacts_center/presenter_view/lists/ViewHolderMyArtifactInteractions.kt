/*
 * Stores eleven views of one RecyclerView row, all looked up once in the constructor, for an
 * adapter to bind. Any id missing from the layout makes construction throw, because each property
 * is non-null.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenNotificationBadge

class ViewHolderMyArtifactInteractions(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The views come in triples: a LinearLayout container, an ImageView and a TextView. The holder
     * only stores them.
     */
    var llVisits: LinearLayout = view.findViewById(R.id.ll_visits)
    var ivVisits: ImageView = view.findViewById(R.id.iv_visits)
    var tvVisits: TextView = view.findViewById(R.id.tv_visits)
    var llLikes: LinearLayout = view.findViewById(R.id.ll_likes)
    var ivLikes: ImageView = view.findViewById(R.id.iv_likes)
    var tvLikes: TextView = view.findViewById(R.id.tv_likes)
    var llChat: LinearLayout = view.findViewById(R.id.ll_chat)
    var ivChat: ImageView = view.findViewById(R.id.iv_chat)
    var tvChat: TextView = view.findViewById(R.id.tv_chat)
    /**
     * findViewById casts its result to the declared type, so a layout element of another class
     * under this id fails at construction with a ClassCastException.
     */
    var notifChat: IxsarenNotificationBadge = view.findViewById(R.id.chat_notif)
    var notifLike: IxsarenNotificationBadge = view.findViewById(R.id.like_notif)

}
