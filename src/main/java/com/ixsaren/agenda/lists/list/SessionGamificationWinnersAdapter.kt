/*
 * Renders a RecyclerView list of header rows and winner rows for session gamification winners,
 * each backed by a SessionGamificationWinnersAdapterItem. getItemViewType turns an item's Type
 * into an int, and onCreateViewHolder and onBindViewHolder map it back with Type.fromValue to pick
 * the layout and the bind method, so all three must agree on the same value for each type. Winner
 * rows read their text from the item's winner map by string key, with a default when a key is
 * missing, and forward row and congrats taps to the InteractionHandler. The congrats area is drawn
 * from the item's isUpdating flag and the map's congratulated value; the adapter only reads these
 * and never sets them.
 */
package com.ixsaren.agenda.lists.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * The adapter never changes the items list, but it reads each item's fields afresh on every bind,
 * so a change to isUpdating or winner appears only after that row is rebound.
 */
internal class SessionGamificationWinnersAdapter(private val mContext:Context,
                                                 private val mItems: List<SessionGamificationWinnersAdapterItem>,
                                                 private val mHandler: InteractionHandler,
                                                 private val eventID:String):
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(){
    private val mInflater = LayoutInflater.from(mContext)

    //region Create View Holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // fromValue maps any unknown int to HEADER, so an unexpected view type gets a header
        // holder rather than failing.
        return when (SessionGamificationWinnersAdapterItem.Type.fromValue(viewType)) {
            SessionGamificationWinnersAdapterItem.Type.HEADER -> {
                val rootView = mInflater.inflate(R.layout.gamification_winners_header_item, parent, false)
                ViewHolderGamificationWinnerHeaderItem(rootView)
            }
            SessionGamificationWinnersAdapterItem.Type.WINNER -> {
                val rootView = mInflater.inflate(R.layout.gamification_winner_item, parent, false)
                ViewHolderGamificationWinnerItem(rootView)
            }
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val item = SessionGamificationWinnersAdapterItem.Type.fromValue(
            getItemViewType(position)
        )

        when (item) {
            SessionGamificationWinnersAdapterItem.Type.HEADER ->
                initHolderHeader(holder as ViewHolderGamificationWinnerHeaderItem, position)
            SessionGamificationWinnersAdapterItem.Type.WINNER ->
                initHolderWinner(holder as ViewHolderGamificationWinnerItem,position)
        }
    }

    //endregion

    //region Init Holder
    private fun initHolderHeader(holder: ViewHolderGamificationWinnerHeaderItem, position: Int) {
        val item = getItem(position)
        // Update Views
        holder.tvText.text = item.headerText
    }

    /**
     * The lint warning is suppressed because the congrats count is wrapped in literal parentheses,
     * so a num_congrats of 3 shows as "(3)" and a missing key shows as "(0)".
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderWinner(holder: ViewHolderGamificationWinnerItem, position: Int) {
        val item = getItem(position)
        val winner = item.winner

        // Init Views
        // ║ Winner Pic ║
        UIUtil.setProfileImageView(mContext, ParsingUtil.safeGetStr(winner, "pic",""), holder.ivImage, eventID)

        // ║ Winner Info ║
        holder.tvName.text = ParsingUtil.safeGetStr(winner, "name", "")
        holder.tvAff.text = ParsingUtil.safeGetStr(winner, "aff", "")
        holder.tvTitle.text = ParsingUtil.safeGetStr(winner, "title", "")

        // ║ Congrats ║
        holder.tvCongrats.text = "(" + ParsingUtil.safeGetStr(winner, "num_congrats", "0") + ")"
        // Init Views
        val congratulated = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(winner, "congratulated", "no"))
        // There are three states: already congratulated shows a dimmed icon with no click, a
        // pending update shows only the progress bar, and otherwise the icon is tappable. Each
        // branch sets every view and listener because holders are recycled and would otherwise
        // keep the last row's state.
        if(congratulated){
            holder.congratsProgressBar.visibility = View.GONE
            holder.ivCongrats.visibility = View.VISIBLE
            holder.ivCongrats.alpha = 0.5f
            holder.llCongrats.setOnClickListener(null)
        } else {
            // is being updated
            if(item.isUpdating){
                holder.congratsProgressBar.visibility = View.VISIBLE
                holder.ivCongrats.visibility = View.GONE
                holder.ivCongrats.alpha = 1.0f
                holder.llCongrats.setOnClickListener(null)
            }
            else {
                holder.congratsProgressBar.visibility = View.GONE
                holder.ivCongrats.visibility = View.VISIBLE
                holder.ivCongrats.alpha = 1.0f
                holder.llCongrats.setOnClickListener { mHandler.onCongratsClicked(item) }
            }
        }

        // The whole row reports a winner tap in every state, including while its congrats update
        // is pending.
        holder.llRoot.setOnClickListener { mHandler.onWinnerClicked(item) }
    }
    //endregion

    override fun getItemCount() = mItems.size

    override fun getItemViewType(position: Int) = getItem(position).type.value

    /**
     * A position at or past the end returns a fresh default item, which is a HEADER with empty
     * text, so binding a stale position shows an empty header instead of throwing.
     */
    private fun getItem(position: Int): SessionGamificationWinnersAdapterItem {
        if (position >= mItems.size) {
            return SessionGamificationWinnersAdapterItem()
        }
        return mItems[position]
    }


    //region Interaction Handler
    interface InteractionHandler{
        fun onCongratsClicked(item: SessionGamificationWinnersAdapterItem)
        fun onWinnerClicked(item: SessionGamificationWinnersAdapterItem)
    }
    //endregion
}
