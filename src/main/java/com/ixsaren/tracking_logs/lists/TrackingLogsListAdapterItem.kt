package com.ixsaren.tracking_logs.lists

import com.ixsaren.tracking_logs.TrackingLog

/*
    An adapter item is an entry that is shown in the list.
 */
class TrackingLogsListAdapterItem(var trackingLog: TrackingLog = TrackingLog()) {

    enum class Type(val value: Int) {
        TRACKING_LOG(0);

        companion object {

            /**
             * Any unknown value falls back to TRACKING_LOG, so a new type must be added here as
             * well as to the enum.
             */
            fun fromValue(value: Int): Type {
                when (value) {
                    0 -> return TRACKING_LOG
                    else -> return TRACKING_LOG
                }
            }
        }
    }

    var type = Type.TRACKING_LOG

}
