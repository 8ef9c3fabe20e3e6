/*
 * Keeps the results row's score, same-score and rank text views plus its share button, all looked
 * up by id when the holder is created and reused on every bind.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderTriviaResultYourResults(v: View) : RecyclerView.ViewHolder(v) {
    val tvScore: TextView = v.findViewById<TextView>(R.id.tv_score)
    val tvSameScore: TextView = v.findViewById<TextView>(R.id.tv_same_score)
    val tvRank: TextView = v.findViewById<TextView>(R.id.tv_rank)
    val btnShare: IxsarenButton = v.findViewById<IxsarenButton>(R.id.btn_share)
}
