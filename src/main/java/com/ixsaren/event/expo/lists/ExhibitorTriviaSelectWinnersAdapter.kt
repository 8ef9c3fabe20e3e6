/*
 * Renders a trivia ranking as a header with the player count, then one row per ranked player with
 * a select toggle icon. getItemViewType, onCreateViewHolder and onBindViewHolder all route through
 * the same Type mapping, so each holder cast matches its position. Selection is read from the
 * items and never changed here. Taps go to the InteractionHandler, and the icon only changes when
 * items with a new isSelected value are bound.
 */
package com.ixsaren.event.expo.lists

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemExhibitorTriviaSelectWinnersHeaderBinding
import com.ixsaren.event.databinding.ItemExhibitorTriviaSelectWinnersRankingItemBinding
import com.ixsaren.event.trivia.models.TriviaRankingItem
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil

class ExhibitorTriviaSelectWinnersAdapter(val context: Context, val eventId: String, val handler: InteractionHandler): IxsarenRecyclerViewAdapter(context) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 maps to HEADER, so an unknown value gets a header holder.
        return when(ExhibitorTriviaSelectWinnersAdapterItem.Type.fromValue(itemViewType)) {
            ExhibitorTriviaSelectWinnersAdapterItem.Type.HEADER ->
                ViewHolderExhibitorTriviaSelectWinnersHeader(ItemExhibitorTriviaSelectWinnersHeaderBinding.inflate(inflater, viewGroup, false))
            ExhibitorTriviaSelectWinnersAdapterItem.Type.RANKING_ITEM ->
                ViewHolderExhibitorTriviaSelectWinnersRankingItem(ItemExhibitorTriviaSelectWinnersRankingItemBinding.inflate(inflater, viewGroup, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(ExhibitorTriviaSelectWinnersAdapterItem.Type.fromValue(getItemViewType(position))) {
            ExhibitorTriviaSelectWinnersAdapterItem.Type.HEADER ->
                initHolderHeader(holder as ViewHolderExhibitorTriviaSelectWinnersHeader, position)
            ExhibitorTriviaSelectWinnersAdapterItem.Type.RANKING_ITEM ->
                initHolderRankingItem(holder as ViewHolderExhibitorTriviaSelectWinnersRankingItem, position)
        }
    }

    private fun initHolderHeader(holder: ViewHolderExhibitorTriviaSelectWinnersHeader, position: Int) {
        val item = getItem(position)

        // The count both picks the plural form and fills the format argument, so 1 gives the
        // singular text and 12 gives the plural text with 12 in it.
        holder.binding.tvPlayersCount.text = context.resources.getQuantityString(R.plurals.generic_nPlayers, item.playersCount, item.playersCount)
    }

    private fun initHolderRankingItem(holder: ViewHolderExhibitorTriviaSelectWinnersRankingItem, position: Int) {
        val item = getItem(position)

        // Set rank
        holder.binding.tvRank.text = context.getString(R.string.generic_hashPrependedNumber, item.rankingItem.rank)

        // Set profile image
        UIUtil.setProfileImageView(context, item.rankingItem.pic, holder.binding.ivProfilePic, eventId)

        // Set name
        holder.binding.tvName.text = item.rankingItem.name

        // Score
        holder.binding.tvScore.text = context.getString(R.string.trivia_scoreRatio, item.rankingItem.scoreString)

        // Select button
        if (item.isSelected) {
            holder.binding.btnSelect.icon = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_ixsaren_square_check, null)
        } else {
            holder.binding.btnSelect.icon = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_ixsaren_square, null)
        }
        // The listener is reset on every bind so a recycled holder reports the item it now shows.
        holder.binding.btnSelect.setOnClickListener {
            handler.onSelectButtonClicked(item.rankingItem)
        }
        // The button's container and the whole row forward to the button, so all three taps end in
        // one handler call.
        holder.binding.llBtnSelect.setOnClickListener {
            holder.binding.btnSelect.performClick()
        }
        holder.binding.llRoot.setOnClickListener {
            holder.binding.btnSelect.performClick()
        }
    }

    private fun getItem(position: Int): ExhibitorTriviaSelectWinnersAdapterItem {
        // Past the end, a default item is returned instead of indexing out of range; it is a
        // HEADER with a player count of 0.
        if (position >= itemCount) {
            return ExhibitorTriviaSelectWinnersAdapterItem()
        }
        return currentList[position] as ExhibitorTriviaSelectWinnersAdapterItem
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    interface InteractionHandler {
        fun onSelectButtonClicked(rankingItem: TriviaRankingItem)
    }
}
