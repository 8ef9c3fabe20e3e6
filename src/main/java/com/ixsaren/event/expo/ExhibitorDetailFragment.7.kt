package com.ixsaren.event.expo

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.attendees.fragments.CustomFieldBottomSheet
import com.ixsaren.attendees.lists.ViewHolderItemCustomField
import com.ixsaren.bulletin_board.lists.PopupAttendeeListAdapter
import com.ixsaren.bulletin_board.models.containers.Attendees
import com.ixsaren.bulletin_board.models.interaction.NamedInteraction
import com.ixsaren.bulletin_board.models.interaction.TopicMessageInteractions
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ExhibitorDetailAdapterItem
import com.ixsaren.event.expo.lists.ViewHolderLiveStream
import com.ixsaren.event.expo.lists.ViewHolderRecordedVideo
import com.ixsaren.message.SendMessageWithTemplateBottomSheet
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.TextUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.TimeZone

/*
 * This file holds one section of the ExhibitorDetailFragment class. It covers the
 * live stream, recorded video, additional info and RSVP parts of the expo exhibitor
 * list adapter. The members below are declared in other sections:
 *
 *   private fun isBoothExampleType(): Boolean
 *   private fun playLiveStream(liveStream: ExhibitorLiveStream)
 *   private fun onRsvpBtnClicked(ebbMsgID: String)
 *   private fun onWatchRecordedVideoClicked(recordedVideo: RecordedVideo)
 *   private fun onSeeWhoIsGoingClicked(going: List<Map<String, Any>>)
 *   companion object
 *   override fun getItemViewType(position: Int): Int
 */
class ExhibitorDetailFragment: Fragment(), PopupAttendeeListAdapter.UIInteractionHandler, SendMessageWithTemplateBottomSheet.SendMessageWithTemplateBottomSheetHandler {
    var mEventID: String = ""

    private var mEbbInters: TopicMessageInteractions = TopicMessageInteractions()
    private val mAttendees: Attendees = Attendees()

    /**
     * This adapter binds the live stream, recorded video and additional info rows. Each bind
     * resets every view it touches, because holders are reused.
     */
    inner class ExhibitorDetailListAdapter(private val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
        private val layoutInflater = LayoutInflater.from(mContext)

        @SuppressLint("SetTextI18n")
        private fun initHolderLiveStream(item: ExhibitorDetailAdapterItem, holder: ViewHolderLiveStream) {
            val exhibitor = item.exhibitor
            val liveStreams = exhibitor?.liveStreams ?: ArrayList()
            if (liveStreams.isEmpty()) {
                return
            }
            // This fragment only use the first live stream
            holder.tvTitle.text = getString(R.string.generic_liveShowcase)
            val tmpLiveStream = liveStreams[0]
            holder.tvLiveStreamTitle.text = tmpLiveStream.title
            // The time is in whole seconds so it can be compared with unixStartTs and duration.
            val currentTimeInSeconds = System.currentTimeMillis() / 1000
            val namedInteractions = mEbbInters.namedInteractions
            // A missing "going" entry falls back to an empty NamedInteraction, so myselfStatus and
            // usersList stay readable without a separate null check.
            val goingInteraction = ParsingUtil.safeGet(namedInteractions["going"], NamedInteraction())!!
            val myselfStatus = goingInteraction.myselfStatus
            val ebbMsgId = tmpLiveStream.ebbMsgId

            //layout
            holder.llPresentationEndedComponent.visibility = View.GONE
            holder.llPresentationComponent.visibility = View.VISIBLE

            // Live stream time
            val liveStreamType = tmpLiveStream.type
            val startUnix = tmpLiveStream.unixStartTs
            val duration = tmpLiveStream.duration
            val presentationStartTS = ParsingUtil.stringToLong(startUnix)
            // Start and duration are both in seconds. For example, start 1000 and duration 3600
            // give an end of 4600.
            val presentationEndedTS = presentationStartTS + duration
            if (liveStreamType == "virtual") {
                // The ended check runs first. The live range is inclusive at both ends, so at
                // exactly presentationEndedTS the stream still counts as live.
                if (currentTimeInSeconds > presentationEndedTS) { // If presentation is ended
                    holder.llPresentationEndedComponent.visibility = View.VISIBLE
                    holder.llPresentationComponent.visibility = View.GONE
                } else if (currentTimeInSeconds in presentationStartTS..presentationEndedTS) { // If presentation is live
                    holder.tvLiveStreamInfo.text = mContext.getString(R.string.agenda_liveStream_live)
                    holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.green))
                    holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT_BOLD)

                    //status
                    holder.btnWatch.visibility = View.VISIBLE
                    holder.btnRsvp.visibility = View.GONE
                    holder.rsvpBadge.visibility = View.GONE
                } else if (currentTimeInSeconds > presentationStartTS - 30 * 60 && currentTimeInSeconds < presentationStartTS) { // Less than half an hour
                    val startTimeInMinute = ((presentationStartTS - currentTimeInSeconds) / 60).toInt() + 1
                    holder.tvLiveStreamInfo.text = mContext.resources.getQuantityString(
                        R.plurals.agenda_liveStream_30Minutes, startTimeInMinute, startTimeInMinute
                    )
                    holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.live_stream_blue))
                    holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT_BOLD)

                    //status
                    holder.btnWatch.visibility = View.VISIBLE
                    holder.btnRsvp.visibility = View.GONE
                    holder.rsvpBadge.visibility = View.GONE
                } else { // Other start time display
                    // Get the start day and end day is the same day or not to display correct hours info
                    val isOnSameDay = ParsingUtil.getIsOnTheSameDay(
                        startUnix, presentationEndedTS.toString(),
                        ""
                    )
                    val timezone: String = run {
                        val eventID = item.exhibitor?.eventID ?: ""
                        // With local time enabled, the device zone replaces the event's zone, so
                        // the same stream can read differently on different devices.
                        if (EventUtil.shouldUseLocalTime(eventID)) TimeZone.getDefault().id!!
                        else EventUtil.getTimezone(item.exhibitor?.eventID ?: "")!!
                    }

                    //getting the appropriate start time and end time string with the right format
                    val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                        startUnix, "yyyy MM/dd h:mm a", timezone
                    )
                    var endTimeString: String
                    // When start and end fall on the same day, the end shows only the clock time,
                    // as in "2024 05/01 9:00 AM - 10:00 AM".
                    endTimeString = if (isOnSameDay) {
                        ParsingUtil.getDateTimeStringWithTimezone(
                            presentationEndedTS.toString(),
                            "h:mm a", timezone
                        )!!
                    } else {
                        ParsingUtil.getDateTimeStringWithTimezone(
                            presentationEndedTS.toString(),
                            "yyyy MM/dd h:mm a", timezone
                        )!!
                    }
                    // Virtual events wrap the range in the local-time label; physical events show
                    // the bare range.
                    if (item.isVirtualEvent) {
                        holder.tvLiveStreamInfo.text =
                            getString(R.string.home_exhibitor_physicalShowcase_localTime, "$startTimeString - $endTimeString")
                    } else {
                        holder.tvLiveStreamInfo.text = "$startTimeString - $endTimeString"
                    }
                    holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.black))
                    holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT)

                    // Status
                    if (!myselfStatus) {
                        holder.btnRsvp.visibility = View.VISIBLE
                        holder.btnWatch.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.btnRsvp.visibility = View.GONE
                        holder.btnWatch.visibility = View.VISIBLE
                        holder.rsvpBadge.visibility = View.VISIBLE
                    }
                }
            } else {
                if (currentTimeInSeconds > presentationEndedTS) { // If presentation is ended
                    holder.llPresentationEndedComponent.visibility = View.VISIBLE
                    holder.llPresentationComponent.visibility = View.GONE
                } else {
                    // Live stream time
                    if (tmpLiveStream.date.isNotEmpty()) {
                        holder.tvLiveStreamInfo.visibility = View.VISIBLE
                        if (item.isVirtualEvent) {
                            val startTimeInDeviceTZ = ParsingUtil.getDateTimeStringWithTimezone(
                                tmpLiveStream.unixStartTs, "yyyy MM/dd h:mm a", TimeZone.getDefault().id
                            )

                            holder.tvLiveStreamInfo.text =
                                getString(R.string.home_exhibitor_physicalShowcase_localTime, startTimeInDeviceTZ)
                        } else { // Physical event
                            if (item.shouldShowDeviceTime) {
                                val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                                    tmpLiveStream.unixStartTs,
                                    "yyyy MM/dd h:mm a", TimeZone.getDefault().id
                                )
                                holder.tvLiveStreamInfo.text = startTimeString
                            } else {
                                // If the event is physical event, then use event tz to show the time
                                val startTimeString = ParsingUtil.getDateTimeStringWithTimezone(
                                    tmpLiveStream.unixStartTs,
                                    "yyyy MM/dd h:mm a",
                                    EventUtil.getTimezone(item.exhibitor?.eventID ?: "")
                                )
                                holder.tvLiveStreamInfo.text = startTimeString
                            }
                        }
                        holder.tvLiveStreamInfo.setTextColor(mContext.resources.getColor(R.color.black))
                        holder.tvLiveStreamInfo.setTypeface(Typeface.DEFAULT)
                    } else {
                        holder.tvLiveStreamInfo.visibility = View.GONE
                    }

                    // stream status
                    holder.btnWatch.visibility = View.GONE
                    if (!myselfStatus) {
                        holder.btnRsvp.visibility = View.VISIBLE
                        holder.rsvpBadge.visibility = View.GONE
                    } else {
                        holder.btnRsvp.visibility = View.GONE
                        holder.rsvpBadge.visibility = View.VISIBLE
                    }
                }
            }
            // The listeners are set again on every bind so a recycled holder never plays another
            // exhibitor's stream. Booth example items ignore every tap.
            holder.btnWatch.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }
                playLiveStream(tmpLiveStream)
            }

            // RSVP buttons
            holder.btnRsvp.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }
                onRsvpBtnClicked(ebbMsgId)
            }

            // Add going user display to top
            val users = goingInteraction.usersList
            val going = getFilteredGoingList(users)
            val attendeesCount = going.size
            if (attendeesCount > 0) {
                holder.seeWhoRsvpComponent.visibility = View.VISIBLE
            } else {
                holder.seeWhoRsvpComponent.visibility = View.GONE
            }
            // The count text is set even at zero, although its component is then hidden.
            holder.seeAllMembersCount.text = mContext.getString(R.string.home_exhibitor_rsvp_count, attendeesCount)
            if (attendeesCount > 0) {
                holder.btnSeeWhoRSVP.text = mContext.getString(R.string.home_exhibitor_showcase_seeWhoRSVPd_buttonTitle)
                holder.btnSeeWhoRSVP.setOnClickListener {
                    if (isBoothExampleType()) {
                        return@setOnClickListener
                    }
                    onSeeWhoIsGoingClicked(going)
                }

                // There are people in the list
                com.ixsaren.util.UIUtil.inflateUsersListPreview(
                    mContext, layoutInflater,
                    holder.seeAllMembersPics,
                    goingInteraction.usersList, mEventID
                )
            } else {
                // Clearing the listener keeps a recycled holder from opening a previous item's
                // going list once the count drops to zero.
                holder.btnSeeWhoRSVP.setOnClickListener(null)
            }
        }

        // Prefer the attendee's full record when it is known, otherwise use the user's own data
        private fun getFilteredGoingList(users: List<NamedInteraction.User>): List<Map<String, Any>> {
            val attendeesMap = mAttendees.map
            val list = ArrayList<Map<String, Any>>()
            // The output keeps one entry per user in the input order. Duplicates are not removed,
            // so the count above counts them.
            for (user in users) {
                if (attendeesMap.containsKey(user.getPID())) {
                    list.add(attendeesMap[user.getPID()]!!)
                    continue
                }
                list.add(user.serialize())
            }
            return list
        }

        private fun initHolderRecordedVideo(
            item: ExhibitorDetailAdapterItem,
            holder: ViewHolderRecordedVideo
        ) {
            // Only the first recorded video is used. A null or empty videoType falls back to the
            // generic label.
            holder.tvTitle.text = if (!item.exhibitor?.recordedVideos?.get(0)?.videoType.isNullOrEmpty()) {
                item.exhibitor?.recordedVideos?.get(0)?.videoType
            } else {
                mContext.getString(R.string.generic_video)
            }
            holder.btnWatch.setOnClickListener {
                if (isBoothExampleType()) {
                    return@setOnClickListener
                }
                onWatchRecordedVideoClicked(item.exhibitor!!.recordedVideos[0])
            }
        }

        private fun initHolderAdditionalInfo(
            item: ExhibitorDetailAdapterItem,
            position: Int,
            holder: ViewHolderItemCustomField
        ) {
            val sb = StringBuilder()
            // The answers are joined with ", ", so ["A", "B"] becomes "A, B"; no answers give an
            // empty description.
            for (v in item.answers) {
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(v)
            }
            holder.tvTitle.text = item.title
            holder.tvDesc.text = sb.toString()
            // lineCount and layout are only known after the view is laid out, hence the post. An
            // ellipsis on the last line means the text was cut, which is when "see more" appears.
            holder.tvDesc.post {
                // The lineCount guard also keeps getEllipsisCount from being called with index -1.
                if (holder.tvDesc.lineCount > 0
                    && holder.tvDesc.layout.getEllipsisCount(holder.tvDesc.lineCount - 1) > 0
                ) {
                    holder.tvSeeMore.visibility = View.VISIBLE
                    holder.tvSeeMore.text = TextUtil.getHtmlText("<u>" + mContext.resources.getString(R.string.generic_seeMore) + "</u>")
                    holder.tvSeeMore.setOnClickListener {
                        // The sheet gets the full joined text captured in sb, not the shortened
                        // text on screen.
                        CustomFieldBottomSheet.build(item.title, sb.toString()).show(
                            (mContext as FragmentActivity).supportFragmentManager,
                            "CustomFieldBottomSheet"
                        )
                    }
                }
            }

            // Margins around the field
            val previousItemIsAdditionalInfoItem =
                ExhibitorDetailAdapterItem.Type.AdditionalInfo == ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position - 1))
            val nextItemIsAdditionalInfoItem =
                ExhibitorDetailAdapterItem.Type.AdditionalInfo == ExhibitorDetailAdapterItem.Type.fromValue(getItemViewType(position + 1))

            // If the current item is the first additional info item,
            // we don't want to have top margin needed
            val topMargin = if (previousItemIsAdditionalInfoItem) 0 else UIUtil.dpToPixel(context, 8)

            // If the current item is the last additional info item,
            // we don't want to have bottom margin needed
            val bottomMargin = if (nextItemIsAdditionalInfoItem) 0 else UIUtil.dpToPixel(context, 8)
            UIUtil.setMargin(holder.llField, 0, topMargin, 0, bottomMargin)
        }
    }

    ////////////////////////////////////////////////////////
    ///////////////// Inner classes ////////////////////////
    ////////////////////////////////////////////////////////
    enum class Type {
        ExhibitorDetail,
        BoothExample
    }
}
