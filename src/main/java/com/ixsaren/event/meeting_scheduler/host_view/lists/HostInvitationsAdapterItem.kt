package com.ixsaren.event.meeting_scheduler.host_view.lists

class HostInvitationsAdapterItem {
  enum class Type(val value: Int) {
    Header(0),
    Invitation(1),
    ;

    companion object {
      /**
       * Any value other than 0 or 1 falls back to Header.
       */
      fun fromValue(value: Int): Type {
        return when (value) {
          0 -> Header
          1 -> Invitation
          else -> Header
        }
      }
    }
  }
  var type = Type.Header
  var location = ""
  var invitation = mapOf<String, Any>()
  var timezoneID = ""

  /**
   * Leaves the type as Header with empty fields. The adapter uses this for out-of-range positions.
   */
  constructor()

  /**
   * @param location location info string.
   * @param invitation Invitation configuration map object.
   * @param timezoneID Timezone used to display local time.
   */
  constructor(location: String, invitation: Map<String, Any>, timezoneID: String) {
    this.location = location
    this.invitation = invitation
    this.timezoneID = timezoneID
    // Only this constructor produces an Invitation row.
    type = Type.Invitation
  }
}
