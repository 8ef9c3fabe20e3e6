/*
 * Holds the data for one upcoming-meeting banner, and which fields are filled depends on whether
 * the user hosts the meeting.
 */
package com.ixsaren.event.meeting_scheduler.models

/**
 * The host constructor sets amHost to true and fills blockStartTs, pics, attendeeName and
 * meetingLink. The non-host constructor sets it to false, fills slotStartTs and hosts, and sets
 * blockStartTs to "" rather than the default "0".
 */
data class UpcomingMeetingBannerContainer (
	var blockTitle: String = "",
	var blockStartTs: String = "0",
	var amHost: Boolean = false,
	var slotStartTs: List<String> = listOf(),
	var pics: List<String> = listOf(),
	var hosts: List<MeetingHost> = listOf(),
	var attendeeName: String = "",
	var meetingLink: String = "",
	var timezoneID: String = "",
	var isOngoing: Boolean = false
) {
	// Banner listing the meeting hosts (user is not the host)
	constructor(
		blockTitle: String,
		slotStartTs: List<String>,
		hosts: List<MeetingHost>,
		timezoneID: String,
		isOngoing: Boolean
	) : this(blockTitle, "", false, slotStartTs, listOf(), hosts, "", "", timezoneID, isOngoing)

	// Banner showing the attendee (user is the host)
	constructor(
		blockTitle: String,
		blockStartTs: String,
		pics: List<String>,
		attendeeName: String,
		meetingLink: String,
		timezoneID: String,
		isOngoing: Boolean
	) : this(blockTitle, blockStartTs, true, listOf(), pics, listOf(), attendeeName, meetingLink, timezoneID, isOngoing)
}
