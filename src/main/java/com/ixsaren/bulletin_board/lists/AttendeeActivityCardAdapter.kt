/*
 * Renders the cards for one attendee-activity thread in a RecyclerView, with one layout and one
 * view holder for each AttendeeActivityCardAdapterItem.Type. onCreateViewHolder inflates the
 * binding for a view type, getItemViewType reads that type from the item at a position, and
 * onBindViewHolder turns the type back into an enum and passes the holder to the matching
 * initHolder method. Items come from the base adapter's currentList through getItem, which
 * supplies counts, flags and record-holder data. Most titles, descriptions, labels and images
 * depend only on thread.attendeeActivitySpecialInfo.type, which every card reads. Clicks and text
 * edits are not handled here but are forwarded to the InteractionHandler given at construction.
 */
package com.ixsaren.bulletin_board.lists

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.ADD_INTERESTS
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.ADD_SESSION_NOTES
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.APPRECIATE_ORGANIZER
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.BOOKMARK_ATTENDEES
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.EXCHANGE_CONTACTS
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.MESSAGE_ATTENDEES
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.RETURNING_USERS
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.RSVP_SESSIONS
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo.Type.USE_MESSAGE_TEMPLATE
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ItemAttendeeActivityCardAppreciateOrganizerBinding
import com.ixsaren.event.databinding.ItemAttendeeActivityCardEmptyBinding
import com.ixsaren.event.databinding.ItemAttendeeActivityCardRecordHolderBinding
import com.ixsaren.event.databinding.ItemAttendeeActivityCardStatsBinding
import com.ixsaren.event.databinding.ItemAttendeeActivityCardStatsReturningUsersBinding
import com.ixsaren.event.databinding.ItemAttendeeActivityCardUseIxsarenButtonBinding
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton
import com.ixsaren.ixsaren_ui.lists.IxsarenRecyclerViewAdapter
import com.ixsaren.ixsaren_ui.utils.UIUtil
import kotlin.math.ceil

/**
 * Adapter for the list of attendee activity cards
 */

class AttendeeActivityCardAdapter(
        val context: Context,
        private val handler: InteractionHandler,
        private val eventId: String,
        private val thread: TopicMessage,
) : IxsarenRecyclerViewAdapter(context) {
    /**
     * Callbacks that receive every user action on the cards. The adapter changes no item state
     * itself, so any visible result of an action comes from the host updating the list or the
     * passed views.
     */
    interface InteractionHandler {
        fun onTryItButtonClicked()
        /**
         * Receives the pressed button and the record-holder message of the item that was bound, so
         * the host can update that button and knows whose record was high-fived.
         */
        fun onHighFiveButtonClicked(btnHighFive: IxsarenButton, recordHolderMessage: TopicMessage)
        /**
         * Only the button is passed here. The typed message reaches the host earlier through
         * onAppreciateOrganizerTextChanged, so the host must keep the latest text from that
         * callback to send it.
         */
        fun onSendThankYouButtonClicked(button: IxsarenButton)
        /**
         * Called with the full current text of the appreciation field on every change, not with a
         * difference.
         */
        fun onAppreciateOrganizerTextChanged(text: String)
    }

    /**
     * The int view type comes from getItemViewType and is turned back into the enum with
     * fromValue. Each branch returns, and there is no return after the when, so every Type value
     * needs a branch here. Every new type must also get a branch in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates without attaching to the parent (false), which RecyclerView
        // requires because it attaches item views itself.
        when (AttendeeActivityCardAdapterItem.Type.fromValue(viewType)) {
            AttendeeActivityCardAdapterItem.Type.EMPTY -> return ViewHolderAttendeeActivityCardEmpty(
                    ItemAttendeeActivityCardEmptyBinding.inflate(inflater, parent, false)
            )

            AttendeeActivityCardAdapterItem.Type.STATS -> return ViewHolderAttendeeActivityCardStats(
                    ItemAttendeeActivityCardStatsBinding.inflate(inflater, parent, false)
            )

            AttendeeActivityCardAdapterItem.Type.STATS_RETURNING_USERS -> return ViewHolderAttendeeActivityCardStatsReturningUsers(
                    ItemAttendeeActivityCardStatsReturningUsersBinding.inflate(inflater, parent, false)
            )

            AttendeeActivityCardAdapterItem.Type.RECORD_HOLDER -> return ViewHolderAttendeeActivityCardRecordHolder(
                    ItemAttendeeActivityCardRecordHolderBinding.inflate(inflater, parent, false)
            )

            AttendeeActivityCardAdapterItem.Type.USE_IXSAREN_BUTTON -> return ViewHolderAttendeeActivityCardUseIxsarenButton(
                    ItemAttendeeActivityCardUseIxsarenButtonBinding.inflate(inflater, parent, false)
            )

            AttendeeActivityCardAdapterItem.Type.APPRECIATE_ORGANIZER -> return ViewHolderAttendeeActivityCardAppreciateOrganizer(
                    ItemAttendeeActivityCardAppreciateOrganizerBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Works out the type again from the position, the same way getItemViewType does, so each
        // cast below matches the holder that onCreateViewHolder made for that type. If the item at
        // a position changed type without a new view type, the cast would throw
        // ClassCastException.
        when (AttendeeActivityCardAdapterItem.Type.fromValue(getItemViewType(position))) {
            // The empty card reads only the thread type and no item data, so the position is not
            // passed.
            AttendeeActivityCardAdapterItem.Type.EMPTY -> initHolderEmpty(holder as ViewHolderAttendeeActivityCardEmpty)
            AttendeeActivityCardAdapterItem.Type.STATS -> initHolderStats(
                    holder as ViewHolderAttendeeActivityCardStats
                    , position)

            AttendeeActivityCardAdapterItem.Type.STATS_RETURNING_USERS -> initHolderStatsReturningUsers(
                    holder as ViewHolderAttendeeActivityCardStatsReturningUsers
                    , position)

            AttendeeActivityCardAdapterItem.Type.RECORD_HOLDER -> initHolderRecordHolder(
                    holder as ViewHolderAttendeeActivityCardRecordHolder
                    , position)
            // The use-button card needs nothing from its item, so the position is not passed.
            AttendeeActivityCardAdapterItem.Type.USE_IXSAREN_BUTTON -> initHolderUseIxsarenButton(holder as ViewHolderAttendeeActivityCardUseIxsarenButton)
            AttendeeActivityCardAdapterItem.Type.APPRECIATE_ORGANIZER -> initHolderAppreciateOrganizer(
                    holder as ViewHolderAttendeeActivityCardAppreciateOrganizer
                    , position)
        }
    }

    /**
     * A position at or past itemCount returns a newly built default item instead of throwing. What
     * its type and counts are depends on AttendeeActivityCardAdapterItem's defaults. Any other
     * position is cast, so an entry of another class in currentList would throw
     * ClassCastException.
     */
    private fun getItem(position: Int): AttendeeActivityCardAdapterItem {
        return if (position >= itemCount)
            AttendeeActivityCardAdapterItem()
        else currentList[position] as AttendeeActivityCardAdapterItem
    }

    /**
     * The view type is the int value of the item's Type, and fromValue turns it back in the create
     * and bind methods.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /** Initialize empty card which contain the non-revealed card */
    private fun initHolderEmpty(holder: ViewHolderAttendeeActivityCardEmpty) {

        // Every text on this card comes from the thread type. RETURNING_USERS and
        // APPRECIATE_ORGANIZER get empty strings on all four texts.
        holder.binding.tvActivityTitle.text = when (thread.attendeeActivitySpecialInfo.type) {
            MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_title)
            RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_title)
            ADD_INTERESTS -> context.getString(R.string.recordHolders_addInterestsToYourProfile_title)
            RETURNING_USERS -> ""
            APPRECIATE_ORGANIZER -> ""
            ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessions_title)
            EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_title)
            USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageWithTemplates_title)
            BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_title)
        }

        // The description uses the same per-type keys as the stats card, so the empty and stats
        // cards show the same description for a type.
        holder.binding.tvActivityDescription.text =
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_description)
                    RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_description)
                    ADD_INTERESTS -> context.getString(R.string.recordHolders_addInterestsToYourProfile_description)
                    RETURNING_USERS -> ""
                    APPRECIATE_ORGANIZER -> ""
                    ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessions_description)
                    EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_description)
                    USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageWithTemplates_description)
                    BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_description)
                }

        // This is the one text found only on the empty card. It is the per-type empty_description
        // string.
        holder.binding.tvEmptyDescription.text =
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_empty_description)
                    RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_empty_description)
                    ADD_INTERESTS -> context.getString(R.string.recordHolders_addInterestsToYourProfile_empty_description)
                    RETURNING_USERS -> ""
                    APPRECIATE_ORGANIZER -> ""
                    ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessions_empty_description)
                    EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_empty_description)
                    USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageWithTemplates_empty_description)
                    BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_empty_description)
                }

        // The button label is chosen per type like the texts above. Not every type has its own
        // try-it key, so some types show labels from other keys.
        holder.binding.btnTryIt.setLabel(
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_tryIt_button)
                    RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_tryIt_button)
                    ADD_INTERESTS -> context.getString(R.string.attendeeProfile_add_interest)
                    RETURNING_USERS -> ""
                    APPRECIATE_ORGANIZER -> ""
                    ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessionss_tryIt_button)
                    EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_title)
                    USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageOtherAttendees_tryIt_button)
                    BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_title)
                }
        )
        // The click passes no type or item, so the handler must know which activity this thread is
        // about.
        holder.binding.btnTryIt.setOnClickListener { handler.onTryItButtonClicked() }
    }

    /**
     * Initialize stats card which contain general information and change
     *      - general information such as title, description, try it button
     *      - change of total participant count
     */
    private fun initHolderStats(holder: ViewHolderAttendeeActivityCardStats, position: Int) {
        // The item gives the counts and the reveal flag. All wording and the illustration come
        // from the thread type.
        val item = getItem(position)

        holder.binding.tvActivityTitle.text =
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_title)
                    RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_title)
                    ADD_INTERESTS -> context.getString(R.string.recordHolders_addInterestsToYourProfile_title)
                    RETURNING_USERS -> ""
                    ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessions_title)
                    EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_title)
                    USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageWithTemplates_title)
                    BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_title)
                    APPRECIATE_ORGANIZER -> context.getString(R.string.recordHolders_thankTheOrganizer_heart_title)
                }
        // The setter takes sp units: 20 for APPRECIATE_ORGANIZER and 17 for all other types. It is
        // set on each bind, so a reused holder never keeps an earlier size.
        holder.binding.tvActivityTitle.textSize =
                if (thread.attendeeActivitySpecialInfo.type == APPRECIATE_ORGANIZER) 20f else 17f

        holder.binding.tvActivityDescription.text =
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_description)
                    RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_description)
                    ADD_INTERESTS -> context.getString(R.string.recordHolders_addInterestsToYourProfile_description)
                    RETURNING_USERS -> ""
                    ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessions_description)
                    EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_description)
                    USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageWithTemplates_description)
                    BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_description)
                    APPRECIATE_ORGANIZER -> context.getString(R.string.recordHolders_thankTheOrganizer_description)
                }

        // APPRECIATE_ORGANIZER has no try-it action here. The else branch sets the button visible
        // again, because a recycled holder may still have it GONE.
        if (thread.attendeeActivitySpecialInfo.type == APPRECIATE_ORGANIZER) {
            holder.binding.btnTryIt.visibility = View.GONE
        } else {
            holder.binding.btnTryIt.visibility = View.VISIBLE
            holder.binding.btnTryIt.setOnClickListener { handler.onTryItButtonClicked() }
        }

        // With no participants (0 or fewer) the whole stats block is hidden. The text and measure
        // steps below still run on it.
        holder.binding.cvStats.visibility =
                if (item.totalParticipantCount <= 0) View.GONE else View.VISIBLE
        // RETURNING_USERS gets null, which clears any foreground left by an earlier bind. Every
        // other type gets its own illustration.
        val illustrationImage =
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_message_other_attendees
                    )

                    RSVP_SESSIONS -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_add_sessions_to_agenda
                    )

                    ADD_INTERESTS -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_add_interests_to_your_profile
                    )

                    RETURNING_USERS -> null
                    ADD_SESSION_NOTES -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_take_notes_on_sessions
                    )

                    EXCHANGE_CONTACTS -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_exchange_contact_info
                    )

                    USE_MESSAGE_TEMPLATE -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_message_with_templates
                    )

                    BOOKMARK_ATTENDEES -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_bookmark_attendees
                    )

                    APPRECIATE_ORGANIZER -> AppCompatResources.getDrawable(
                            context,
                            R.drawable.attendee_activity_stats_image_thank_the_organizer
                    )
                }
        // The illustration is set as the foreground of llStats, so it is drawn on top of the stats
        // content, not beside it.
        holder.binding.llStats.foreground = illustrationImage

        holder.binding.tvParticipantDescription.text =
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_participation_description)
                    RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_participation_description)
                    ADD_INTERESTS -> context.getString(R.string.recordHolders_addInterestsToYourProfile_participation_description)
                    RETURNING_USERS -> ""
                    ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessions_participation_description)
                    EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_participation_description)
                    USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageWithTemplates_participation_description)
                    BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_participation_description)
                    APPRECIATE_ORGANIZER -> context.getString(R.string.recordHolders_thankTheOrganizer_participation_description)
                }
        // The total is shown as a plain number with no formatting or grouping.
        holder.binding.tvTotalParticipantCount.text = item.totalParticipantCount.toString()
        // This row is made visible before the measure below. If it sits inside llStats, its space
        // counts in the height pinned there, even when the check further down hides it again.
        holder.binding.llNewParticipantCount.visibility = View.VISIBLE

        // The width is the full screen width in pixels minus 96 dp from UIUtil.dpToPixel, with
        // EXACTLY. The height is UNSPECIFIED, so llStats reports the height its content needs at
        // that width.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                context.resources.displayMetrics.widthPixels - UIUtil.dpToPixel(context, 96),
                View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        holder.binding.llStats.measure(widthSpec, heightSpec)
        // The measured height is written into layoutParams, so llStats keeps this fixed height on
        // later layout passes instead of wrapping its content.
        holder.binding.llStats.layoutParams.height = holder.binding.llStats.measuredHeight

        // The new-count badge shows only when there are new participants, not all participants are
        // new, and the card has been revealed. For example, total 10, new 3 and revealed shows the
        // badge with 3 through generic_newCount. Total 3 and new 3 hides it.
        if (item.newParticipantCount > 0
                && item.totalParticipantCount != item.newParticipantCount
                && item.didRevealCard
        ) {
            holder.binding.llNewParticipantCount.visibility = View.VISIBLE
            holder.binding.tvNewParticipantCount.text =
                    context.getString(R.string.generic_newCount, item.newParticipantCount)
        } else {
            holder.binding.llNewParticipantCount.visibility = View.GONE
        }

    }

    /**
     * Initialize stats card which contain returning users information
     */
    private fun initHolderStatsReturningUsers(holder: ViewHolderAttendeeActivityCardStatsReturningUsers, position: Int) {
        // The item's buckets hold the chart rows. Each is read by key through ParsingUtil.
        val item = getItem(position)
        // The listener is set before the empty-buckets return, so the try-it button works even
        // when no chart is drawn.
        holder.binding.btnTryIt.setOnClickListener { handler.onTryItButtonClicked() }
        holder.binding.tvTotalParticipantCount.text = item.totalParticipantCount.toString()
        // With no buckets the chart is hidden and none of its setup runs. Only the total count and
        // button are set.
        if (item.buckets.isEmpty()) {
            holder.binding.llBarChart.visibility = View.GONE
            return
        }
        holder.binding.llBarChart.visibility = View.VISIBLE

        // 1. Create labels for each stats from buckets
        val labels = item.buckets.map { ParsingUtil.safeGetStr(it, "label", "") }
        // 2. Create entries for each stats from buckets
        val entries: List<BarEntry> = item.buckets.withIndex().map {
            // x is the bucket's index (0, 1, 2 …), so each bar lines up with labels[index]. y is
            // the "count" string parsed to float, and a missing count is read as an empty string
            // first.
            BarEntry(
                    it.index.toFloat(),
                    ParsingUtil.stringToFloat(ParsingUtil.safeGetStr(it.value, "count", ""))
            )
        }
        // 3. Get max number of each entries
        val maxYValue = entries.maxOfOrNull { it.y } ?: 0f
        // 4. Initialize data
        val dataSet = BarDataSet(entries, "")
        // 5. Set configurations for bar chart dataset
        dataSet.apply {
            color = context.getColor(R.color.info_50)
            valueTextSize = 10f
            valueTextColor = context.getColor(R.color.on_surface_60)
            valueFormatter = object : ValueFormatter() {
                override fun getBarLabel(barEntry: BarEntry?): String {
                    // Shows each bar's value as an integer by truncating, so 3.7 prints as 3. A
                    // null entry gives the text "null", because toString is called on a nullable
                    // Int.
                    return barEntry?.y?.toInt().toString()

                }
            }
        }
        // 6. Set configurations for bar chart
        holder.binding.barChart.apply {
            // Description and legend are off, so the chart draws only the bars, the x labels and
            // the grid.
            description.isEnabled = false
            legend.isEnabled = false
            minOffset = 0f
            // These are extra chart offsets on top of minOffset 0. The negative left offset pulls
            // the drawing area left, and the right offset leaves space at the bar ends.
            extraRightOffset = 40f
            extraLeftOffset = -32f
            setFitBars(true)
            // Interactions configuration
            setScaleEnabled(false)
            // All touch, drag, zoom and highlight handling is off, so the chart is a static
            // picture inside the list.
            setTouchEnabled(false)
            isDragEnabled = false
            isDoubleTapToZoomEnabled = false
            isHighlightPerDragEnabled = false
            isHighlightPerTapEnabled = false
            // X axis configuration
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Zero axis space keeps no padding before the first bar or after the last. Granularity
            // 1 limits x labels to whole-number positions, one per bucket.
            xAxis.spaceMax = 0f
            xAxis.spaceMin = 0f
            xAxis.granularity = 1f
            xAxis.setDrawAxisLine(false)
            xAxis.setDrawGridLines(false)
            xAxis.xOffset = 16f
            xAxis.textSize = 10f
            xAxis.textColor = context.getColor(R.color.on_surface_60)
            // Turns an x position into its bucket label by truncating to an index. Positions
            // outside the label list get an empty string instead of throwing.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    return if (index in 0..labels.lastIndex) labels[index] else ""
                }
            }
            // Y axis configuration
            axisLeft.setDrawAxisLine(false)
            axisLeft.setDrawLabels(false)
            axisLeft.gridColor = context.getColor(R.color.outline_stroke)
            axisLeft.gridLineWidth = 0.5f
            // Show only specific numbers of axis for Y axis
            axisLeft.setLabelCount(5, true)
            axisLeft.axisMinimum = 0f
            axisLeft.axisMaximum = ceil(maxYValue / 4) * 4 // Round Y axis max up to a multiple of 4 so the grid lines fall on whole numbers
            // Only the left axis draws grid lines, and it has no labels or line. The right axis is
            // turned off entirely.
            axisRight.isEnabled = false
        }
        val barData = BarData(dataSet)
        // barWidth is in x-axis units, and bars sit one unit apart by index, so this is the share
        // of each slot a bar fills.
        barData.barWidth = 0.5714286f
        val heightPerBucket = 16
        val heightPerGap = 12
        // The chart height is 16 dp per bucket plus 12 dp per gap between buckets. For example, 4
        // buckets give 64 + 36 = 100 dp, and 1 bucket gives 16 dp with no gaps. Buckets are
        // non-empty here, so the gap count is never negative.
        val heightBarChart =
                heightPerBucket * item.buckets.size + heightPerGap * (item.buckets.size - 1)
        // The params are assigned back through the setter, which makes the view request a new
        // layout with the new height.
        holder.binding.barChart.layoutParams = holder.binding.barChart.layoutParams.apply {
            height = UIUtil.dpToPixel(context, heightBarChart)
        }
        // 7. Set dataset that draw bar chart
        holder.binding.barChart.data = barData
    }

    /**
     * Initialize record holder card
     */
    private fun initHolderRecordHolder(holder: ViewHolderAttendeeActivityCardRecordHolder, position: Int) {
        // The item carries the record-holder message, the header and separator flags, and the
        // high-five state for this row.
        val item = getItem(position)
        // The header text depends on two things: whether this row is the current holder, and
        // whether the thread is RETURNING_USERS. A row that is not the current holder, in any
        // other type, shows the header row with empty text.
        if (item.shouldShowRecordHeader) {
            holder.binding.llRecordHeader.visibility = View.VISIBLE
            holder.binding.tvRecordHeader.text = if (item.isCurrentRecordHolder) {
                when (thread.attendeeActivitySpecialInfo.type) {
                    RETURNING_USERS -> context.getString(R.string.recordHolders_currentRecordHolder_returningUsers)
                    else -> context.getString(R.string.recordHolders_currentRecordHolder)
                }
            } else {
                when (thread.attendeeActivitySpecialInfo.type) {
                    RETURNING_USERS -> context.getString(R.string.recordHolders_returningUsers_title)
                    else -> ""
                }
            }
        } else {
            holder.binding.llRecordHeader.visibility = View.GONE
        }
        // The current holder's card gets 3 dp elevation and a 16 dp bottom margin. Other rows
        // reset both to 0, which is needed because holders are reused between these two states.
        // The left, top and right margins are passed through unchanged.
        if (item.isCurrentRecordHolder) {
            holder.binding.cvContent.cardElevation = UIUtil.dpToPixel(context, 3).toFloat()
            UIUtil.setMargin(
                    holder.binding.cvContent
                    , holder.binding.cvContent.marginLeft
                    , holder.binding.cvContent.marginTop
                    , holder.binding.cvContent.marginRight
                    , UIUtil.dpToPixel(context, 16)
            )
        } else {
            holder.binding.cvContent.cardElevation = 0f
            UIUtil.setMargin(
                    holder.binding.cvContent
                    , holder.binding.cvContent.marginLeft
                    , holder.binding.cvContent.marginTop
                    , holder.binding.cvContent.marginRight
                    , 0
            )
        }

        // The "new record" marker follows the item's isNewRecordHolder flag only.
        holder.binding.tvNewRecord.visibility =
                if (item.isNewRecordHolder) View.VISIBLE else View.GONE

        // The record holder's recordActionCount is formatted into the per-type string.
        // APPRECIATE_ORGANIZER shows no count text.
        holder.binding.tvRecordActionCount.text =
                when (thread.attendeeActivitySpecialInfo.type) {
                    MESSAGE_ATTENDEES -> context.getString(R.string.recordHolders_messageOtherAttendees_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)

                    RSVP_SESSIONS -> context.getString(R.string.recordHolders_addSessionsToAgenda_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)

                    ADD_INTERESTS -> context.getString(R.string.recordHolders_addInterestsToYourProfile_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)

                    RETURNING_USERS -> context.getString(R.string.recordHolders_returningUsers_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)

                    APPRECIATE_ORGANIZER -> ""
                    ADD_SESSION_NOTES -> context.getString(R.string.recordHolders_takeNotesOnSessions_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)
                    EXCHANGE_CONTACTS -> context.getString(R.string.recordHolders_exchangeContactInfo_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)
                    USE_MESSAGE_TEMPLATE -> context.getString(R.string.recordHolders_messageWithTemplates_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)
                    BOOKMARK_ATTENDEES -> context.getString(R.string.recordHolders_bookmarkAttendees_recordAction_count,
                            item.recordHolderMessage.attendeeActivityRecordHolderSpecialInfo.recordActionCount)
                }
        // The author picture is loaded with the eventId given to the adapter.
        UIUtil.setProfileImageView(
                context,
                item.recordHolderMessage.authorPic,
                holder.binding.ivProfilePic,
                eventId
        )
        holder.binding.tvName.text = item.recordHolderMessage.authorName
        // The label includes the count only when at least one high five exists. Otherwise the
        // plain label is shown.
        holder.binding.btnHighFive.setLabel(
                if (item.highFiveInteraction.count > 0)
                    context.getString(R.string.recordHolders_highFive_count, item.highFiveInteraction.count)
                else
                    context.getString(R.string.recordHolders_highFive)
        )
        // The button is disabled while the current user's own high-five status is true, so each
        // user can press it only while that status is false.
        holder.binding.btnHighFive.setIsEnabled(!item.highFiveInteraction.myselfStatus)
        // The lambda captures the item from this bind. A later bind of the same holder sets a new
        // listener that replaces it.
        holder.binding.btnHighFive.setOnClickListener { handler.onHighFiveButtonClicked(holder.binding.btnHighFive, item.recordHolderMessage) }

        // The separator follows the item flag, so the list decides which rows are divided.
        holder.binding.separator.visibility = if (item.shouldShowSeparator) View.VISIBLE else View.GONE


    }

    /**
     * Initialize the use Ixsaren button
     */
    private fun initHolderUseIxsarenButton(holder: ViewHolderAttendeeActivityCardUseIxsarenButton) {
        // This button uses the same callback as the try-it buttons, so the host cannot tell the
        // two apart.
        holder.binding.btnUseIxsaren.setOnClickListener { handler.onTryItButtonClicked() }
    }

    /**
     * Initialize card appreciate organizer which contain
     *      - general information such as title, description
     *      - input field for appreciation message
     */
    private fun initHolderAppreciateOrganizer(holder: ViewHolderAttendeeActivityCardAppreciateOrganizer, position: Int) {
        // The item holds whether the user has already thanked the organizer and the draft text to
        // restore.
        val item = getItem(position)

        // Show successful
        if (item.hasThankedOrganizer) {
            holder.binding.llInput.visibility = View.GONE
            holder.binding.llSuccess.visibility = View.VISIBLE
            return
        }

        // Show appreciate organizer form
        holder.binding.llInput.visibility = View.VISIBLE
        holder.binding.llSuccess.visibility = View.GONE

        // Puts back the draft kept in the item, so text typed before the holder was reused is not
        // lost. The text listener is attached only after this call.
        holder.binding.inputThankTheOrganizer.accessor.setText(item.appreciateOrganizerText)
        // Each edit sends the full field text to the handler, which is where the host must store
        // the draft for later binds and for sending.
        holder.binding.inputThankTheOrganizer.accessor.setTextChangedListener { handler.onAppreciateOrganizerTextChanged(it.accessor.text) }
        // Only the button is passed. The message itself comes from the text the handler has
        // collected through the change callback.
        holder.binding.btnSend.setOnClickListener { handler.onSendThankYouButtonClicked(holder.binding.btnSend) }
    }
}
