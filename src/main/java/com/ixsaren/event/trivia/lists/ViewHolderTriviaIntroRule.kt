/*
 * Keeps the rule number and rule text views, found once by id, for reuse each time the row is
 * bound.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderTriviaIntroRule(v: View): RecyclerView.ViewHolder(v) {
    val tvRuleNum: TextView = v.findViewById(R.id.tv_rule_num)
    val tvRuleText: TextView = v.findViewById(R.id.tv_rule_text)
}
