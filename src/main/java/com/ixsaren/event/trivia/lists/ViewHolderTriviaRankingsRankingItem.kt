/*
 * Holds every child view of one rankings entry, each found by id once at construction so that
 * rebinding reuses the same references. The root, info and congrats layouts sit beside the rank,
 * picture, name, time and count views and a share button, so the adapter can show, hide or restyle
 * parts of each row.
 */
package com.ixsaren.event.trivia.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

class ViewHolderTriviaRankingsRankingItem(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * If the layout lacks any of these ids, the null check on the non-null property throws when
     * the holder is created.
     */
    val rlRoot: RelativeLayout = v.findViewById<RelativeLayout>(R.id.rl_root)
    val llInfo: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_info)
    val ivRank: ImageView = v.findViewById<ImageView>(R.id.iv_rank)
    val tvRank: TextView = v.findViewById<TextView>(R.id.tv_rank)
    val ivProfilePic: ImageView = v.findViewById<ImageView>(R.id.iv_profile_pic)
    val tvName: TextView = v.findViewById<TextView>(R.id.tv_name)
    val tvSubmissionTime: TextView = v.findViewById<TextView>(R.id.tv_submission_time)
    val tvCorrectCount: TextView = v.findViewById<TextView>(R.id.tv_correct_count)
    val llCongrats: LinearLayout = v.findViewById<LinearLayout>(R.id.ll_congrats)
    val btnShare: IxsarenButton = v.findViewById<IxsarenButton>(R.id.share_btn)
}
