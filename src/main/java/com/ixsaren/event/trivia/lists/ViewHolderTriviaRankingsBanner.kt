/*
 * Keeps the banner row's text view, found by id a single time when the holder is made.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaRankingsBanner(v: View) : RecyclerView.ViewHolder(v) {
    val tvBannerText: TextView = v.findViewById<TextView>(R.id.tv_banner_text)
}
