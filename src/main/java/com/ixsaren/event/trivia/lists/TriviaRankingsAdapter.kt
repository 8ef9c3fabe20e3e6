package com.ixsaren.event.trivia.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.ixsaren.event.R
import com.ixsaren.event.trivia.lists.TriviaRankingsAdapterItem.Type
import com.ixsaren.util.NumberUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Renders trivia rankings rows from a fixed list of items; eventID is passed through to profile
 * image loading.
 */
class TriviaRankingsAdapter(
    private val context: Context,
    private val items: List<TriviaRankingsAdapterItem>,
    private val handler: Handler,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives taps on the share button of ranking rows.
     */
    interface Handler {
        fun onShareBtnClicked()
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type inflates its own layout; only the banner and ranking rows get holders
        // with bound fields, and the others are static.
        return when (Type.fromValue(viewType)) {
            Type.RankingsBanner -> {
                val view: View = inflater.inflate(R.layout.item_trivia_rankings_banner, parent, false)
                ViewHolderTriviaRankingsBanner(view)
            }
            Type.WinnersBanner -> {
                val view: View = inflater.inflate(R.layout.item_trivia_rankings_winners_banner, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            Type.Header -> {
                val view: View = inflater.inflate(R.layout.item_trivia_rankings_header, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            Type.RankingItem -> {
                val view: View = inflater.inflate(R.layout.item_trivia_rankings_rankingitem, parent, false)
                ViewHolderTriviaRankingsRankingItem(view)
            }
            Type.Separator -> {
                val view: View = inflater.inflate(R.layout.item_trivia_rankings_separator, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
            Type.EmptyState -> {
                val view: View = inflater.inflate(R.layout.item_trivia_rankings_empty_state, parent, false)
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is read back from the item at this position, so each cast below matches the
        // holder built for the same type in onCreateViewHolder.
        when (Type.fromValue(getItemViewType(position))) {
            Type.RankingsBanner -> initHolderRankingsBanner(holder as ViewHolderTriviaRankingsBanner, position)
            Type.WinnersBanner -> {}
            Type.Header -> {}
            Type.RankingItem -> initHolderRankingItem(holder as ViewHolderTriviaRankingsRankingItem, position)
            Type.Separator -> {}
            Type.EmptyState -> {}
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    private fun getItem(position: Int): TriviaRankingsAdapterItem {
        // Positions past the end get a fresh default item, whose type is RankingsBanner, instead
        // of throwing.
        return if (position >= items.size) TriviaRankingsAdapterItem() else items[position]
    }

    private fun initHolderRankingsBanner(holder: ViewHolderTriviaRankingsBanner, position: Int) {
        val item = getItem(position)
        // A non-zero rank takes priority over the participation flag; rank 0 means no rank, so the
        // message falls back to thanks or check back later.
        if (item.userRank != 0) {
            holder.getTvBannerText().text = context.getString(R.string.trivia_ordinalPlace_banner, NumberUtil.toOrdinalString(item.userRank))
        } else if (item.hasUserParticipated) {
            holder.getTvBannerText().text = context.getString(R.string.trivia_thanksForParticipating)
        } else {
            holder.getTvBannerText().text = context.getString(R.string.trivia_checkBackLater)
        }
    }

    private fun initHolderRankingItem(holder: ViewHolderTriviaRankingsRankingItem, position: Int) {
        val item = getItem(position)
        holder.getTvName().text = item.triviaRankingItem.name
        holder.getTvSubmissionTime().text = ParsingUtil.getDateTimeStringWithTimezone(item.triviaRankingItem.submitTs.toString(),
            "MMM d, YYYY, h:mm a", item.timeZoneId)
        holder.getTvCorrectCount().text = context.getString(R.string.trivia_scoreRatio, item.triviaRankingItem.scoreString)

        // Profile picture
        UIUtil.setProfileImageView(context, item.triviaRankingItem.pic, holder.getIvProfilePic(), eventID)

        // Rank & rank icon
        if (item.triviaRankingItem.rank in 1..3) {
            holder.getTvRank().visibility = View.GONE
            holder.getIvRank().visibility = View.VISIBLE
            // Only ranks 1 to 3 reach here, so every branch sets a trophy drawable.
            when(item.triviaRankingItem.rank) {
                1 -> holder.getIvRank().setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_1st))
                2 -> holder.getIvRank().setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_2nd))
                3 -> holder.getIvRank().setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_3rd))
            }
        } else {
            // Ranks outside 1..3, including 0 or negatives, are shown as text instead of a trophy
            // icon.
            holder.getTvRank().text = context.getString(R.string.generic_hashPrependedNumber, item.triviaRankingItem.rank)
            holder.getTvRank().visibility = View.VISIBLE
            holder.getIvRank().visibility = View.GONE
        }

        // If player is local user
        if (item.triviaRankingItem.isMyself) {
            holder.getLlCongrats().visibility = View.VISIBLE
            // Once a winner is selected the local user's row uses the same white background and
            // 16dp padding as other rows, and only the congrats view still marks it.
            if (item.isWinnerSelected) {
                holder.getLlInfo().setPadding(holder.getLlInfo().paddingLeft, UIUtil.dpToPixel(context, 16),
                    holder.getLlInfo().paddingRight, UIUtil.dpToPixel(context, 16))
                holder.getRlRoot().background = AppCompatResources.getDrawable(context, R.color.white)
            } else {
                // The bottom padding is 8dp here against 12dp for other players, presumably
                // leaving room for the visible congrats view.
                holder.getLlInfo().setPadding(holder.getLlInfo().paddingLeft, UIUtil.dpToPixel(context, 12),
                    holder.getLlInfo().paddingRight, UIUtil.dpToPixel(context, 8))
                holder.getRlRoot().background = AppCompatResources.getDrawable(context, R.color.info_99)
            }
        }
        else {
            holder.getLlCongrats().visibility = View.GONE
            holder.getRlRoot().background = AppCompatResources.getDrawable(context, R.color.white)
            if (item.isWinnerSelected) {
                holder.getLlInfo().setPadding(holder.getLlInfo().paddingLeft, UIUtil.dpToPixel(context, 16),
                    holder.getLlInfo().paddingRight, UIUtil.dpToPixel(context, 16))
            } else {
                holder.getLlInfo().setPadding(holder.getLlInfo().paddingLeft, UIUtil.dpToPixel(context, 12),
                    holder.getLlInfo().paddingRight, UIUtil.dpToPixel(context, 12))
            }
        }

        // Share button
        if (!(item.triviaRankingItem.scoreString.startsWith("0/"))) {
            holder.getBtnShare().visibility = View.VISIBLE
            holder.getBtnShare().setOnClickListener { handler.onShareBtnClicked() }
        } else {
            holder.getBtnShare().visibility = View.GONE
        }
    }
}
