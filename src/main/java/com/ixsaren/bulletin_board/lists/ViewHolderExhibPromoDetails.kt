/*
 * Holds the views of an exhibitor promotion detail row, each resolved once by id when the holder
 * is created: exhibitor logo and name, claimed and remaining counts, promotion text and five image
 * slots.
 */
package com.ixsaren.bulletin_board.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderExhibPromoDetails(view: View) : RecyclerView.ViewHolder(view) {
    val exhibitorLogo : ImageView = view.findViewById(R.id.exhibitor_logo)
    val exhibitorName : TextView = view.findViewById(R.id.exhibitor_name)
    val nbClaimed : TextView = view.findViewById(R.id.nb_claimed)
    val nbLeft : TextView = view.findViewById(R.id.nb_left)
    val content : TextView = view.findViewById(R.id.promo_content)
    /**
     * The five image slots have no list, so a binder addresses each one by its own field.
     */
    val img_1 : ImageView = view.findViewById(R.id.promo_img_1)
    val img_2 : ImageView = view.findViewById(R.id.promo_img_2)
    val img_3 : ImageView = view.findViewById(R.id.promo_img_3)
    val img_4 : ImageView = view.findViewById(R.id.promo_img_4)
    val img_5 : ImageView = view.findViewById(R.id.promo_img_5)
}
