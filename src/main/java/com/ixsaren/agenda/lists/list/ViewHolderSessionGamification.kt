/*
 * Holds the gamification views of a session layout, each found by id once when the object is
 * constructed. Unlike the other holders here, it does not extend RecyclerView.ViewHolder, so the
 * caller has to keep the instance alongside the view it was built from.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderSessionGamification(v: View) {
    /**
     * Every property is val, so each reference stays bound to the view that was passed in.
     */
    val llGamification: LinearLayout = v.findViewById(R.id.ll_gamification)
    val tvGamificationText: TextView = v.findViewById(R.id.tv_gamification_text)
    val llMyProgress: LinearLayout = v.findViewById(R.id.ll_my_progress)
    val tvMyCompleted: TextView = v.findViewById(R.id.tv_my_completed)
    val tvPrizeRules: TextView = v.findViewById(R.id.tv_prize_rules)
    val llViewWinners: LinearLayout = v.findViewById(R.id.ll_view_winners)
    val tvViewWinners: TextView = v.findViewById(R.id.tv_view_winners)
    val btnViewWinners: IxsarenButton = v.findViewById(R.id.btn_view_winners)
    val btnShareWinnersSelected: IxsarenButton = v.findViewById(R.id.btn_share_winners_selected)
    val btnShareWinnersNotSelected: IxsarenButton =
        v.findViewById(R.id.btn_share_winners_not_selected)
}
