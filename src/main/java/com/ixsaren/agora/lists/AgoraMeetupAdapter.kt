/*
 * Shows video-call participants as list cells, all of one cell type. onCreateViewHolder inflates
 * the video cell layout for each holder. onBindViewHolder resolves the position through
 * getItemViewType and getItem, then calls initHolderVideoCell. That method first moves the
 * participant's SurfaceView into the cell's FrameLayout, then sets the mask, avatar, mute
 * indicator and name from the item. The item list and event ID are fixed at construction, and the
 * inflater is created once in init.
 */
package com.ixsaren.agora.lists

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

class AgoraMeetupAdapter(
    private val mContext: Context,
    private val mItems: List<AgoraMeetupAdapterItem>,
    private val mEventID: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned in the init block from mContext, so it is ready before RecyclerView asks for any
     * holder.
     */
    private val mInflater: LayoutInflater
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // fromValue maps every view type to VideoCell, so each holder inflates the same layout;
        // passing false for attachToRoot leaves attaching the view to RecyclerView.
        return when (AgoraMeetupAdapterItem.Type.fromValue(viewType)) {
            AgoraMeetupAdapterItem.Type.VideoCell -> {
                val view: View = mInflater.inflate(
                    R.layout.agora_meetup_video_cell_item,
                    viewGroup, false
                )
                ViewHolderAgoraMeetupVideoCell(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // ViewHolderAgoraMeetupVideoCell.
        when (AgoraMeetupAdapterItem.Type.fromValue(getItemViewType(position))) {
            AgoraMeetupAdapterItem.Type.VideoCell -> initHolderVideoCell(
                viewHolder as ViewHolderAgoraMeetupVideoCell,
                position
            )
        }
    }

    private fun getItem(position: Int): AgoraMeetupAdapterItem {
        // A position past the end yields a blank default item instead of throwing; for example,
        // with 3 items, position 3 returns an empty VideoCell item.
        return if (position >= mItems.size) {
            AgoraMeetupAdapterItem()
        } else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderVideoCell(
        holder: ViewHolderAgoraMeetupVideoCell,
        position: Int,
    ) {
        // The surface view is bound before the mask is updated, and both read the same item.
        val item = getItem(position)
        bindSurfaceViewToFrameLayout(holder, item)
        updateMaskLayout(holder, item)
    }

    private fun bindSurfaceViewToFrameLayout(
        holder: ViewHolderAgoraMeetupVideoCell, item: AgoraMeetupAdapterItem,
    ) {
        // Cleared on every bind so a recycled holder drops the previous participant's video; if
        // this item has no surface view, the frame stays empty.
        holder.videoFrameLayout.removeAllViews()
        val surfaceView = item.userVideoInfo.mSurfaceView ?: return
        // A surface view can only have one parent, so detach it from any previous cell first
        if (surfaceView.parent != null) {
            (surfaceView.parent as ViewGroup).removeView(surfaceView)
        }
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Index 0 puts the video beneath any later children, and after removeAllViews it is the
        // only child.
        holder.videoFrameLayout.addView(surfaceView, 0, params)
    }

    private fun updateMaskLayout(
        holder: ViewHolderAgoraMeetupVideoCell, item: AgoraMeetupAdapterItem,
    ) {
        val userName = item.participant.name
        val pic = item.participant.pic
        val isAudioMuted = item.userVideoInfo.mIsAudioMuted
        // When video is off, the avatar is shown over a tinted mask; otherwise both are hidden or
        // cleared, so a recycled cell never keeps stale state.
        if (item.userVideoInfo.mIsVideoTurnedOff) {
            holder.avatar.visibility = View.VISIBLE
            holder.maskView.setBackgroundColor(mContext.resources.getColor(R.color.on_surface_50, null))

            // Loads and sets round user avatar
            val avatarImageViewConfig: UIUtil.ImageViewConfig = UIUtil.ImageViewConfig()
            avatarImageViewConfig.withCircleTransform = true
            avatarImageViewConfig.centerConfig = UIUtil.ImageViewConfig.CenterConfig.CENTER_INSIDE
            // The avatar is requested at 360 by 360 with a circle transform, and the default
            // profile drawable is passed as the fallback image.
            avatarImageViewConfig.width = 360
            avatarImageViewConfig.height = 360
            UIUtil.setImageView(
                mContext, pic, R.drawable.ic_profile_action_bar_default, holder.avatar,
                avatarImageViewConfig, mEventID
            )
        } else {
            holder.avatar.visibility = View.GONE
            holder.maskView.setBackgroundColor(Color.TRANSPARENT)
        }
        // The indicator only ever shows the muted microphone; when unmuted it is hidden rather
        // than swapped.
        if (isAudioMuted) {
            holder.indicator.visibility = View.VISIBLE
            holder.indicator.setImageResource(R.drawable.muted_microphone)
        } else {
            holder.indicator.visibility = View.GONE
        }
        // An empty name hides the label and returns early; otherwise the text is set and the label
        // made visible again, undoing a hide left by a previous bind.
        if (userName.isEmpty()) {
            holder.userName.visibility = View.GONE
            return
        }
        holder.userName.setText(userName)
        holder.userName.visibility = View.VISIBLE
    }

    init {
        mInflater = LayoutInflater.from(mContext)
    }
}
