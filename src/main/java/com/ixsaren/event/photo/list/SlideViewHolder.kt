/*
 * Looks up the slide tile's child views once per inflated view, so SlidePhotoAdapter can set them
 * on every bind without searching the layout again.
 */
package com.ixsaren.event.photo.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ui.SquareImageView
import com.ixsaren.ixsaren_ui.utils.UIUtil

class SlideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivSlide: SquareImageView = itemView.findViewById(R.id.iv_slide)
    val llLike: LinearLayout = itemView.findViewById(R.id.ll_like)
    val tvNum: TextView = itemView.findViewById(R.id.tv_num)
    val ivLike: ImageView = itemView.findViewById(R.id.iv_like)
    val pbLike: ProgressBar = itemView.findViewById(R.id.progress_bar)
    val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    val pbProcessing: ProgressBar = itemView.findViewById(R.id.pb_processing)

    init {
        // The like spinner is tinted white only once, at creation, because binding only toggles
        // its visibility.
        UIUtil.applyProgressBarTint(pbLike, R.color.white)
    }
}
