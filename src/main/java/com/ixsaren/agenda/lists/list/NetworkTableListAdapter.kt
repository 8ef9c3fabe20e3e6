/*
 * Shows a RecyclerView list of networking-table session rows, plus an optional time-zone banner
 * row, and picks each row's layout from the item's Type. For session rows, onBindViewHolder calls
 * initHolderNetworkSession. That method works out a status badge (Past, Upcoming, Live or Waiting)
 * from the session's networkTableStatus string and its start timestamp. It then fills in the
 * attendee preview, cap, gamification strip and sponsor banner. Every click is forwarded to the
 * InteractionHandler along with the bound item. The admin flag is read once at construction and
 * decides whether the waiting-state warning and start button appear. Because holders are recycled,
 * most visibilities and texts are set again on every bind.
 */
package com.ixsaren.agenda.lists.list

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.UIUtil

/**
 * mEventID serves two purposes: it looks up the admin flag, and it is passed to UIUtil when the
 * attendee preview avatars are inflated.
 */
class NetworkTableListAdapter(
        private val mContext: Context, private val mItems: List<NetworkTableListAdapterItem>, private val mHandler: InteractionHandler, private val mEventID: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Fixed for the adapter's lifetime because init computes it only once, so a change in admin
     * rights shows only after a new adapter is built.
     */
    private val mIsAdmin: Boolean

    init {
        mIsAdmin = EventUtil.getIsAdmin(mEventID)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the int that getItemViewType produced, turned back into a Type; fromValue
        // maps any unknown int to NETWORK_SESSION.
        val type = NetworkTableListAdapterItem.Type.fromValue(viewType)
        var view: View
        when (type) {
            NetworkTableListAdapterItem.Type.NETWORK_SESSION -> {
                view = mInflater.inflate(R.layout.network_table_list_item, viewGroup, false)
                return ViewHolderNetworkTableListItem(view)
            }
            NetworkTableListAdapterItem.Type.MSG_TIMEZONE_BANNER -> {
                view = mInflater.inflate(R.layout.toggle_timezone_banner, viewGroup, false)
                return ViewHolderLocalTimeZoneBanner(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = viewHolder
        // The casts below rely on onCreateViewHolder having built the matching holder class for
        // the same view type at this position.
        val type = NetworkTableListAdapterItem.Type.fromValue(getItemViewType(position))
        when (type) {
            NetworkTableListAdapterItem.Type.NETWORK_SESSION -> {
                viewHolder = viewHolder as ViewHolderNetworkTableListItem
                initHolderNetworkSession(viewHolder, position)
            }
            NetworkTableListAdapterItem.Type.MSG_TIMEZONE_BANNER -> {
                viewHolder = viewHolder as ViewHolderLocalTimeZoneBanner
                initHolderTimezoneBanner(viewHolder, position)
            }
        }
    }

    /**
     * A position past the end gives a fresh default item (type NETWORK_SESSION with an empty
     * Session) instead of throwing; getItemCount keeps normal positions in range.
     */
    private fun getItem(position: Int): NetworkTableListAdapterItem {
        return if (position >= mItems.size) {
            NetworkTableListAdapterItem()
        } else mItems[position]
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    private fun initHolderNetworkSession(holder: ViewHolderNetworkTableListItem, position: Int) {
        val adapterItem = getItem(position)
        val session = adapterItem.session
        holder.tvSessionDate.text = session.getFullPrintableDateTimeAbbr()
        holder.tvSessionTitle.text = session.getTitle()

        // ========== Add to my agenda button =================================

        if (session.interactionPreview.isAdded) {
            holder.ivAddAgenda.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_check_circle_big, null))
            holder.tvAddAgenda.text = mContext.getString(R.string.generic_rsvpd)
        } else {
            holder.ivAddAgenda.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_circle_plus, null))
            holder.tvAddAgenda.text = mContext.getString(R.string.generic_rsvp)
        }
        // The lambda captures adapterItem for this bind and replaces any listener left on the
        // holder from the row it showed before.
        holder.llAddAgenda.setOnClickListener { mHandler.onAddToMyAgendaClicked(adapterItem) }

        // ========== Session description =====================================

        if (session.desc.isEmpty()) {
            // An empty description collapses the view so it takes no space; the VISIBLE branch
            // restores it on recycled holders.
            holder.tvDesc.visibility = View.GONE
        } else {
            holder.tvDesc.visibility = View.VISIBLE
            holder.tvDesc.text = session.desc
        }

        // ========== Network Table status: Time indicator ====================

        val startTime = ParsingUtil.stringToLong(adapterItem.session.startUnixTs)
        ParsingUtil.stringToLong(adapterItem.session.endUnixTs)
        // Current time in whole seconds, compared with startTime as a Unix timestamp. For example,
        // startTime 1000 and currentTime 940 leave 60 seconds, which is turned into the countdown
        // text.
        val currentTime = System.currentTimeMillis() / 1000
        // Hide it first and will show when needed.
        holder.adminWarningComponent.visibility = View.GONE
        holder.countdownTimerComponent.visibility = View.GONE
        // The status string wins over the clock: a session marked "past" shows Past even if its
        // start time is still ahead. Otherwise the clock separates Upcoming from the started case,
        // and inside that case the string separates Live ("ready") from Waiting.
        val status = adapterItem.session.networkTableStatus
        // 1. If the network round is over, show Past (gray)
        if (status == "past") {
            holder.tvTimeIndicator.text = mContext.resources.getString(R.string.home_networkTable_past)
            holder.tvTimeIndicator.setTextColor(mContext.resources.getColor(R.color.white, null))
            holder.timeIndicatorComponent.background = ResourcesCompat.getDrawable(mContext.resources, R.drawable.solid_rounded_rectangle_gray, null)
            holder.btnGrabSeat.visibility = View.GONE
            holder.btnViewDetails.visibility = View.GONE
            // The people-met button appears only for past rounds the user joined.
            if (adapterItem.session.interactionPreview.isNetworkTableJoined) {
                holder.btnViewPeopleMet.visibility = View.VISIBLE
            } else {
                holder.btnViewPeopleMet.visibility = View.GONE
            }
        } else if (currentTime < startTime) {
            // 2. If the network round hasn't started yet, show Upcoming (teal)
            holder.tvTimeIndicator.text = mContext.resources.getString(R.string.home_networkTable_upcoming)
            holder.tvTimeIndicator.setTextColor(mContext.resources.getColor(R.color.white, null))
            holder.timeIndicatorComponent.background = ResourcesCompat.getDrawable(mContext.resources, R.drawable.solid_rounded_rectangle_teal, null)
            holder.countdownTimerComponent.visibility = View.VISIBLE
            val remainingTime = startTime - currentTime
            if (remainingTime >= 0) {
                holder.tvCountdownTimer.text = ParsingUtil.timeInSecondsToIntuitiveTimeStr(mContext, remainingTime)
            }
            holder.btnGrabSeat.visibility = View.GONE
            holder.btnViewPeopleMet.visibility = View.GONE
            holder.btnViewDetails.visibility = View.VISIBLE
        } else {
            // Is currently live
            // 3. If the network round has started, show Live (green)
            if (status == "ready") {
                holder.tvTimeIndicator.text = mContext.resources.getString(R.string.home_networkTable_liveNow)
                holder.tvTimeIndicator.setTextColor(mContext.resources.getColor(R.color.white, null))
                holder.timeIndicatorComponent.background = ResourcesCompat.getDrawable(mContext.resources, R.drawable.solid_rounded_rectangle_green, null)
                // Grab-a-seat is enabled here because a ready round can be joined; only admins in
                // the waiting state below get it disabled.
                holder.btnGrabSeat.setIsEnabled(true)
            } else {
                // 4. If the start time has passed but the round isn't ready, show Waiting (yellow)
                holder.tvTimeIndicator.text = mContext.resources.getString(R.string.home_networkTable_waiting)
                holder.tvTimeIndicator.setTextColor(mContext.resources.getColor(R.color.black, null))
                holder.timeIndicatorComponent.background = ResourcesCompat.getDrawable(mContext.resources, R.drawable.solid_rounded_rectangle_yellow, null)
                if (mIsAdmin) {
                    holder.adminWarningComponent.visibility = View.VISIBLE
                    // The join count is passed twice: once to choose the plural form and once as
                    // the format argument, so 1 gives the singular phrase with 1 filled in.
                    val participantCount = mContext.resources.getQuantityString(
                            R.plurals.home_networkTable_participantsAreWaiting,
                            adapterItem.session.interactionPreview.networkTableCountJoin,
                            adapterItem.session.interactionPreview.networkTableCountJoin)
                    val instruction = mContext.resources.getString(R.string.home_networkTable_startSessionToBegin)
                    // The count is wrapped in bold tags and parsed by Html.fromHtml, so only the
                    // participant phrase is bold, ahead of the instruction text.
                    val msg = "<b>$participantCount</b>$instruction"
                    holder.tvAdminWarning.text = Html.fromHtml(msg)
                    holder.btnStartNetworkTable.visibility = View.VISIBLE
                    holder.btnGrabSeat.setIsEnabled(false)
                } else {
                    holder.btnGrabSeat.setIsEnabled(true)
                }
            }
            // Live and waiting rows share one button set: only grab-a-seat is visible.
            holder.btnViewPeopleMet.visibility = View.GONE
            holder.btnViewDetails.visibility = View.GONE
            holder.btnGrabSeat.visibility = View.VISIBLE
        }

        // ========== Network Table status: Network Attendees =====================

        val joinCount = adapterItem.session.interactionPreview.networkTableCountJoin

        val previewJoin: MutableList<String> = adapterItem.session.interactionPreview.networkTableJoinPicsList
        // The preview container is always shown; only the count label and avatar row inside it
        // depend on whether pictures exist. joinCount comes from networkTableCountJoin, not from
        // the picture list size, so 12 joined with 3 pictures reads 12.
        holder.seeAllMembersPreviewComponent.visibility = View.VISIBLE
        // Show attendees preview
        if (previewJoin.size > 0) {
            holder.nbGoing.visibility = View.VISIBLE
            holder.goingPreview.visibility = View.VISIBLE
            holder.nbGoing.text = mContext.getString(R.string.home_networkTable_joined, joinCount)
            UIUtil.inflateUsersListPreview(mContext, mInflater, holder.goingPreview, previewJoin, mEventID)
        } else {
            holder.nbGoing.visibility = View.GONE
            holder.goingPreview.visibility = View.GONE
        }


        // ========== Network Table status: Session Cap =====================

        holder.tvSessionCapCount.text = mContext.getString(R.string.home_networkTable_sessionCap, adapterItem.session.networkTableCapInt)

        // ========== Network Table status: Gamification =====================

        if (adapterItem.session.hasGamification()) {
            // Before the round is past, the strip shows the win requirement in orange. Once past,
            // it turns gray until winners are chosen, then orange again with the announced text.
            holder.gamificationComponent.visibility = View.VISIBLE
            if (status != "past") {
                holder.tvGamification.text = mContext.getString(R.string.networking_gamification_sessionList_win, adapterItem.session.gamificationTotalRequirement)
                holder.gamificationComponent.background = AppCompatResources.getDrawable(mContext, R.drawable.solid_rounded_rectangle_orange)
            } else {
                if (!adapterItem.session.gamificationWinnersChosen) {
                    holder.tvGamification.text = mContext.getString(R.string.networkingRound_gamification_winnersNotAnnounced)
                    holder.gamificationComponent.background = AppCompatResources.getDrawable(mContext, R.drawable.solid_rounded_rectangle_gray)
                } else {
                    holder.tvGamification.text = mContext.getString(R.string.networkingRound_gamification_winnersAnnounced)
                    holder.gamificationComponent.background = AppCompatResources.getDrawable(mContext, R.drawable.solid_rounded_rectangle_orange)
                }
            }
        } else {
            holder.gamificationComponent.visibility = View.GONE
        }


        // ========== Buttons =====================

        // 1. Grab a seat button
        holder.btnGrabSeat.setOnClickListener { mHandler.onGrabASeatBtnClicked(adapterItem) }
        // 2. View people met
        holder.btnViewPeopleMet.setOnClickListener { mHandler.onViewPeopleMetBtnClicked(adapterItem) }
        // 3. View details (go to session detail page)
        holder.btnViewDetails.setOnClickListener { mHandler.onSessionClicked(adapterItem) }
        // 4. For admin: start round button
        if (mIsAdmin) {
            // This listener is attached only for admins; the button itself is made visible only in
            // the admin waiting branch above.
            holder.btnStartNetworkTable.setOnClickListener { mHandler.onStartNetworkTableBtnClicked(adapterItem) }
        }
        // 5. Click anywhere goes to session detail page
        holder.root.setOnClickListener { mHandler.onSessionClicked(adapterItem) }

        // ========== Sponsor banners =====================

        handleSponsorBanner(holder,adapterItem)

    }

    /**
     * Shows the sponsor strip when the item carries a SponsorBanner. If bannerTimer is null,
     * resumeTimer is called with this holder's view; otherwise updateView draws into it. The
     * banner state lives on the item rather than the holder, so it carries over across rebinds.
     */
    private fun handleSponsorBanner(holder: ViewHolderNetworkTableListItem, adapterItem: NetworkTableListAdapterItem) {
        // don't show if there is no sponsor to show
        if(adapterItem.sponsorBanner == null) {
            holder.componentBanner.visibility = View.GONE
            return
        }

        holder.componentBanner.visibility = View.VISIBLE

        if (adapterItem.sponsorBanner!!.bannerTimer == null) {
            // restart the timer if it isn't running
            adapterItem.sponsorBanner!!.resumeTimer(holder.componentBanner)
        } else {
            adapterItem.sponsorBanner!!.updateView(holder.componentBanner)
        }
        // update text, not part of sponsor banner object
        if(adapterItem.sponsorBanner!!.bannersCount > 1) {
            // The label follows bannersCount: more than one uses the plural string, and one or
            // fewer uses the singular.
            holder.tvSponsorsPrefix.text = mContext.getString(R.string.home_networkSession_sponsors)
        } else {
            holder.tvSponsorsPrefix.text = mContext.getString(R.string.home_networkSession_sponsor)
        }
    }

    private fun initHolderTimezoneBanner(holder: ViewHolderLocalTimeZoneBanner, position: Int) {
        val adapterItem = getItem(position)
        // The toggle row is hidden in every case for this banner; only the text changes.
        holder.llTimezoneToggle.visibility = View.GONE
        // If it is not hybrid event, show your time zone.
        // If it is hybrid, depend on setting to show local time or default event time
        if (adapterItem.isHybrid && (!adapterItem.isHybrid || !adapterItem.shouldShowLocalTime)) {
            holder.tvTimezoneBanner.text = mContext.getString(R.string.timezoneBanner_eventTimeZone)
        } else {
            holder.tvTimezoneBanner.text = mContext.getString(R.string.timezoneBanner_yourTimeZone)
        }

    }

    /**
     * Callbacks fired by row clicks, each given the bound item so it can read the session and
     * sponsor data. onSessionClicked is wired to both the view-details button and the whole row.
     */
    interface InteractionHandler {
        fun onSessionClicked(item: NetworkTableListAdapterItem)
        fun onAddToMyAgendaClicked(item: NetworkTableListAdapterItem)
        fun onGrabASeatBtnClicked(item: NetworkTableListAdapterItem)
        fun onViewPeopleMetBtnClicked(item: NetworkTableListAdapterItem)
        fun onStartNetworkTableBtnClicked(item: NetworkTableListAdapterItem)
    }

}
