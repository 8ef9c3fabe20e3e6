/*
 * Feeds a RecyclerView with a mixed list of round-table session rows and a time-zone banner row.
 * Each row's integer view type is the item's Type value, which onCreateViewHolder and
 * onBindViewHolder turn back into the enum to pick a layout and a binder. Session rows are filled
 * from the session's times, interaction preview, gamification fields and optional sponsor banner.
 * The current Unix time is compared with the session's start and end to choose the upcoming, live
 * or past state. Button and row taps are passed to the InteractionHandler together with the bound
 * item.
 */
package com.ixsaren.agenda.lists.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.R
import com.ixsaren.event.SponsorBanner
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import org.joda.time.LocalDateTime
import kotlin.math.min

/**
 * The list is read on every count, type and bind call, and the adapter has no method that changes
 * it. eventID is used only when loading participant preview pictures.
 */
class RoundTableSessionListAdapter(
        private val mContext: Context,
        private val mItems: List<RoundTableSessionListAdapterItem>,
        private val mHandler: InteractionHandler,
        private val eventID: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //////////////////////////////////////////////////////////////////
    //
    // Types
    //
    //////////////////////////////////////////////////////////////////

    interface InteractionHandler {
        /**
         * Reached from both the View details button and a tap anywhere on the row root.
         */
        fun onSessionClicked(item: RoundTableSessionListAdapterItem)
        /**
         * Its button is shown only for past sessions the user joined.
         */
        fun onViewPeopleMetBtnClicked(item: RoundTableSessionListAdapterItem)
        /**
         * Its button is visible only while the session is live.
         */
        fun onJoinClicked(item: RoundTableSessionListAdapterItem)
        /**
         * Wired to the add-agenda layout whether or not the session is already added, so the
         * handler must handle both states.
         */
        fun onAddToMyAgendaClicked(item: RoundTableSessionListAdapterItem)
    }

    //////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    //////////////////////////////////////////////////////////////////

    private val mInflater = LayoutInflater.from(this.mContext)

    //////////////////////////////////////////////////////////////////
    //
    // Overrides for RecyclerView
    //
    //////////////////////////////////////////////////////////////////
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // fromValue maps any unknown int to ROUND_TABLE_SESSION, so this when covers every case
        // and viewHolder is always assigned.
        when (RoundTableSessionListAdapterItem.Type.fromValue(viewType)) {
            RoundTableSessionListAdapterItem.Type.MSG_TIMEZONE_BANNER -> {
                viewHolder = ViewHolderLocalTimeZoneBanner(mInflater.inflate(R.layout.toggle_timezone_banner, viewGroup, false))
            }
            RoundTableSessionListAdapterItem.Type.ROUND_TABLE_SESSION -> {
                viewHolder = ViewHolderRoundTableSessionListItem(mInflater.inflate(R.layout.round_table_session_list_item, viewGroup, false))
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived from the position again rather than from the holder's class. The
        // casts below rely on RecyclerView passing a holder created for that same view type.
        val viewType = RoundTableSessionListAdapterItem.Type.fromValue(getItemViewType(position))
        when (viewType) {
            RoundTableSessionListAdapterItem.Type.MSG_TIMEZONE_BANNER -> {
                initHolderTimezoneBanner(holder as ViewHolderLocalTimeZoneBanner, position)
            }
            RoundTableSessionListAdapterItem.Type.ROUND_TABLE_SESSION -> {
                initHolderRoundTableSession(holder as ViewHolderRoundTableSessionListItem, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return this.getItem(position).type.value
    }

    //////////////////////////////////////////////////////////////////
    //
    // Private Methods
    //
    //////////////////////////////////////////////////////////////////
    private fun getItem(position: Int): RoundTableSessionListAdapterItem {
        // A position at or past the end yields a new default item, a session row with an empty
        // Session, instead of throwing.
        if (position >= mItems.size) {
            return RoundTableSessionListAdapterItem()
        }
        return mItems[position]
    }

    @SuppressLint("SetTextI18n")
    private fun initHolderRoundTableSession(holder: ViewHolderRoundTableSessionListItem, position: Int) {
        val item = this.getItem(position)
        val session: Session = item.session

        val sessionStartTime: LocalDateTime = session.startDateTimeCorrectTimezone
        val sessionEndTime: LocalDateTime = session.endDateTimeCorrectTimezone

        // When start and end fall on the same day of the year, the end shows only its time.
        // Otherwise the end repeats the full weekday and date pattern.
        if (sessionStartTime.dayOfYear == sessionEndTime.dayOfYear) {
            holder.tvSessionDate?.text = sessionStartTime.toString("EEE. MMM d, h:mm a") + " - " + sessionEndTime.toString("h:mm a")
        } else {
            holder.tvSessionDate?.text = sessionStartTime.toString("EEE. MMM d, h:mm a") + " - " + sessionEndTime.toString("EEE. MMM d, h:mm a")
        }

        holder.tvSessionTitle?.text = session.title

        // Add to my agenda button
        if (session.interactionPreview.isAdded) {
            holder.ivAddAgenda?.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_check_circle_big, null))
            holder.tvAddAgenda?.text = mContext.getString(R.string.generic_rsvpd)
        } else {
            holder.ivAddAgenda?.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_circle_plus, null))
            holder.tvAddAgenda?.text = mContext.getString(R.string.generic_rsvp)
        }
        // Listeners are set again on every bind so that a recycled view reports the item it now
        // shows, not an earlier one.
        holder.llAddAgenda?.setOnClickListener { v -> mHandler.onAddToMyAgendaClicked(item) }

        // Description
        if (item.session.desc.isEmpty()) {
            holder.tvDesc?.visibility = View.GONE
        } else {
            // Visibility is restored explicitly because a recycled holder may have been hidden by
            // an earlier item with an empty description.
            holder.tvDesc?.visibility = View.VISIBLE
            holder.tvDesc?.text = session.desc
        }

        // Time Indicator
        val sessionStartDateTime = ParsingUtil.stringToLong(item.session.startUnixTs)
        val sessionEndDateTime = ParsingUtil.stringToLong(item.session.endUnixTs)
        // Milliseconds are divided down to seconds to match the Unix timestamps parsed from the
        // session's string fields.
        val currentDateTime = System.currentTimeMillis() / 1000
        // The comparisons are strict. With start 1000 and end 2000, a current time of 999 is
        // upcoming and 2001 is past. The values 1000, 1500 and 2000 all fall into the final live
        // branch.
        if (currentDateTime < sessionStartDateTime) {
            holder.tvTimeIndicator?.text = mContext.resources.getString(R.string.home_networkTable_upcoming)
            holder.tvTimeIndicator?.setTextColor(mContext.resources.getColor(R.color.white, null))
            holder.timeIndicatorComponent?.setBackground(ResourcesCompat.getDrawable(mContext.resources, R.drawable.rounded_rectangle_upcoming_indicator, null))
            holder.btnJoin?.visibility = View.GONE
            holder.btnViewPeopleMet?.visibility = View.GONE
            holder.btnViewDetails?.visibility = View.VISIBLE
        } else if (currentDateTime > sessionEndDateTime) {
            holder.tvTimeIndicator?.text = mContext.resources.getString(R.string.home_networkTable_past)
            holder.tvTimeIndicator?.setTextColor(mContext.resources.getColor(R.color.white, null))
            holder.timeIndicatorComponent?.setBackground(ResourcesCompat.getDrawable(mContext.resources, R.drawable.rounded_rectangle_past_indicator, null))
            holder.btnJoin?.visibility = View.GONE
            holder.btnViewDetails?.visibility = View.GONE
            // For past sessions the people-met button depends on whether the user joined. Join and
            // details stay hidden either way.
            if (session.interactionPreview.isRoundTableJoined) {
                holder.btnViewPeopleMet?.visibility = View.VISIBLE
            } else {
                holder.btnViewPeopleMet?.visibility = View.GONE
            }
        } else {
            holder.tvTimeIndicator?.text = mContext.resources.getString(R.string.generic_live_caps)
            holder.tvTimeIndicator?.setTextColor(mContext.resources.getColor(R.color.white, null))
            holder.timeIndicatorComponent?.setBackground(ResourcesCompat.getDrawable(mContext.resources, R.drawable.rounded_rectangle_live_indicator, null))
            holder.btnJoin?.visibility = View.VISIBLE
            holder.btnViewPeopleMet?.visibility = View.GONE
            holder.btnViewDetails?.visibility = View.GONE
        }

        // Participants count
        val participantCount = session.interactionPreview.roundTableCountJoin
        val participantPics = session.interactionPreview.roundTableJoinPicsList
        // The count drives the joined text and the dot separator, while the pictures list below is
        // checked separately. A positive count with no pictures still shows the text but no
        // picture strip.
        if (participantCount > 0) {
            holder.seeAllMembersCount?.text = mContext.getString(R.string.home_networkTable_joined, participantCount)
            holder.seeAllMembersCount?.visibility = View.VISIBLE
            holder.tvDotSep?.visibility = View.VISIBLE
        } else {
            holder.seeAllMembersCount?.visibility = View.GONE
            holder.tvDotSep?.visibility = View.GONE
        }

        // Session capacity count
        holder.tvSessionCapCount?.text = mContext.getString(R.string.home_networkTable_sessionCap, item.session.roundTableCapInt)

        // Participants preview pics
        if (participantPics.size > 0) {
            holder.seeAllMembersPics?.visibility = View.VISIBLE
            inflateUsersListPreview(holder.seeAllMembersPics, participantPics)
        } else {
            holder.seeAllMembersPics?.visibility = View.GONE
        }

        // Gamification component
        if (session.hasGamification()) {
            holder.gamificationComponent?.visibility = View.VISIBLE
            // Only the end time is used here. A current time equal to the end goes to the ended
            // branches, while the time indicator above still shows live for that same second.
            if (currentDateTime < sessionEndDateTime) {
                // Session has not ended - live or upcoming
                holder.tvGamification?.text = mContext.resources.getQuantityString(R.plurals.roundTable_gamification_sessionList_win, session.gamificationTotalRequirement, session.gamificationTotalRequirement)
                // Live and upcoming sessions share the orange background with announced winners.
                // Only ended sessions still waiting for winners use gray.
                holder.gamificationComponent?.background = AppCompatResources.getDrawable(mContext, R.drawable.solid_rounded_rectangle_orange)
            } else if (session.gamificationWinnersChosen) {
                // Session has ended and winners are announced
                holder.tvGamification?.text = mContext.getString(R.string.networkingRound_gamification_winnersAnnounced)
                holder.gamificationComponent?.background = AppCompatResources.getDrawable(mContext, R.drawable.solid_rounded_rectangle_orange)
            } else {
                // Session has ended and winners are not announced yet
                holder.tvGamification?.text = mContext.getString(R.string.networkingRound_gamification_winnersNotAnnounced)
                holder.gamificationComponent?.background = AppCompatResources.getDrawable(mContext, R.drawable.solid_rounded_rectangle_gray)
            }
        } else {
            holder.gamificationComponent?.visibility = View.GONE
        }

        // Interactions handlers
        holder.btnJoin?.setOnClickListener { v -> mHandler.onJoinClicked(item) }
        holder.btnViewPeopleMet?.setOnClickListener { v -> mHandler.onViewPeopleMetBtnClicked(item) }
        holder.btnViewDetails?.setOnClickListener { v -> mHandler.onSessionClicked(item) }
        // The whole row and the details button both open the session through the same handler
        // call.
        holder.root?.setOnClickListener { v -> mHandler.onSessionClicked(item) }

        // The banner is handled last and controls its own visibility for both the null and the
        // present case.
        handleSponsorBanner(holder, item)
    }

    private fun inflateUsersListPreview(previewContainer: LinearLayout,
                                        users: List<String>,
                                        maxNumOfUsers: Int = 5) {
        // Clearing first is needed because a recycled container still holds the previous item's
        // pictures, which would otherwise accumulate.
        previewContainer.removeAllViews()
        // At most maxNumOfUsers pictures are added. With the default of 5, eight users give five
        // pictures and three users give three.
        for (i in 0 until min(users.size, maxNumOfUsers)) {
            val itemView = mInflater.inflate(R.layout.round_table_current_participants_preview_item, previewContainer, false)
            val img = itemView.findViewById<ImageView>(R.id.pic)
            if (i == 0) {
                // Only the first picture has its margins zeroed, so the strip starts flush while
                // later pictures keep the margin from the layout. The params object is changed in
                // place before the view is added.
                val params = img.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
            }
            val userObjectStr = users[i]
            // Each entry is a string passed unchanged to the profile image loader together with
            // the event id.
            UIUtil.setProfileImageView(mContext, userObjectStr, img, eventID)
            previewContainer.addView(itemView)
        }
    }

    private fun handleSponsorBanner(holder: ViewHolderRoundTableSessionListItem, item: RoundTableSessionListAdapterItem) {
        // Without a banner the component is hidden and nothing else is touched, so the sponsor
        // prefix text keeps whatever value it had before.
        if (item.sponsorBanner == null) {
            holder.componentBanner?.visibility = View.GONE
            return
        }

        holder.componentBanner?.visibility = View.VISIBLE

        // sponsorBanner is a mutable property, so Kotlin cannot smart-cast it after the null check
        // above. The !! relies on that earlier return.
        val sponsorBanner = item.sponsorBanner!!
        // A banner with no timer yet is resumed on this view. One that already has a timer only
        // refreshes the view it is given.
        if (sponsorBanner.bannerTimer == null) {
            sponsorBanner.resumeTimer(holder.componentBanner)
        } else {
            sponsorBanner.updateView(holder.componentBanner)
        }

        // More than one banner uses the plural prefix. A count of one or less uses the singular.
        if (sponsorBanner.bannersCount > 1) {
            holder.tvSponsorsPrefix?.text = mContext.getString(R.string.home_networkSession_sponsors)
        } else {
            holder.tvSponsorsPrefix?.text = mContext.getString(R.string.home_networkSession_sponsor)
        }
    }

    /**
     * Initializes the view holder for the Timezone Banner.
     * Shows a different message depending on whether the event is hybrid and which time zone is shown.
     */
    private fun initHolderTimezoneBanner(holder: ViewHolderLocalTimeZoneBanner, position: Int) {
        val item = this.getItem(position)
        // The toggle is hidden for every banner bound by this adapter, so the row only shows text.
        holder.llTimezoneToggle?.visibility = View.GONE
        // The condition reduces to not hybrid or shouldShowLocalTime. A hybrid event with
        // shouldShowLocalTime false is the only case that shows the event time-zone message.
        if (!item.isHybrid || item.isHybrid && item.shouldShowLocalTime) {
            holder.tvTimezoneBanner?.text = mContext.getString(R.string.timezoneBanner_yourTimeZone)
        } else {
            holder.tvTimezoneBanner?.text = mContext.getString(R.string.timezoneBanner_eventTimeZone)
        }
    }
}
