/*
 * Stores one exhibitor's video as a Room entity. Because the exhibitor ID is the primary key, the
 * table keeps at most one row per exhibitor. deserializeRequest refills an instance from a parsed
 * server map.
 */
package com.ixsaren.event.expo.video.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.util.ParsingUtil

@Entity(tableName = "exhibitor_video")
data class ExhibitorVideo(
    @PrimaryKey var exhibitorID: String,
    var eventID: String,
    var exhibitorName: String,
    var exhibitorLogo: String,
    var thumbUrl: String,
    var url: String,
    var embeddedUrl: String,
    var service: String
) {
    /**
     * A no-argument form that callers can fill through deserializeRequest.
     */
    constructor(): this("", "", "", "", "", "", "", "")

    /**
     * Each missing key becomes an empty string. The event ID comes from the caller, not the map,
     * and the server key embed_url fills embeddedUrl.
     */
    fun deserializeRequest(serialData: Map<String?, Any?>?, eventID: String) {
        exhibitorID = ParsingUtil.safeGetStr(serialData, "exhibitor_id", "")
        this.eventID = eventID
        exhibitorName = ParsingUtil.safeGetStr(serialData, "exhibitor_name", "")
        exhibitorLogo = ParsingUtil.safeGetStr(serialData, "exhibitor_logo", "")
        thumbUrl = ParsingUtil.safeGetStr(serialData, "thumb_url", "")
        url = ParsingUtil.safeGetStr(serialData, "url", "")
        embeddedUrl = ParsingUtil.safeGetStr(serialData, "embed_url", "")
        service = ParsingUtil.safeGetStr(serialData, "service", "")
    }
}
