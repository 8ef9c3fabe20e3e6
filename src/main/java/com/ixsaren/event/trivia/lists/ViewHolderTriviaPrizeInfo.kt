/*
 * Holds one prize row's text view and image view, each found by id once so the list adapter can
 * fill them on every bind.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaPrizeInfo(v: View) : RecyclerView.ViewHolder(v) {
    val tvPrizeContent: TextView = v.findViewById<TextView>(R.id.tv_prize_content)
    val ivPrize: ImageView = v.findViewById<ImageView>(R.id.iv_prize)
}
