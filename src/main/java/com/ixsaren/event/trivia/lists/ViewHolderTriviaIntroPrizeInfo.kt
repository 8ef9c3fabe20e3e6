/*
 * Finds the prize text, prize image and disclaimer views once, when the holder is created, and
 * keeps them for reuse on every bind.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaIntroPrizeInfo(v: View): RecyclerView.ViewHolder(v) {
    val tvPrizeContent: TextView = v.findViewById(R.id.tv_prize_content)
    val ivPrize: ImageView = v.findViewById(R.id.iv_prize)
    val tvDisclaimer: TextView = v.findViewById(R.id.tv_disclaimer)
}
