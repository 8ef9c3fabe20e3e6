/*
 * Shows a contest's winners list: a header with the contest end time and a prize button, then one
 * row per winner with rank, name, points and picture. Callers pass item lists to submitList, which
 * hands a copy to an AsyncListDiffer. The differ compares it with the current list in the
 * background and dispatches row updates, and every count and binding reads back from
 * differ.currentList. The item's type value doubles as the RecyclerView view type, so
 * onCreateViewHolder and onBindViewHolder both map it through Type.fromValue to pick the layout
 * and the binder. Clicks are reported through InteractionHandler, and eventId selects the timezone
 * and profile image handling.
 */
package com.ixsaren.leaderboard.lists

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.leaderboard.lists.LeaderboardContestWinnersAdapterItem.Type.HEADER
import com.ixsaren.leaderboard.lists.LeaderboardContestWinnersAdapterItem.Type.WINNER
import com.ixsaren.util.EventUtil
import com.ixsaren.util.TimezoneConversionUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.Locale

/**
 * Rows come only from the differ, so the list shown changes only through submitList.
 */
class LeaderboardContestWinnersAdapter(
        val context: Context,
        private val handler: InteractionHandler,
        private val eventId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // ======================================== //
    //                Properties                //
    // ======================================== //
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Contains items to display
     */
    private val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<LeaderboardContestWinnersAdapterItem>() {
        // Decides row identity, which drives move and change animations: a header is the same row
        // when its endTs matches, a winner when its pid matches.
        override fun areItemsTheSame(oldItem: LeaderboardContestWinnersAdapterItem, newItem: LeaderboardContestWinnersAdapterItem): Boolean {
            // Rows of different types never match, and the when below needs both items to share a
            // type because each type compares different fields.
            if (oldItem.type != newItem.type) return false

            return when (oldItem.type) {
                HEADER -> oldItem.endTs == newItem.endTs
                WINNER -> oldItem.pid == newItem.pid
            }
        }

        // Called only for pairs that areItemsTheSame matched; a winner with the same pid whose
        // points go from 40 to 55 fails here, so only that row is rebound.
        override fun areContentsTheSame(oldItem: LeaderboardContestWinnersAdapterItem, newItem: LeaderboardContestWinnersAdapterItem): Boolean {
            if (oldItem.type != newItem.type) return false

            return when (oldItem.type) {
                HEADER -> oldItem.endTs == newItem.endTs
                WINNER -> oldItem.pid == newItem.pid && oldItem.name == newItem.name && oldItem.pic == newItem.pic && oldItem.rank == newItem.rank && oldItem.points == newItem.points
            }
        }
    })

    // ======================================== //
    //              Public Methods              //
    // ======================================== //
    fun submitList(list: MutableList<LeaderboardContestWinnersAdapterItem>) = differ.submitList(ArrayList(list))

    // ======================================== //
    //        Overridden RecyclerViewAdapter     //
    // ======================================== //
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (LeaderboardContestWinnersAdapterItem.Type.fromValue(viewType)) {
        // viewType is the value getItemViewType returned, so the holder class created here is the
        // one onBindViewHolder later casts to.
        HEADER -> ViewHolderLeaderboardContestWinnersHeader(
            inflater.inflate(
                R.layout.item_leaderboard_contest_header,
                viewGroup,
                false
            )
        )
        WINNER -> ViewHolderLeaderboardContestWinnersWinner(
            inflater.inflate(
                R.layout.item_leaderboard_contest_winner,
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the position; the casts hold because RecyclerView binds a
        // holder only to positions with the view type it was created for.
        return when (LeaderboardContestWinnersAdapterItem.Type.fromValue(getItemViewType(position))) {
            HEADER -> initHolderHeader(holder as ViewHolderLeaderboardContestWinnersHeader, position)
            WINNER -> initHolderWinner(holder as ViewHolderLeaderboardContestWinnersWinner, position)
        }
    }

    /**
     * Reflects the list the differ last applied, which can lag a submitList call until diffing
     * finishes.
     */
    override fun getItemCount(): Int = differ.currentList.size
    override fun getItemViewType(position: Int): Int = getItem(position).type.value
    /**
     * A position past the end yields a blank default item, whose type is WINNER, instead of
     * throwing.
     */
    private fun getItem(position: Int): LeaderboardContestWinnersAdapterItem =
            if (position >= itemCount) LeaderboardContestWinnersAdapterItem()
            else differ.currentList[position]

    // ======================================== //
    //                 Holders                  //
    // ======================================== //
    private fun initHolderHeader(holder: ViewHolderLeaderboardContestWinnersHeader, position: Int) =
        getItem(position).run {
            // Pattern letters give weekday, month name, day, year and 12-hour time with a marker;
            // the quoted 'at' is printed as literal text.
            val dateTimeFormat = "EEEE, MMMM d, y 'at' h:mm a"
            // Formats endTs in the device timezone when EventUtil says this event uses local time,
            // otherwise in the event's own timezone.
            val endTime = if (EventUtil.shouldUseLocalTime(eventId))
                TimezoneConversionUtil.getLocalDataTimeInDeviceTimezoneFromUnixTs(endTs)
                    .toString(dateTimeFormat)
            else
                TimezoneConversionUtil.getLocalDataTimeInEventTimezoneFromUnixTs(endTs, eventId)
                    .toString(dateTimeFormat)
            // The formatted time appears only when endTs is positive; a header built with 0 shows
            // the no-timestamp text instead, though endTime is still computed.
            holder.tvEndTime.text = if (endTs > 0) context.getString(
                R.string.leaderboard_winners_contest_ended,
                endTime
            ) else context.getString(R.string.leaderboard_winners_ended_no_ts)
            // Set on every bind, replacing any listener left from the holder's earlier use.
            holder.btnViewPrize.setOnClickListener { handler.onViewPrizeDetailsBtnClicked() }
        }

    private fun initHolderWinner(holder: ViewHolderLeaderboardContestWinnersWinner, position: Int) =
        getItem(position).run {
            holder.tvRank.text = String.format(Locale.US, rank.toString())
            holder.tvName.text = name
            // points is the format argument of the points string resource.
            holder.tvPoints.text = context.getString(R.string.leaderboard_numberOfPoints, points)
            // Profile pic
            UIUtil.setProfileImageView(context, pic, holder.ivProfilePic, eventId)

            // Ranks 1 to 3 show a trophy image instead of the number; any other rank, including
            // the default 0, shows the number.
            if (rank in 1..3) {
                // Both visibilities are set in each branch because holders are recycled and may
                // still show the other state from a previous row.
                holder.tvRank.visibility = View.GONE
                holder.ivRank.visibility = View.VISIBLE
                when (rank) {
                    1 -> {
                        holder.ivRank.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_trophy_first)
                        )
                    }

                    2 -> {
                        holder.ivRank.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_trophy_second)
                        )
                    }

                    3 -> {
                        holder.ivRank.setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.ic_trophy_third)
                        )
                    }
                }
            } else {
                // Brings the number back for a holder last bound to a top-three winner.
                holder.tvRank.visibility = View.VISIBLE
                holder.ivRank.visibility = View.GONE
            }

            // Winners without a pid have no profile to open, so clicking is disabled.
            if (pid.isEmpty()) {
                // Each property is reset here, listener and ripple included, so a holder recycled
                // from a clickable row does not stay clickable.
                holder.ivChevron.visibility = View.GONE
                holder.llRoot.isClickable = false
                holder.llRoot.isFocusable = false
                holder.llRoot.foreground = null
                holder.llRoot.setOnClickListener(null)
            } else {
                // Resolves the theme's selectableItemBackground to a resource id so the row gets
                // the theme's standard touch feedback as its foreground.
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                holder.ivChevron.visibility = View.VISIBLE
                holder.llRoot.isClickable = true
                holder.llRoot.isFocusable = true
                holder.llRoot.foreground = AppCompatResources.getDrawable(context, outValue.resourceId)
                // The lambda captures this item's pid, so the handler receives the id of the row
                // that was tapped.
                holder.llRoot.setOnClickListener { handler.onWinnerClicked(pid) }
            }
        }

    // ======================================== //
    //                Nested Types              //
    // ======================================== //
    interface InteractionHandler {
        /**
         * Called from the header's view-prize button.
         */
        fun onViewPrizeDetailsBtnClicked()
        /**
         * pid is never empty here, since rows without a pid get no listener.
         */
        fun onWinnerClicked(pid: String)
    }
}
