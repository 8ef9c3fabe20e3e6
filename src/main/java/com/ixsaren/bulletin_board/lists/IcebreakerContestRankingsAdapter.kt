/*
 * Builds the contest rankings list from typed items, where each item's Type decides the inflated
 * layout and what binding it gets. WantToWinBanner and Space rows use bare anonymous holders and
 * are never bound. WinnersSelectedBanner only wires its button. RankedAttendee rows fill in rank,
 * name, reaction count, picture and the congratulation area. Taps go to the host's
 * InteractionHandler along with the row's message id and, for sharing, its rank, while eventID is
 * only passed on to the profile image helper.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.bulletin_board.lists.IcebreakerContestRankingsAdapterItem.Type
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Adapter that provides the UI content for the list of ranked attendees in
 * the Icebreaker contest.
 */
class IcebreakerContestRankingsAdapter(
    val context: Context,
    private val handler: InteractionHandler,
    private val items: List<IcebreakerContestRankingsAdapterItem>,
    private val eventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Only the host acts on taps, and each ranked row passes its own msgID so the host knows which
     * icebreaker to open or share.
     */
    interface InteractionHandler {
        fun onViewWinnersBtnClicked()
        fun onViewIcebreakerBtnClicked(msgID: String)
        fun onShareMyIcebreakerBtnClicked(msgID: String, rank: Int)
    }

    /**
     * Each branch must return the holder class that onBindViewHolder casts to for that type. The
     * want-to-win banner and space rows hold no view references, so they get bare anonymous
     * holders.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type: Type = Type.fromValue(viewType)
        when (type) {
            Type.WantToWinBanner -> {
                val view: View = inflater.inflate(
                    R.layout.icebreaker_contest_rankings_item_want_to_win_banner,
                    viewGroup,
                    false
                )
                return object : RecyclerView.ViewHolder(view) {}
            }
            Type.WinnersSelectedBanner -> {
                val view: View = inflater.inflate(
                    R.layout.icebreaker_contest_rankings_item_winners_selected_banner,
                    viewGroup,
                    false
                )
                return ViewHolderIcebreakerContestWinnersSelectedBanner(view)
            }
            Type.RankedAttendee -> {
                val view: View = inflater.inflate(
                    R.layout.icebreaker_contest_rankings_item_ranked_attendee,
                    viewGroup,
                    false
                )
                return ViewHolderIcebreakerContestRankedAttendee(view)
            }
            Type.Space -> {
                val view: View = inflater.inflate(
                    R.layout.icebreaker_contest_rankings_item_space,
                    viewGroup,
                    false
                )
                return object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type: Type = Type.fromValue(getItemViewType(position))
        when (type) {
            // Static rows have nothing to bind, so the inflated layout is shown as it is.
            Type.WantToWinBanner -> { }
            Type.WinnersSelectedBanner -> initHolderWinnersSelectedBanner(holder as ViewHolderIcebreakerContestWinnersSelectedBanner)
            Type.RankedAttendee -> initHolderRankedAttendee(
                holder as ViewHolderIcebreakerContestRankedAttendee,
                position
            )
            Type.Space -> { }
        }
    }

    private fun getItem(position: Int): IcebreakerContestRankingsAdapterItem {
        // A position past the end returns a freshly constructed default item instead of throwing.
        return if (position >= items.size) {
            IcebreakerContestRankingsAdapterItem()
        } else items.get(position)
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun initHolderWinnersSelectedBanner(holder: ViewHolderIcebreakerContestWinnersSelectedBanner) {
        // The listener is reassigned on every bind, so a recycled holder never keeps an earlier
        // one.
        holder.viewWinnersBtn.setOnClickListener(View.OnClickListener {
            handler.onViewWinnersBtnClicked()
        })
    }

    /**
     * Each ranked attendee
     */
    private fun initHolderRankedAttendee(
        holder: ViewHolderIcebreakerContestRankedAttendee,
        position: Int
    ) {
        val item: IcebreakerContestRankingsAdapterItem = getItem(position)
        // The numbered text is always set, even for the top three, where it is then hidden in
        // favour of a trophy image.
        holder.tvRank.text = context.getString(R.string.generic_hashPrependedNumber, item.rank)
        holder.tvName.text = item.name

        // - Set "x reactions"
        holder.tvReactionsCount.text = String.format(
            context.resources.getQuantityString(
                R.plurals.icebreakerContest_reactionCount,
                item.numReactions
            ),
            item.numReactions
        )

        // - Set profile picture
        UIUtil.setProfileImageView(context, item.pic, holder.ivProfilePic, eventID)

        // - Set Rank
        when (item.rank) {
            // Ranks 1 to 3 show a trophy image instead of the number, and every other rank,
            // including 0 or negative values, shows the text. Both branches set both views'
            // visibility because holders are recycled.
            1, 2, 3 -> {
                holder.tvRank.visibility = GONE
                holder.ivRank.visibility = VISIBLE
                when (item.rank) {
                    1 -> holder.ivRank.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context, R.drawable.ic_trophy_1st
                        )
                    )
                    2 -> holder.ivRank.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context, R.drawable.ic_trophy_2nd
                        )
                    )
                    3 -> holder.ivRank.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context, R.drawable.ic_trophy_3rd
                        )
                    )
                }
            }
            else -> {
                holder.tvRank.visibility = VISIBLE
                holder.ivRank.visibility = GONE
            }
        }

        // - Set Congrats section
        if (item.isMyself) {
            holder.llCongrats.visibility = VISIBLE
            holder.llInfo.setPadding(
                holder.llInfo.getPaddingLeft(),
                UIUtil.dpToPixel(context, 10),
                holder.llInfo.getPaddingRight(),
                UIUtil.dpToPixel(context, 0)
            )
        } else {
            holder.llCongrats.visibility = GONE
            holder.llInfo.setPadding(
                holder.llInfo.getPaddingLeft(),
                UIUtil.dpToPixel(context, 12),
                holder.llInfo.getPaddingRight(),
                UIUtil.dpToPixel(context, 12)
            )
        }

        // item is captured per bind, so the click reports the msgID of the attendee the row
        // currently shows.
        holder.viewIcebreakerBtn.setOnClickListener(View.OnClickListener {
            handler.onViewIcebreakerBtnClicked(item.msgID)
        })

        // - Init share button
        holder.shareBtn.setOnClickListener(View.OnClickListener {
            // Sharing passes the rank along with the message id, so the host receives the
            // attendee's placement as well.
            handler.onShareMyIcebreakerBtnClicked(item.msgID, item.rank)
        })
    }
}
