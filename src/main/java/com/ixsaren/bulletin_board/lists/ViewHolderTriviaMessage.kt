/*
 * Holds the views of a trivia message row: profile picture, user name, message text, time stamp, a
 * padding view and a button. These fields are var, so each can be reassigned after the lookups
 * made when the holder is built.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderTriviaMessage(view: View) : RecyclerView.ViewHolder(view){
    var ivProfilePic : ImageView = view.findViewById(R.id.ivProfilePic)
    var tvUserName : TextView = view.findViewById(R.id.tvUserName)
    var tvSharedText : TextView = view.findViewById(R.id.message_tv)
    var tvTimeStamp : TextView = view.findViewById(R.id.tvTimeStamp)
    var viewLastItemPadding: View = view.findViewById(R.id.viewLastItemPadding)
    /**
     * Must be a IxsarenButton in the layout, otherwise the typed lookup fails.
     */
    var button: IxsarenButton = view.findViewById(R.id.message_button)
}
