/*
 * Caches every view of one winner row: the image, name, title, tv_aff text and congrats views.
 * Lookups happen once in init, so a recycled row reuses these references when it is rebound.
 */
package com.ixsaren.agenda.lists.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderGamificationWinnerItem(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * These vals have no initializer, so Kotlin requires init to assign each exactly once; any new
     * field must be set there too.
     */
    val llRoot: LinearLayout
    val ivImage: ImageView
    val tvName: TextView
    val tvTitle: TextView
    val tvAff: TextView
    val llCongrats: LinearLayout
    val ivCongrats: ImageView
    val congratsProgressBar: ProgressBar
    val tvCongrats: TextView

    init {
        llRoot = v.findViewById(R.id.ll_root)
        ivImage = v.findViewById(R.id.iv_image)
        tvName = v.findViewById(R.id.tv_name)
        tvTitle = v.findViewById(R.id.tv_title)
        tvAff = v.findViewById(R.id.tv_aff)
        llCongrats = v.findViewById(R.id.ll_congrats)
        ivCongrats = v.findViewById(R.id.iv_congrats)
        congratsProgressBar = v.findViewById(R.id.congrats_progress_bar)
        tvCongrats = v.findViewById(R.id.tv_congrats)
    }
}
