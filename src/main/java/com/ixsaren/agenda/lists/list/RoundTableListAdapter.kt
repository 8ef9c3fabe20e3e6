/*
 * Binds a flat list of agenda items to a RecyclerView, and each item's type picks one of five row
 * layouts: section titles, an empty-search message, a host warning, a session card and a per-table
 * card. Both onCreateViewHolder and onBindViewHolder derive the type from getItemViewType, so the
 * holder class created for a type is the one its bind method casts to. The session and table
 * binders read the shared view model's user type and the session's status to decide which labels
 * and buttons appear. Every button only forwards its item to the InteractionHandler. Branches set
 * visibility explicitly because a recycled holder keeps whatever state the previous bind left on
 * it.
 */
package com.ixsaren.agenda.lists.list

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.agenda.models.sessions.RoundTable
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.agenda.view_models.RoundTableListViewModel
import com.ixsaren.event.R
import com.ixsaren.event.SponsorBanner
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Uses the context for inflation and resources, reads the item list by position, reads the view
 * model's userType and eventID while binding, and sends every click to the handler. The list is
 * only read here and getItemCount reports its size, so whoever owns the list must follow any
 * change with the usual RecyclerView notify calls.
 */
class RoundTableListAdapter(
        private val mContext: Context,
        private val mItems: List<RoundTableListAdapterItem>,
        private var mViewModel: RoundTableListViewModel,
        private val mHandler: InteractionHandler):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // [+] [Interface] : InteractionHandler
    interface InteractionHandler {
        /**
         * Callbacks for the tappable controls in the rows. Each one receives the whole adapter
         * item, so the receiver can reach its session, table and counts, and the adapter takes no
         * action of its own. onJoinTableClicked is shared by the attendee and admin seat buttons
         * and the host's join-my-table button.
         */
        fun onAddToMyAgendaClicked(item: RoundTableListAdapterItem)
        fun onDetailsAndRulesClicked(item: RoundTableListAdapterItem)
        fun onViewPeopleMetClicked(item: RoundTableListAdapterItem)
        fun onViewVisitorsClicked(item: RoundTableListAdapterItem)
        fun onSeeMoreBtnClicked(item: RoundTableListAdapterItem)
        fun onJoinTableClicked(item: RoundTableListAdapterItem)
        fun onEditMyTableClicked(item: RoundTableListAdapterItem)
        fun onPostShoutoutClicked(item: RoundTableListAdapterItem)
        fun onViewShoutoutClicked(item: RoundTableListAdapterItem)
        fun onMessageHostsClicked(item: RoundTableListAdapterItem)
        fun onMessageSingleHostClicked(item: RoundTableListAdapterItem)
        fun onViewPrizeRulesClicked(item: RoundTableListAdapterItem)
        fun onViewWinnersClicked(item: RoundTableListAdapterItem)
        fun onShareMyAchievementClicked(item: RoundTableListAdapterItem)
    }
    // [-] [Interface] : InteractionHandler

    // [+] [Variable] : Constants

    companion object {
        /**
         * Fills a progress bar with the integer percentage of myCount over maxCount, caps it at
         * 100, then applies the rounded-corner drawable. For example, 3 of 8 gives 300 / 8 = 37,
         * and 10 of 8 gives 125, which is clamped to 100. A maxCount of 0 returns before the
         * division, so the bar's progress and drawable stay as they were.
         */
        fun setProgressBar(myCount: Int, maxCount: Int, progressBar: ProgressBar, context: Context) {
            // Setup progressBar based on userProgress
            if (maxCount == 0) {
                return
            } else {
                var progressCompletion = (myCount * 100) / maxCount
                // Just in case
                if (progressCompletion > 100) {
                    progressCompletion = 100
                }

                progressBar.progress = progressCompletion

                // We need rounded corner on the progress bar
                val progressDrawableBG = ResourcesCompat.getDrawable(context.resources, R.drawable.progressbar_rounded_corner, null)
                // The drawable is looked up on every call and replaces whatever progress drawable
                // the bar had before.
                progressBar.progressDrawable = progressDrawableBG

            }
        }
    }
    // [-] [Variable] : Constants

    // [+] [Variable] : Stable
    private val mInflater = LayoutInflater.from(mContext)
    // [-] [Variable] : Stable

    // [+] [Life cycle]
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the int view type back to the enum and inflates the matching layout without
        // attaching it, because RecyclerView attaches rows itself. There is one branch per type
        // and no else. The holder class built here for each type must match the cast in
        // onBindViewHolder for that type, or binding fails with a cast error.
        return when (RoundTableListAdapterItem.Type.fromValue(viewType)) {
            RoundTableListAdapterItem.Type.LIST_SECTION_HEADER -> {
                val view = mInflater.inflate(R.layout.round_table_list_section_title_item, viewGroup, false)
                ViewHolderRoundTableListSectionTitleItem(view)
            }
            RoundTableListAdapterItem.Type.ROUND_TABLE_SESSION -> {
                val view = mInflater.inflate(R.layout.round_table_list_session_item, viewGroup, false)
                ViewHolderRoundTableListSessionItem(view)
            }
            RoundTableListAdapterItem.Type.ROUND_TABLE -> {
                val view = mInflater.inflate(R.layout.round_table_list_table_item, viewGroup, false)
                ViewHolderRoundTableListTableItem(view)
            }
            RoundTableListAdapterItem.Type.EMPTY_SCREEN-> {
                val view = mInflater.inflate(R.layout.round_table_list_empty_screen_item, viewGroup, false)
                ViewHolderRoundTableListEmptyScreenItem(view)
            }
            // The host warning row has no dynamic content: it gets an anonymous holder with no
            // fields, and binding leaves the row as inflated.
            RoundTableListAdapterItem.Type.HOST_WARNING -> {
                val view = mInflater.inflate(R.layout.round_table_list_host_warning_item, viewGroup, false)
                object : RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the type again from the item at this position instead of inspecting the holder.
        // The casts below hold because RecyclerView only hands back a holder that was created for
        // the same view type.
        when (RoundTableListAdapterItem.Type.fromValue(getItemViewType(position))) {
            RoundTableListAdapterItem.Type.LIST_SECTION_HEADER -> initHolderListSectionHeader(holder as ViewHolderRoundTableListSectionTitleItem, position)
            RoundTableListAdapterItem.Type.ROUND_TABLE_SESSION -> initHolderSession(holder as ViewHolderRoundTableListSessionItem, position)
            RoundTableListAdapterItem.Type.ROUND_TABLE -> initHolderRoundTable(holder as ViewHolderRoundTableListTableItem, position)
            RoundTableListAdapterItem.Type.EMPTY_SCREEN -> initHolderEmptyScreen(holder as ViewHolderRoundTableListEmptyScreenItem, position)
            RoundTableListAdapterItem.Type.HOST_WARNING -> {}
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // This int is what RecyclerView uses to pool and reuse holders, and Type.fromValue turns
        // it back into the enum. Two types sharing a value would therefore mix up their layouts.
        return getItem(position).type.value
    }

    // [-] [Life cycle] : Adapter

    // [+] [Function] : Helper
    private fun getItem(position: Int): RoundTableListAdapterItem {
        // A position at or past the end of the list yields a new default item rather than an index
        // error, so a position beyond the list still binds something.
        return if (position < mItems.size) {
            mItems[position]
        } else {
            RoundTableListAdapterItem()
        }
    }

    private fun initHolderListSectionHeader(holder: ViewHolderRoundTableListSectionTitleItem, position: Int) {
        // The item carries a string resource id for its section title, and it is resolved here
        // with the adapter's context.
        holder.tvTitle.text = mContext.getString(getItem(position).listTypeStrResID)
    }

    private fun initHolderEmptyScreen(holder: ViewHolderRoundTableListEmptyScreenItem, position: Int) {
        // The item's search keyword is passed as the format argument of the empty-screen header
        // string.
        holder.tvHeader.text = mContext.getString(R.string.home_roundTableList_emptyScreenHeader, getItem(position).searchKeyword)
    }

    /**
     * Binds the session card: title, RSVP toggle, date range, a status pill with a countdown or
     * ended note, admin host counts, the gamification panel and the sponsor banner.
     * session.getSessionStatus() picks the pill's text and background. The view model's user type
     * decides who sees the host counts and which countdown wording is used.
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderSession(holder: ViewHolderRoundTableListSessionItem, position: Int) {
        val item = getItem(position)
        val session = item.session

        // tvName
        holder.tvName.text = session.title

        // llAddAgenda
        if (session.interactionPreview.isAdded) {
            // User added this round table
            holder.ivAddAgenda.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_check_circle_big, null))
            // isAdded only chooses the icon and label, checked circle with "RSVP'd" against plus
            // with "RSVP".
            holder.tvAddAgenda.text = mContext.getString(R.string.generic_rsvpd)
        } else {
            holder.ivAddAgenda.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.ic_circle_plus, null))
            holder.tvAddAgenda.text = mContext.getString(R.string.generic_rsvp)
        }
        // The click is forwarded in both states. The adapter does not branch on isAdded here, so
        // the handler gets the same call either way.
        holder.llAddAgenda.setOnClickListener { mHandler.onAddToMyAgendaClicked(item) }

        // llSessionDate
        val st = session.startDateTimeCorrectTimezone
        val end = session.endDateTimeCorrectTimezone

        // Only the day of year is compared. When both ends share it, the end shows just its time,
        // so a session from 9:00 AM to 10:30 AM renders the start's full pattern followed by " -
        // 10:30 AM". Otherwise both ends carry weekday, month and day.
        if (st.dayOfYear == end.dayOfYear) {
            holder.tvSessionDate.text = st.toString("EEE. MMM d, h:mm a") + " - " + end.toString("h:mm a")
        } else {
            holder.tvSessionDate.text = st.toString("EEE. MMM d, h:mm a") + " - " + end.toString("EEE. MMM d, h:mm a")
        }

        // tvTimeIndicator, llTimeIndicator, tvNotStarted
        when (session.getSessionStatus()) {
            // Upcoming sessions get the upcoming pill plus a countdown in the largest whole unit
            // left. The seconds left are measured from the session's unix start against the device
            // clock.
            Session.Status.UPCOMING -> {
                holder.tvTimeIndicator.text = mContext.resources.getString(R.string.home_networkTable_upcoming)
                holder.tvTimeIndicator.setTextColor(mContext.resources.getColor(R.color.white, null))
                holder.llTimeIndicator.background = ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.rounded_rectangle_upcoming_indicator, null
                )

                // Calculate the time left until the session starts
                val secondsLeft = ParsingUtil.stringToLong(session.startUnixTs) - System.currentTimeMillis() / 1000L
                // Each unit comes from truncating division of the one before it. For example, 9000
                // seconds gives 150 minutes, 2 hours and 0 days, so the hours branch below shows
                // 2.
                val minutesLeft = secondsLeft / 60
                val hoursLeft = minutesLeft / 60
                val daysLeft = hoursLeft / 24

                // The first non-zero unit from days downward is shown. When under a minute
                // remains, or the difference is zero or negative while the status still reads
                // upcoming, the final seconds branch runs with that raw value.
                if (daysLeft > 0) {
                    // tvNotStarted
                    // Show days left
                    holder.tvNotStarted.visibility = View.VISIBLE

                    // Hosts will be informed to move to their tables once the session starts
                    if (mViewModel.userType == RoundTableListViewModel.Type.Host) {
                        // getQuantityString uses the Int count to choose the plural form and the
                        // Long as the format argument. Hosts get a separate set of plurals from
                        // other users in every unit.
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStartedHost_days, daysLeft.toInt(), daysLeft
                        )

                    } else {
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStarted_days, daysLeft.toInt(), daysLeft)

                    }
                } else if (hoursLeft > 0) {
                    holder.tvNotStarted.visibility = View.VISIBLE

                    if (mViewModel.userType == RoundTableListViewModel.Type.Host) {
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStartedHost_hours, hoursLeft.toInt(), hoursLeft
                        )
                    } else {
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStarted_hours, hoursLeft.toInt(), hoursLeft
                        )
                    }
                } else if (minutesLeft > 0) {
                    holder.tvNotStarted.visibility = View.VISIBLE

                    if (mViewModel.userType == RoundTableListViewModel.Type.Host) {
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStartedHost_minutes, minutesLeft.toInt(), minutesLeft
                        )
                    } else {
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStarted_minutes, minutesLeft.toInt(), minutesLeft
                        )
                    }
                } else {
                    // Reached when minutesLeft is 0 or below, so the seconds count is shown
                    // directly, including any value under 60.
                    holder.tvNotStarted.visibility = View.VISIBLE

                    if (mViewModel.userType == RoundTableListViewModel.Type.Host) {
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStartedHost_seconds, secondsLeft.toInt(), secondsLeft
                        )
                    } else {
                        holder.tvNotStarted.text = mContext.resources.getQuantityString(
                            R.plurals.home_roundTableList_header_sessionNotStarted_seconds, secondsLeft.toInt(), secondsLeft
                        )
                    }
                }
            }
            Session.Status.PAST -> {
                holder.tvTimeIndicator.text = mContext.resources.getString(R.string.home_networkTable_past)
                holder.tvTimeIndicator.setTextColor(mContext.resources.getColor(R.color.white, null))
                holder.llTimeIndicator.background = ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.rounded_rectangle_past_indicator, null
                )

                // After the session ends only hosts keep the note visible, showing the ended
                // message. Every other user type has the note hidden.
                when (mViewModel.userType) {
                    RoundTableListViewModel.Type.Host -> {
                        holder.tvNotStarted.visibility = View.VISIBLE
                        holder.tvNotStarted.text = mContext.getString(R.string.home_roundTableList_header_sessionEnded)
                    }
                    else -> {
                        holder.tvNotStarted.visibility = View.GONE
                    }
                }
            }
            // A live session shows the live pill and hides the countdown note, because there is
            // nothing left to count down.
            Session.Status.ONGOING -> {
                holder.tvTimeIndicator.text = mContext.resources.getString(R.string.generic_live_caps)
                holder.tvTimeIndicator.setTextColor(mContext.resources.getColor(R.color.white, null))
                holder.llTimeIndicator.background = ResourcesCompat.getDrawable(
                        mContext.resources, R.drawable.rounded_rectangle_live_indicator, null
                )
                // tvNotStarted
                holder.tvNotStarted.visibility = View.GONE
            }
        }

        // Details and rules are available whatever the status or user type.
        holder.tvDetailsRules.setOnClickListener { mHandler.onDetailsAndRulesClicked(item) }

        // llAdminHostNumbers
        if (mViewModel.userType == RoundTableListViewModel.Type.Admin ||
                mViewModel.userType == RoundTableListViewModel.Type.AdminHost) {
            // Admins and admin-hosts get the separator, the table counts and the message-hosts
            // button. An absent-host count only means something once the session has started, so
            // an upcoming session shows N/A in its place.
            holder.sep.visibility = View.VISIBLE
            holder.llAdminHostNumbers.visibility = View.VISIBLE
            holder.llMessageHosts.visibility = View.VISIBLE
            holder.btnMessageHosts.setOnClickListener { mHandler.onMessageHostsClicked(item) }
            holder.tvTotalTables.text = item.numTables.toString()
            holder.tvTablesWithHost.text = item.numTablesWithHost.toString()
            if (session.getSessionStatus() != Session.Status.UPCOMING) {
                holder.tvHostsAbsent.text = item.numHostsAbsent.toString()
            } else {
                holder.tvHostsAbsent.text = "N/A"
            }
        } else {
            // Other user types hide the whole block, separator included, because a recycled holder
            // may have shown it for an admin-bound row.
            holder.sep.visibility = View.GONE
            holder.llMessageHosts.visibility = View.GONE
            holder.llAdminHostNumbers.visibility = View.GONE
        }

        // When there is gamification
        if (session.hasGamification()) {
            // We reuse the intersession view
            holder.gamifcationComponent.visibility = View.VISIBLE

            // With this component, we need to custom border
            val gamificationHolder = holder.gamificationHolder;
            // The shared gamification panel gets the gold border every time it is shown on this
            // card.
            gamificationHolder.llGamification.background = AppCompatResources.getDrawable(mContext, R.drawable.border_rounded_rectangle_gold)

            // How many tables were visited?
            val userProgress = item.userProgress

            // Enough to enter raffle or perk?
            val enteredGamification = userProgress >= session.getGamificationTotalRequirement()

            // Chosen as the winner?
            val amSelectedAsGamificationWinner = session.amISelectedAsGamificationWinner

            // Based on the situations, we need to alter the display
            if (!session.gamificationWinnersChosen && !enteredGamification) {
                // The five branches split on whether winners are chosen, whether progress meets
                // the requirement, and whether this user was selected, and together they cover
                // every combination. For example, a requirement of 3 with progress 2 before the
                // draw lands here, showing the visit-tables text for 3 and a visited count of 2.
                gamificationHolder.tvGamificationText.visibility = View.VISIBLE
                gamificationHolder.llMyProgress.visibility = View.VISIBLE
                gamificationHolder.llViewWinners.visibility = View.GONE
                gamificationHolder.btnShareWinnersNotSelected.visibility = View.GONE
                gamificationHolder.tvGamificationText.text = mContext.resources.getQuantityString(
                        R.plurals.roundTable_gamification_tableList_visitTables,
                        session.getGamificationTotalRequirement(),
                        session.getGamificationTotalRequirement())
                gamificationHolder.tvMyCompleted.text = mContext.resources.getQuantityString(R.plurals.roundTable_gamification_tablesVisited, userProgress, userProgress)
                gamificationHolder.tvGamificationText.setTextColor(mContext.getColor(R.color.on_surface_50))
            } else if ((!session.gamificationWinnersChosen && enteredGamification)) {
                // What if we are waiting for the winner selection ?
                gamificationHolder.tvGamificationText.visibility = View.VISIBLE
                // Requirement met and draw pending: progress is hidden, and only the not-selected
                // share button invites sharing the entry.
                gamificationHolder.llMyProgress.visibility = View.GONE
                gamificationHolder.llViewWinners.visibility = View.GONE
                gamificationHolder.btnShareWinnersNotSelected.visibility = View.VISIBLE
                gamificationHolder.tvGamificationText.text = mContext.getString(R.string.home_roundTable_gamification_congratsEnteredRaffleShare)
                gamificationHolder.tvGamificationText.setTextColor(mContext.getColor(R.color.on_surface_50))
            } else if (session.gamificationWinnersChosen && enteredGamification && !amSelectedAsGamificationWinner) {
                // Ok we know the winners are chosen and I am not a winner. Display for me without progress
                gamificationHolder.tvGamificationText.visibility = View.GONE
                // Draw done, entered but not picked: the winners row shows with the entered
                // message and the selected-share button.
                gamificationHolder.llMyProgress.visibility = View.GONE
                gamificationHolder.llViewWinners.visibility = View.VISIBLE
                gamificationHolder.btnShareWinnersNotSelected.visibility = View.GONE
                gamificationHolder.btnShareWinnersSelected.visibility = View.VISIBLE
                gamificationHolder.tvViewWinners.text = mContext.getString(R.string.home_roundTable_gamification_congratsEnteredRaffleShare)
            } else if (session.gamificationWinnersChosen && amSelectedAsGamificationWinner) {
                // Ok we know the winners are chosen and I am a winner. Display for me without progress
                gamificationHolder.tvGamificationText.visibility = View.GONE
                // Draw done and picked: same layout as the previous case, with the win message.
                // This branch does not check progress, so being selected wins whether or not the
                // requirement is still met.
                gamificationHolder.llMyProgress.visibility = View.GONE
                gamificationHolder.llViewWinners.visibility = View.VISIBLE
                gamificationHolder.btnShareWinnersNotSelected.visibility = View.GONE
                gamificationHolder.btnShareWinnersSelected.visibility = View.VISIBLE
                gamificationHolder.tvViewWinners.text = mContext.getString(R.string.roundtable_gamification_winRaffleShare)
            } else if (session.gamificationWinnersChosen && !enteredGamification && !amSelectedAsGamificationWinner) {
                // Ok we have not entered the raffle and we know that the winners are chosen. Give a generic message.
                gamificationHolder.tvGamificationText.visibility = View.GONE
                // Draw done without an entry: the winners row shows a generic message, and both
                // share buttons are hidden.
                gamificationHolder.llMyProgress.visibility = View.GONE
                gamificationHolder.llViewWinners.visibility = View.VISIBLE
                gamificationHolder.btnShareWinnersNotSelected.visibility = View.GONE
                gamificationHolder.btnShareWinnersSelected.visibility = View.GONE
                gamificationHolder.tvViewWinners.text = mContext.getString(R.string.roundTable_gamification_winnersSelected)
            }

            // Behaviors of gamification
            // View prize rules

            // uline view prizeRules button
            val gamificationPrizeHTML = SpannableString(mContext.getString(R.string.networkingRound_gamification_inTable_viewPrizeBtn))
            // The underline covers the whole label, from index 0 to its length, with no span
            // flags.
            gamificationPrizeHTML.setSpan(UnderlineSpan(),
                    0,
                    gamificationPrizeHTML.length,
                    0)
            gamificationHolder.tvPrizeRules.text = gamificationPrizeHTML
            gamificationHolder.tvPrizeRules.setTextColor(ContextCompat.getColor(mContext, R.color.interactive_50))
            gamificationHolder.tvPrizeRules.setOnClickListener {
                mHandler.onViewPrizeRulesClicked(item)
            }

            // When you click on view winners.
            gamificationHolder.btnViewWinners.setOnClickListener {
                mHandler.onViewWinnersClicked(item)
            }

            // When you click on the share buttons
            gamificationHolder.btnShareWinnersSelected.setOnClickListener {
                // Both share buttons report the same callback, and the branch above decides which
                // of them is visible.
                mHandler.onShareMyAchievementClicked(item)
            }
            gamificationHolder.btnShareWinnersNotSelected.setOnClickListener {
                mHandler.onShareMyAchievementClicked(item)
            }
        } else {
            // Hide the gamification component
            holder.gamifcationComponent.visibility = View.GONE
        }
        /**
         * Populate the sponsor banner. Hide the guy if there are no banners.
         */
        handleSponsorBanner(holder, item)
    }
    
    /**
     * Handles sponsor banner's logic.
     * View is only shown if there is at least one banner.
     * Upon showing it, if there are multiple banners, prefix will be "Sponsors" instead of "Sponsor"
     */
    private fun handleSponsorBanner(holder: ViewHolderRoundTableListSessionItem, item: RoundTableListAdapterItem) {
        // Hiding the banner and returning early keeps a recycled holder from showing a previous
        // item's banner, and skips the timer handling entirely.
        if (item.sponsorBanner == null) {
            holder.componentBanner.visibility = View.GONE
            return
        }
        holder.componentBanner.visibility = View.VISIBLE
        // The timer is started only when none exists, so rebinding the same item does not stack
        // timers. An existing timer is moved to this holder's component.
        if (item.sponsorBanner!!.bannerTimer == null) {
            item.sponsorBanner!!.resumeTimer(holder.componentBanner)
        } else {
            item.sponsorBanner!!.updateView(holder.componentBanner)
        }
        // bannersCount is read from the item's banner object, so the prefix follows whatever count
        // that object holds at bind time.
        if (item.sponsorBanner!!.bannersCount > 1) {
            holder.tvSponsorsPrefix.text = mContext.getString(R.string.home_networkSession_sponsors)
        } else {
            holder.tvSponsorsPrefix.text = mContext.getString(R.string.home_networkSession_sponsor)
        }
    }

    /**
     * Binds a table card: logo, name, host line, pitch, seat previews and counts, then one role
     * branch per user type that picks the visible buttons from the session status. It ends with
     * the visited badge. Each role branch sets the visibility of the button groups it uses, and
     * the final badge step reads llHostAbsent after those branches have set it.
     */
    @SuppressLint("SetTextI18n")
    private fun initHolderRoundTable(holder: ViewHolderRoundTableListTableItem, position: Int) {
        val item = getItem(position)
        val roundTable = item.roundTable
        val session = item.session

        // ivLogo
        UIUtil.setImageView(mContext, roundTable.logo,
                R.drawable.round_table_logo_placeholder,
                holder.ivLogo,
                roundTable.eventID)

        // tvTableName
        holder.tvTableName.text = roundTable.name
        
        // ivHostPic, tvHostTileAff, tvHostName
        if (!roundTable.hasHost()) {
            holder.ivHostPic.visibility = View.GONE
            holder.tvHostName.visibility = View.GONE
            holder.tvHostTileAff.visibility = View.GONE
        } else {
            holder.tvHostName.visibility = View.VISIBLE
            holder.tvHostTileAff.visibility = View.VISIBLE
            holder.tvHostName.text = roundTable.host.name
            // The subtitle joins title and affiliation with a comma when both exist, so "Chair"
            // and "Board" become "Chair, Board". With only one, it shows that one. With neither,
            // it is hidden, even though it was made visible just above.
            if (roundTable.host.title.isEmpty() && roundTable.host.aff.isEmpty()) {
                holder.tvHostTileAff.visibility = View.GONE
            } else if (roundTable.host.title.isNotEmpty() && roundTable.host.aff.isEmpty()) {
                holder.tvHostTileAff.text = roundTable.host.title
            } else if (roundTable.host.title.isEmpty() && roundTable.host.aff.isNotEmpty()) {
                holder.tvHostTileAff.text = roundTable.host.aff
            } else { // Both title and aff are not empty
                holder.tvHostTileAff.text = roundTable.host.title + ", " + roundTable.host.aff
            }

            // The host picture shows only when a picture value exists. Without one it is hidden
            // rather than showing a placeholder.
            if (roundTable.host.pic.isNotEmpty()) {
                holder.ivHostPic.visibility = View.VISIBLE
                UIUtil.setProfileImageView(
                        mContext, roundTable.host.pic, holder.ivHostPic, mViewModel.eventID)
            } else {
                holder.ivHostPic.visibility = View.GONE
            }
        }

        // tvSeeMore, tvPitch, llPitch
        if (roundTable.pitch.isEmpty()) {
            // Without a pitch, the container, text and see-more link are all hidden, so no empty
            // box remains.
            holder.llPitch.visibility = View.GONE
            holder.tvPitch.visibility = View.GONE
            holder.tvSeeMore.visibility = View.GONE
        } else {
            holder.llPitch.visibility = View.VISIBLE
            holder.tvPitch.visibility = View.VISIBLE
            holder.tvPitch.text = roundTable.pitch
            holder.tvSeeMore.visibility = View.VISIBLE
            holder.tvSeeMore.setOnClickListener { mHandler.onSeeMoreBtnClicked(item) }
        }

        // llInTablePics, llInTableCountSeparator, tvInTable
        val roundTableMap = session.roundTableMap
        // Capacity comes from the session's round table map under "table_size", defaulting to "0"
        // when absent. When a host exists, this user is not that host and the host is not present,
        // one seat is removed. For example, a table_size of 6 becomes 5.
        var tableSize = ParsingUtil.safeGetStr(roundTableMap, "table_size", "0").toInt()
        // If host not online, participant count does not count host
        if (roundTable.hasHost() && !roundTable.amHost && !roundTable.isHostPresent()) tableSize--

        if (session.getSessionStatus() != Session.Status.PAST) {
            // For networking session upcoming or active
            inflateUsersListPreview(holder.llInTablePics, roundTable, tableSize)
            // Hosts see how many seats are filled, and everyone else sees vacancies, capacity
            // minus current participants.
            if (roundTable.amHost) {
                holder.tvInTable.text = mContext.resources.getQuantityString(
                    R.plurals.home_roundTableList_table_seatsFilled,
                    roundTable.currentParticipants.size,
                    roundTable.currentParticipants.size)
            } else {
                // For example, a capacity of 5 with 3 participants shows 2 seats available.
                val vacantSeats = tableSize - (roundTable.currentParticipants.size)
                holder.tvInTable.text = mContext.resources.getQuantityString(
                    R.plurals.home_roundTableList_table_seatsAvailable,
                    vacantSeats,
                    vacantSeats)
            }
        } else {
            // For networking session past
            inflateUsersListPreview(holder.llInTablePics, item.attendeesVisitedImg, 8)
            // Past sessions switch to the stored images of attendees who visited, showing at most
            // 8 of them, next to the total visited count.
            holder.tvInTable.text = mContext.resources.getQuantityString(
                R.plurals.home_roundTableList_table_attendeesVisited,
                item.numAttendeesVisited,
                item.numAttendeesVisited
            )
        }

        /**
         * Show and inactivate join btn based on user type and session time
         */
        if (mViewModel.userType == RoundTableListViewModel.Type.Attendee) {
            // Hide host and admin options for attendees
            holder.llHostAbsent.visibility = View.GONE
            holder.llAdminBtns.visibility = View.GONE
            holder.llHostBtns.visibility = View.GONE
            // Attendees never see host or admin controls. Upcoming shows a disabled seat button,
            // past shows people met, and live checks capacity before enabling the seat button.
            when (session.getSessionStatus()) {
                Session.Status.UPCOMING -> {
                    holder.btnGrabSeat.visibility = View.VISIBLE
                    holder.btnGrabSeat.setIsEnabled(false)
                    holder.btnViewPeopleMet.visibility = View.GONE
                    holder.btnTableFull.visibility = View.GONE
                }
                Session.Status.PAST -> {
                    holder.btnGrabSeat.visibility = View.GONE
                    holder.btnViewPeopleMet.visibility = View.VISIBLE
                    holder.btnViewPeopleMet.setOnClickListener { mHandler.onViewPeopleMetClicked(item) }
                    holder.btnTableFull.visibility = View.GONE
                }
                Session.Status.ONGOING -> {
                    holder.btnViewPeopleMet.visibility = View.GONE
                    // Full means participants reach or exceed the adjusted capacity, for example 5
                    // participants at a capacity of 5. The seat button is then replaced by the
                    // full label.
                    if (roundTable.currentParticipants.size >= tableSize) {
                        // Table is full. Inactivate btnGrabSeat
                        holder.btnGrabSeat.visibility = View.GONE
                        holder.btnTableFull.visibility = View.VISIBLE
                    } else {
                        // Activate btnGrabSeat if user can still join session
                        holder.btnGrabSeat.setIsEnabled(true)
                        holder.btnGrabSeat.visibility = View.VISIBLE
                        holder.btnGrabSeat.setOnClickListener { mHandler.onJoinTableClicked(item) }
                        holder.btnTableFull.visibility = View.GONE
                    }
                }
            }
        } else if (mViewModel.userType == RoundTableListViewModel.Type.Host) {
            // Hide admin btns
            holder.llHostAbsent.visibility = View.GONE
            // Hosts never see admin controls or the full label, and only their own table gets host
            // buttons.
            holder.llAdminBtns.visibility = View.GONE
            holder.btnTableFull.visibility = View.GONE

            if (roundTable.amHost) {
                // My table
                // Show hostBtns, inactivate grabSeat
                holder.llHostBtns.visibility = View.VISIBLE
                holder.btnGrabSeat.visibility = View.GONE

                holder.btnEditMyTable.setOnClickListener { mHandler.onEditMyTableClicked(item) }

                // An empty shoutout id means none has been posted, so the same button posts one.
                // Otherwise it opens the existing shoutout.
                if (roundTable.shoutout.id.isEmpty()) {
                    holder.btnPostShoutout.setLabel(mContext.getString(R.string.home_roundTableList_btn_postShoutout))
                    holder.btnPostShoutout.setOnClickListener { mHandler.onPostShoutoutClicked(item) }
                } else {
                    holder.btnPostShoutout.setLabel(mContext.getString(R.string.home_roundTableList_btn_viewShoutout))
                    holder.btnPostShoutout.setOnClickListener { mHandler.onViewShoutoutClicked(item) }
                }

                // Enable join button from 15min before session starts
                when (session.getSessionStatus()) {
                    Session.Status.UPCOMING -> {
                        holder.btnViewPeopleMet.visibility = View.GONE
                        holder.btnJoinMyTable.visibility = View.VISIBLE

                        // Joining opens once the start is 15 minutes (900 seconds) away or less. A
                        // start 600 seconds ahead enables the button, and 1200 seconds ahead
                        // leaves it disabled.
                        val sessionStart = ParsingUtil.stringToLong(session.startUnixTs)
                        val currentTime = System.currentTimeMillis() / 1000L

                        // Allow joining when the session starts within 15 minutes
                        if (sessionStart - currentTime <= 15 * 60) {
                            holder.btnJoinMyTable.setOnClickListener { mHandler.onJoinTableClicked(item) }
                            holder.btnJoinMyTable.setIsEnabled(true)
                        } else {
                            holder.btnJoinMyTable.setIsEnabled(false)
                        }
                    }

                Session.Status.PAST -> {
                    // After the session, the host buttons give way to a view-visitors button that
                    // reuses the people-met button with a new label and callback.
                    holder.llHostBtns.visibility = View.GONE
                    holder.btnJoinMyTable.visibility = View.GONE
                    holder.btnViewPeopleMet.visibility = View.VISIBLE
                    holder.btnViewPeopleMet.setLabel(mContext.getString(R.string.home_roundTableList_btn_viewVisitors))
                    holder.btnViewPeopleMet.setOnClickListener { mHandler.onViewVisitorsClicked(item) }
                }
                Session.Status.ONGOING -> {
                    holder.btnViewPeopleMet.visibility = View.GONE
                    // Show buttons for joining/view people met
                    holder.btnJoinMyTable.visibility = View.VISIBLE
                    holder.btnJoinMyTable.setOnClickListener { mHandler.onJoinTableClicked(item) }
                    holder.btnJoinMyTable.setIsEnabled(true)
                }
                }
            } else {
                // Other tables
                holder.llHostBtns.visibility = View.GONE
                // A host looking at someone else's table sees only a disabled seat button.
                holder.btnViewPeopleMet.visibility = View.GONE
                holder.btnGrabSeat.visibility = View.VISIBLE
                holder.btnGrabSeat.setIsEnabled(false)
            }
        } else if (mViewModel.userType == RoundTableListViewModel.Type.AdminHost) {
            // An admin-host's own table follows the host layout, with a white background set
            // because other admin branches may tint this row.
            if (roundTable.amHost) {
                // Show the shit based on sessionStatus
                holder.llAdminBtns.visibility = View.GONE
                holder.btnTableFull.visibility = View.GONE
                holder.llHostBtns.visibility = View.VISIBLE
                holder.btnGrabSeat.visibility = View.GONE
                holder.llHostAbsent.visibility = View.GONE
                holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))

                holder.btnEditMyTable.setOnClickListener { mHandler.onEditMyTableClicked(item) }

                if (roundTable.shoutout.id.isEmpty()) {
                    holder.btnPostShoutout.setLabel(mContext.getString(R.string.home_roundTableList_btn_postShoutout))
                    holder.btnPostShoutout.setOnClickListener { mHandler.onPostShoutoutClicked(item) }
                } else {
                    holder.btnPostShoutout.setLabel(mContext.getString(R.string.home_roundTableList_btn_viewShoutout))
                    holder.btnPostShoutout.setOnClickListener { mHandler.onViewShoutoutClicked(item) }
                }

                // Enable join button from 15min before session starts
                when (session.getSessionStatus()) {
                    // Same 900-second window as for plain hosts. This branch only toggles the join
                    // button's enabled state and listener.
                    Session.Status.UPCOMING -> {
                        holder.btnViewPeopleMet.visibility = View.GONE
                        val sessionStart = ParsingUtil.stringToLong(session.startUnixTs)
                        val currentTime = System.currentTimeMillis() / 1000L

                        // Allow joining when the session starts within 15 minutes
                        if (sessionStart - currentTime <= 15 * 60) {
                            holder.btnJoinMyTable.setIsEnabled(true)
                            holder.btnJoinMyTable.setOnClickListener { mHandler.onJoinTableClicked(item) }
                        } else {
                            holder.btnJoinMyTable.setIsEnabled(false)
                        }
                    }

                    // After the session, the host buttons are hidden and view-visitors is shown,
                    // as for plain hosts.
                    Session.Status.PAST -> {
                        holder.llHostBtns.visibility = View.GONE
                        holder.btnViewPeopleMet.visibility = View.VISIBLE
                        holder.btnViewPeopleMet.setLabel(mContext.getString(R.string.home_roundTableList_btn_viewVisitors))
                        holder.btnViewPeopleMet.setOnClickListener { mHandler.onViewVisitorsClicked(item) }
                        holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))
                    }
                    Session.Status.ONGOING -> {
                        holder.btnViewPeopleMet.visibility = View.GONE
                        // Show buttons for joining/view people met
                        holder.btnJoinMyTable.visibility = View.VISIBLE
                        holder.btnJoinMyTable.setOnClickListener { mHandler.onJoinTableClicked(item) }

                        // While live, joining one's own table is always enabled, with no capacity
                        // check.
                        holder.btnJoinMyTable.setIsEnabled(true)
                    }
                }
            } else {
                // Other tables
                holder.btnGrabSeat.visibility = View.GONE
                // On other tables an admin-host gets the admin button row instead of host or
                // attendee buttons.
                holder.llHostBtns.visibility = View.GONE
                holder.llAdminBtns.visibility = View.VISIBLE
                holder.btnViewPeopleMet.visibility = View.GONE
                holder.btnTableFullAdmin.visibility = View.GONE

                when (session.getSessionStatus()) {
                    // Before the start there is no presence to judge, so the absent label is
                    // hidden. Tables with a host offer messaging, and hostless ones show a
                    // disabled seat button.
                    Session.Status.UPCOMING -> {
                        // Hide host absent label
                        holder.llHostAbsent.visibility = View.GONE
                        holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))

                        if (roundTable.hasHost()) {
                            holder.btnGrabSeatAdmin.visibility = View.GONE
                            holder.btnMsgHost.visibility = View.VISIBLE
                            holder.btnMsgHost.setOnClickListener { mHandler.onMessageSingleHostClicked(item) }
                        } else {
                            holder.btnMsgHost.visibility = View.GONE
                            // Show 'Grab Seat' inactive
                            holder.btnGrabSeatAdmin.visibility = View.VISIBLE
                            holder.btnGrabSeatAdmin.setIsEnabled(false)
                        }
                    }
                    Session.Status.PAST -> {
                        // Hide AdminBtnHolder
                        holder.llAdminBtns.visibility = View.GONE
                        // Show "View Visitors"
                        holder.btnViewPeopleMet.visibility = View.VISIBLE;
                        holder.btnViewPeopleMet.setLabel(mContext.getString(R.string.home_roundTableList_btn_viewVisitors))
                        holder.btnViewPeopleMet.setOnClickListener { mHandler.onViewVisitorsClicked(item) }

                        holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))

                        // After the session the absent label depends on the item's record of
                        // whether the host ever joined, not on current presence.
                        if (item.didHostEverJoin) {
                            holder.llHostAbsent.visibility = View.GONE
                        } else {
                            holder.llHostAbsent.visibility = View.VISIBLE
                        }
                    }
                    Session.Status.ONGOING -> {
                        // Test if the host is online
                        val hasHostAbsent = roundTable.hasHost() && !roundTable.isHostPresent()

                        // A host who exists but is not present turns the row red and switches the
                        // message button to a contained white style. Otherwise the row is white
                        // and the button is outlined dark grey. Both styles are set each time
                        // because the holder may carry the other style.
                        if (hasHostAbsent) {
                            // Show host absent label
                            holder.llHostAbsent.visibility = View.VISIBLE
                            holder.llRoot.setBackgroundColor(mContext.getColor(R.color.alert_80))

                            // Messagehost btn
                            holder.btnMsgHost.setStyle(IxsarenButton.Style.Contained)
                            holder.btnMsgHost.setSpecializedBackgroundTint(IxsarenButton.Tint.White)
                        } else {
                            // Hide host absent label
                            holder.llHostAbsent.visibility = View.GONE
                            holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))

                            // Modify the btn
                            holder.btnMsgHost.setStyle(IxsarenButton.Style.Outlined)
                            holder.btnMsgHost.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenDarkGrey)
                        }

                        // A table with a host offers messaging. A hostless one shows a disabled
                        // seat button, even while live.
                        if (roundTable.hasHost()) {
                            holder.btnGrabSeatAdmin.visibility = View.GONE
                            holder.btnMsgHost.visibility = View.VISIBLE
                            holder.btnMsgHost.setOnClickListener { mHandler.onMessageSingleHostClicked(item) }
                        } else {
                            holder.btnMsgHost.visibility = View.GONE
                            holder.btnGrabSeatAdmin.visibility = View.VISIBLE
                            holder.btnGrabSeatAdmin.setIsEnabled(false)
                        }
                    }
                }
            }
        } else {
            // Hide the shit out of all host panel
            holder.btnGrabSeat.visibility = View.GONE
            // Every other user type gets the admin layout. Unlike the admin-host branch, a live
            // table's seat button here is enabled when capacity allows.
            holder.llHostBtns.visibility = View.GONE
            holder.llAdminBtns.visibility = View.VISIBLE
            holder.btnViewPeopleMet.visibility = View.GONE
            // For other tables
            when(session.getSessionStatus()) {
                // Before the start, seat grabbing is disabled and the absent label hidden.
                // Messaging appears only for tables that have a host.
                Session.Status.UPCOMING -> {
                    holder.btnGrabSeatAdmin.visibility = View.VISIBLE
                    holder.btnTableFullAdmin.visibility = View.GONE
                    // Inactive
                    holder.btnGrabSeatAdmin.setIsEnabled(false)
                    // Hide host absent label
                    holder.llHostAbsent.visibility = View.GONE
                    holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))

                    if (roundTable.hasHost()) {
                        holder.btnMsgHost.visibility = View.VISIBLE
                        holder.btnMsgHost.setOnClickListener { mHandler.onMessageSingleHostClicked(item) }
                    } else {
                        holder.btnMsgHost.visibility = View.GONE
                    }
                }
                // After the session, the admin row gives way to view-visitors. The absent label
                // shows when the host never joined.
                Session.Status.PAST -> {
                    holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))
                    // Hide AdminBtnHolder
                    holder.llAdminBtns.visibility = View.GONE
                    // Show "View Visitors"
                    holder.btnViewPeopleMet.visibility = View.VISIBLE;
                    holder.btnViewPeopleMet.setLabel(mContext.getString(R.string.home_roundTableList_btn_viewVisitors))
                    holder.btnViewPeopleMet.setOnClickListener { mHandler.onViewVisitorsClicked(item) }

                    if (item.didHostEverJoin) {
                        holder.llHostAbsent.visibility = View.GONE;
                    } else {
                        holder.llHostAbsent.visibility = View.VISIBLE;
                    }
                }
                // Same red row and button restyling as the admin-host live case when the host is
                // absent.
                Session.Status.ONGOING -> {
                    // Test if the host is online
                    val hasHostAbsent = roundTable.hasHost() && !roundTable.isHostPresent()

                    if (hasHostAbsent) {
                        // Show host absent label
                        holder.llHostAbsent.visibility = View.VISIBLE
                        holder.llRoot.setBackgroundColor(mContext.getColor(R.color.alert_80))
                        holder.btnMsgHost.setStyle(IxsarenButton.Style.Contained)
                        holder.btnMsgHost.setSpecializedBackgroundTint(IxsarenButton.Tint.White)
                    } else {
                        // Hide host absent label
                        holder.llHostAbsent.visibility = View.GONE
                        holder.llRoot.setBackgroundColor(mContext.getColor(R.color.white))
                        holder.btnMsgHost.setStyle(IxsarenButton.Style.Outlined)
                        holder.btnMsgHost.setSpecializedBackgroundTint(IxsarenButton.Tint.IxsarenDarkGrey)
                    }

                    // If table is full, show 'Full'. Else show "Grab Seat"
                    if (roundTable.currentParticipants.size >= tableSize) {
                        // Full uses the same participants-against-capacity test as for attendees,
                        // with the admin variants of the seat and full buttons.
                        holder.btnGrabSeatAdmin.visibility = View.GONE;
                        holder.btnTableFullAdmin.visibility = View.VISIBLE;
                    } else {
                        holder.btnGrabSeatAdmin.visibility = View.VISIBLE
                        holder.btnTableFullAdmin.visibility = View.GONE
                        // Activate
                        holder.btnGrabSeatAdmin.setIsEnabled(true)
                        holder.btnGrabSeatAdmin.setOnClickListener { mHandler.onJoinTableClicked(item) }
                    }

                    // Messaging is offered on live tables only when a host exists, whatever the
                    // seat state.
                    if (roundTable.hasHost()) {
                        holder.btnMsgHost.visibility = View.VISIBLE
                        holder.btnMsgHost.setOnClickListener { mHandler.onMessageSingleHostClicked(item) }
                    } else {
                        holder.btnMsgHost.visibility = View.GONE
                    }
                }
            }
        }

        // If the table was visited and the host absent label is hidden, show the visited label
        if (holder.llHostAbsent.visibility == View.GONE && roundTable.participated && session.hasGamification()) {
            // Now which type?
            if (roundTable.hasHost()) {
                // This check must run after the role branches, because it reads llHostAbsent as
                // they left it. A visited table whose absent label is hidden shows one of two
                // badges, chosen by whether the table has a host. Both badges are hidden
                // otherwise, or when the session has no gamification.
                holder.llTableVisitedWithHost.visibility = View.VISIBLE
                holder.llTableVisitedNoHost.visibility = View.GONE
            } else {
                holder.llTableVisitedWithHost.visibility = View.GONE
                holder.llTableVisitedNoHost.visibility = View.VISIBLE
            }
        } else {
            // Hide them
            holder.llTableVisitedWithHost.visibility = View.GONE
            holder.llTableVisitedNoHost.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the preview row from a list of image values, adding at most maxNumOfUsers pictures
     * in list order. The first picture has its margins zeroed so the row starts flush. An empty
     * list leaves the container empty.
     */
    private fun inflateUsersListPreview(previewContainer: LinearLayout, images: List<String>, maxNumOfUsers: Int) {
        previewContainer.removeAllViews()
        var i = 0
        while (i < maxNumOfUsers && i < images.size) {
            val view = mInflater.inflate(R.layout.round_table_current_participants_preview_item, previewContainer, false)
            val pic = view.findViewById<ImageView>(R.id.pic)
            if (i == 0) {
                val params = pic.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
            }
            UIUtil.setProfileImageView(mContext, images[i], pic, mViewModel.eventID)
            previewContainer.addView(view)
            i++
        }
    }

    /**
     * Rebuilds the preview row with one slot per seat, maxNumOfUsers in all. Slots beyond the
     * current participants are added without setting an image. Each slot is inflated fresh,
     * because the container is cleared first.
     */
    private fun inflateUsersListPreview(previewContainer: LinearLayout, roundTable: RoundTable, maxNumOfUsers: Int) {
        previewContainer.removeAllViews()
        val participants = roundTable.currentParticipants
        for (i in 0 until maxNumOfUsers) {
            val view = mInflater.inflate(R.layout.round_table_current_participants_preview_item, previewContainer, false)
            val pic = view.findViewById<ImageView>(R.id.pic)
            // When a present host will be moved to the front with zeroed margins, slot 0 keeps its
            // margin. Otherwise slot 0 is the leading picture and is made flush.
            if (i == 0 && !(roundTable.hasHost() && roundTable.isHostPresent())) {
                val params = pic.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
            }

            // The host's picture goes first
            var isHost = false
            if (i < participants.size) {
                val photo = participants[i].pic
                // The host is found by matching pid against the table's host. For example,
                // participants [A, host, B] with 5 seats end up ordered host, A, B, then two empty
                // slots.
                isHost = (participants[i].pid == roundTable.host.pid)
                if (isHost) {
                    val params = pic.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                }
                UIUtil.setProfileImageView(mContext, photo, pic, mViewModel.eventID)
            }

            if (isHost) {
                // Inserting at index 0 moves the host ahead of pictures already added, whatever
                // the host's position in the participant list.
                previewContainer.addView(view, 0)
            } else {
                previewContainer.addView(view)
            }
        }
    }
    // [-] [Function] : Helper
}
