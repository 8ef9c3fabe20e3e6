package com.ixsaren.tracking_logs

/**
 * One locally kept analytics event, as shown on the tracking logs debug screen.
 */
data class TrackingLog(
    val category: String = "",
    val action: String = "",
    val label: String = "",
    val timestamp: String = ""
)
