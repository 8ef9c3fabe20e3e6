/*
 * Describes one row of the host preview list: its layout type and the host it shows. The empty
 * constructor gives a Host row with a blank MeetingHost, and fromValue maps any value to Host.
 */
package com.ixsaren.event.meeting_scheduler.attendee_view.lists

import com.ixsaren.event.meeting_scheduler.models.MeetingHost

class HostPreviewListAdapterItem {
    enum class Type(val value: Int) {
        Host(0);
        companion object {
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Host
                    else -> Host
                }
            }
        }
    }

    var type: Type = Type.Host
    var host: MeetingHost = MeetingHost()

    constructor()
    constructor(host: MeetingHost) {
        this.type = Type.Host
        this.host = host
    }
}
