/*
 * Holds the views of the gamification row in a session RecyclerView list, each looked up by id
 * once when the holder is created. The row combines a header with a trophy icon, progress text
 * with a ProgressBar, two action buttons, and a second prize-rules link at the bottom. The item
 * layout must define all eleven ids, or construction fails at the first one that is missing.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderSessionListGamification(v: View) : RecyclerView.ViewHolder(v) {
    val tvPrizeRules: TextView = v.findViewById(R.id.tv_prize_rules)
    val tvGamificationText: TextView = v.findViewById(R.id.tv_gamification_text)
    val llMyProgress: LinearLayout = v.findViewById(R.id.ll_my_progress)
    val tvMyCompleted: TextView = v.findViewById(R.id.tv_my_completed)
    val progressBar: ProgressBar = v.findViewById(R.id.progress_bar)
    val llButtons: LinearLayout = v.findViewById(R.id.ll_buttons)
    val btnViewWinners: IxsarenButton = v.findViewById(R.id.btn_view_winners)
    val btnShare: IxsarenButton = v.findViewById(R.id.btn_share)
    val rlHeaderRow: RelativeLayout = v.findViewById(R.id.rl_header_row)
    val ivTrophy: ImageView = v.findViewById(R.id.iv_trophy)
    val tvViewPrizeRulesBottom: TextView = v.findViewById(R.id.tv_prize_rules_bottom)
}
