/*
 * Renders the trivia rankings screen as a RecyclerView list built from a caller-supplied list of
 * TriviaRankingsAdapterItem. Each item's Type value doubles as its view type: onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in only the rankings-banner and ranking
 * rows, leaving the other types as static layouts. Share clicks go to the Handler, and eventID is
 * passed through to profile image loading. The adapter only reads the list and has no method to
 * replace it, so list changes come from the caller.
 */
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

class TriviaRankingsAdapter(
    private val context: Context,
    private val items: List<TriviaRankingsAdapterItem>,
    private val handler: Handler,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback supplied by the owning screen; every visible share button calls it without saying
     * which row was tapped.
     */
    interface Handler {
        fun onShareBtnClicked()
    }

    /**
     * Created once from the constructor's context and reused for every inflated row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps viewType back through Type.fromValue; because getItemViewType returns type.value,
        // each Type maps back to itself. Only RankingsBanner and RankingItem get holder classes
        // with view references, while the other types use anonymous holders because nothing is
        // bound into them.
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

        // Dispatches on the same type used at creation, so each cast matches the holder class that
        // onCreateViewHolder built for that type.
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

    /**
     * A position at or past the end yields a fresh default item instead of throwing; with 4 items,
     * position 4 returns a RankingsBanner item with userRank 0 and hasUserParticipated false.
     */
    private fun getItem(position: Int): TriviaRankingsAdapterItem {
        return if (position >= items.size) TriviaRankingsAdapterItem() else items[position]
    }

    private fun initHolderRankingsBanner(holder: ViewHolderTriviaRankingsBanner, position: Int) {
        val item = getItem(position)
        // A nonzero rank takes precedence over the participation flag: userRank 2 with
        // hasUserParticipated false still shows the ordinal banner from
        // NumberUtil.toOrdinalString(2). Only when userRank is 0 does the flag choose between the
        // thanks and check-back messages.
        if (item.userRank != 0) {
            holder.tvBannerText.text = context.getString(R.string.trivia_ordinalPlace_banner, NumberUtil.toOrdinalString(item.userRank))
        } else if (item.hasUserParticipated) {
            holder.tvBannerText.text = context.getString(R.string.trivia_thanksForParticipating)
        } else {
            holder.tvBannerText.text = context.getString(R.string.trivia_checkBackLater)
        }
    }

    private fun initHolderRankingItem(holder: ViewHolderTriviaRankingsRankingItem, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.triviaRankingItem.name
        // The numeric submitTs is passed as a string and formatted with this fixed pattern in the
        // item's timeZoneId.
        holder.tvSubmissionTime.text = ParsingUtil.getDateTimeStringWithTimezone(item.triviaRankingItem.submitTs.toString(),
            "MMM d, yyyy, h:mm a", item.timeZoneId)
        holder.tvCorrectCount.text = context.getString(R.string.trivia_scoreRatio, item.triviaRankingItem.scoreString)

        // Profile picture
        UIUtil.setProfileImageView(context, item.triviaRankingItem.pic, holder.ivProfilePic, eventID)

        // Rank & rank icon
        if (item.triviaRankingItem.rank in 1..3) {
            // Ranks 1 to 3 show a trophy image instead of the text rank; any other value,
            // including 0 or a negative, takes the text branch.
            holder.tvRank.visibility = View.GONE
            holder.ivRank.visibility = View.VISIBLE
            when(item.triviaRankingItem.rank) {
                1 -> holder.ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_1st))
                2 -> holder.ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_2nd))
                3 -> holder.ivRank.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_trophy_3rd))
            }
        } else {
            // Both views' visibility is set on every bind because a recycled holder may still show
            // a previous row's trophy.
            holder.tvRank.text = context.getString(R.string.generic_hashPrependedNumber, item.triviaRankingItem.rank)
            holder.tvRank.visibility = View.VISIBLE
            holder.ivRank.visibility = View.GONE
        }

        // If player is local user
        if (item.triviaRankingItem.isMyself) {
            // For the local user's row, the congrats area is shown. Once a winner is selected, the
            // row gets 16dp top and bottom padding on white; before that, it gets 12dp top and 8dp
            // bottom on the info_99 color. Left and right padding keep their current values.
            holder.llCongrats.visibility = View.VISIBLE
            if (item.isWinnerSelected) {
                holder.llInfo.setPadding(holder.llInfo.paddingLeft, UIUtil.dpToPixel(context, 16),
                    holder.llInfo.paddingRight, UIUtil.dpToPixel(context, 16))
                holder.rlRoot.background = AppCompatResources.getDrawable(context, R.color.white)
            } else {
                holder.llInfo.setPadding(holder.llInfo.paddingLeft, UIUtil.dpToPixel(context, 12),
                    holder.llInfo.paddingRight, UIUtil.dpToPixel(context, 8))
                holder.rlRoot.background = AppCompatResources.getDrawable(context, R.color.info_99)
            }
        }
        else {
            // Hiding the congrats area and resetting the background to white clears any highlight
            // a recycled holder kept from the local user's row; padding is 16/16dp after winner
            // selection, otherwise 12/12dp.
            holder.llCongrats.visibility = View.GONE
            holder.rlRoot.background = AppCompatResources.getDrawable(context, R.color.white)
            if (item.isWinnerSelected) {
                holder.llInfo.setPadding(holder.llInfo.paddingLeft, UIUtil.dpToPixel(context, 16),
                    holder.llInfo.paddingRight, UIUtil.dpToPixel(context, 16))
            } else {
                holder.llInfo.setPadding(holder.llInfo.paddingLeft, UIUtil.dpToPixel(context, 12),
                    holder.llInfo.paddingRight, UIUtil.dpToPixel(context, 12))
            }
        }

        // Share button
        if (!(item.triviaRankingItem.scoreString.startsWith("0/"))) {
            // The share button shows unless scoreString begins with "0/": "0/5" hides it, while
            // "3/5" and "10/10" show it.
            holder.btnShare.visibility = View.VISIBLE
            holder.btnShare.setOnClickListener { handler.onShareBtnClicked() }
        } else {
            holder.btnShare.visibility = View.GONE
        }
    }
}
