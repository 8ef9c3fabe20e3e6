package com.ixsaren.event.meeting_scheduler.models

import androidx.room.Entity

/**
 * Used as a join table linking Participant information with their respectively hosted blocks.
 */
@Entity(tableName = "host_to_block", primaryKeys = ["pid", "blockID"])
data class MeetingHostToBlock(
    var pid: String = "",
    var blockID: String = ""
)
