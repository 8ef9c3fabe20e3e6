/*
 * Models one row of a host list, where a Type tag says what kind of row it is. A single class
 * carries the fields for every kind. Each constructor sets the type and only the fields that kind
 * uses, and every other field keeps its default. Type pairs each kind with a fixed Int, and
 * fromValue maps such an Int back to a kind.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import com.ixsaren.event.meeting_scheduler.models.MeetingHost
import com.ixsaren.event.meeting_scheduler.models.MeetingHostWithBlocks
import com.ixsaren.event.meeting_scheduler.models.UpcomingMeetingBannerContainer

import java.util.TimeZone

class HostListAdapterItem {
    /**
     * Each kind has a fixed Int from 0 to 7; fromValue depends on these numbers staying in step
     * with the entries.
     */
    enum class Type(val value: Int) {
        Host(0),
        ViewInvitationsBanner(1),
        HostCount(2),
        NoMeetings(3),
        EmptySearch(4),
        Myself(5),
        PlaceHolder(6),
        StartingSoonBanner(7);

        companion object {
            fun fromValue(value: Int): Type {
                // Numbers outside 0 to 7, such as 9 or -1, fall back to Host instead of throwing.
                return when (value) {
                    0 -> Host
                    1 -> ViewInvitationsBanner
                    2 -> HostCount
                    3 -> NoMeetings
                    4 -> EmptySearch
                    5 -> Myself
                    6 -> PlaceHolder
                    7 -> StartingSoonBanner
                    else -> Host
                }
            }
        }
    }

    var type = Type.Host
    var hostWithBlocks = MeetingHostWithBlocks(MeetingHost(), emptyList())
    var hasMeetingWithHost = false
    var formattedMeetingStartTime = ""
    var meetingInPast = false
    var meetingBlockID = ""
    var meetingSlotID = ""
    /**
     * Uses the device's default time zone ID unless a constructor supplies one.
     */
    var timezoneID = TimeZone.getDefault().id
    var upcomingMeetingBannerData = UpcomingMeetingBannerContainer()
    var numPendingInvitations = 0
    var placeHolderSize = 0
    var numHosts = 0
    var didMarkAllMySlotsAsBusy = false

    constructor()

    /**
     * Builds a full Host row with the meeting details filled in: whether a meeting exists, its
     * formatted start time, whether it is past, and its block and slot IDs.
     */
    constructor(hostWithBlocks: MeetingHostWithBlocks, hasMeetingWithHost: Boolean, formattedMeetingStartTime: String, meetingInPast: Boolean, meetingBlockID: String, meetingSlotID: String, timezoneID: String) {
        type = Type.Host
        this.hostWithBlocks = hostWithBlocks
        this.hasMeetingWithHost = hasMeetingWithHost
        this.formattedMeetingStartTime = formattedMeetingStartTime
        this.meetingInPast = meetingInPast
        this.meetingBlockID = meetingBlockID
        this.meetingSlotID = meetingSlotID
        this.timezoneID = timezoneID
    }

    /**
     * Builds a Host row with only the host and zone set; the meeting fields stay false or empty
     * strings.
     */
    constructor(hostWithBlocks: MeetingHostWithBlocks, timezoneID: String) {
        type = Type.Host
        this.hostWithBlocks = hostWithBlocks
        this.timezoneID = timezoneID
    }

    /**
     * Takes the same data as a host row but is typed Myself, and also records the all-slots-busy
     * flag.
     */
    constructor(hostWithBlocks: MeetingHostWithBlocks, timezoneID: String, didMarkAllMySlotsAsBusy: Boolean) {
        type = Type.Myself
        this.hostWithBlocks = hostWithBlocks
        this.timezoneID = timezoneID
        this.didMarkAllMySlotsAsBusy = didMarkAllMySlotsAsBusy
    }

    constructor(upcomingMeetingBannerData: UpcomingMeetingBannerContainer) {
        type = Type.StartingSoonBanner
        this.upcomingMeetingBannerData = upcomingMeetingBannerData
    }

    /**
     * A lone Int always means the pending-invitations banner; HostCount and PlaceHolder counts go
     * through the (Int, Type) constructor.
     */
    constructor(numPendingInvitations: Int) {
        type = Type.ViewInvitationsBanner
        this.numPendingInvitations = numPendingInvitations
    }

    /**
     * How the integer is used depends on the type: (12, HostCount) sets numHosts to 12, (3,
     * PlaceHolder) sets placeHolderSize to 3, and any other type ignores the integer.
     */
    constructor(integer: Int, type: Type) {
        this.type = type
        when (type) {
            Type.HostCount -> {
                numHosts = integer
            }
            Type.PlaceHolder -> {
                placeHolderSize = integer
            }
            else -> {}
        }
    }

    /**
     * Serves rows that need no data beyond their kind, such as NoMeetings or EmptySearch.
     */
    constructor(type: Type) {
        this.type = type
    }

}
