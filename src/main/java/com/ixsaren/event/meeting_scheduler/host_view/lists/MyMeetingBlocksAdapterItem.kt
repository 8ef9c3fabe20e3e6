package com.ixsaren.event.meeting_scheduler.host_view.lists

import com.ixsaren.event.meeting_scheduler.models.MeetingBlock

import java.util.TimeZone

class MyMeetingBlocksAdapterItem {
  enum class Type(val value: Int) {
    Block(0),
    InvitationsBanner(1),
    ;

    companion object {
      /**
       * Any value other than 0 or 1 falls back to Block.
       */
      fun fromValue(value: Int): Type {
        return when (value) {
          0 -> Block
          1 -> InvitationsBanner
          else -> Block
        }
      }
    }
  }
  var type = Type.Block
  var meetingBlock = MeetingBlock()
  /**
   * Falls back to the device time zone when none is supplied.
   */
  var timezoneID: String = TimeZone.getDefault().id
  var viralSharingEnabled = true
  var numPendingInvitations = 0

  constructor()

  /**
   * @param meetingBlock data model.
   * @param timezoneID Timezone used to display local time.
   * @param viralSharingEnabled For viral sharing button.
   */
  constructor(meetingBlock: MeetingBlock, timezoneID: String, viralSharingEnabled: Boolean) {
    this.meetingBlock = meetingBlock
    this.timezoneID = timezoneID
    this.viralSharingEnabled = viralSharingEnabled
    type = Type.Block
  }

  /**
   * @param numPendingInvitations For the banner.
   */
  constructor(numPendingInvitations: Int) {
    this.numPendingInvitations = numPendingInvitations
    type = Type.InvitationsBanner
  }
}
