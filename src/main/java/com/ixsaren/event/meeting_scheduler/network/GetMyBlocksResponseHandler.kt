/*
 * Stores the host's block list for an event from a fresh reply, then reports success to the
 * optional callback; cached replies are reported without storing anything.
 */
package com.ixsaren.event.meeting_scheduler.network

import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class GetMyBlocksResponseHandler(private val callback: MeetingSchedulerHostTask.Callback?,
                                 private val eventID: String
): IxsarenApiResponseHandler() {

    override fun onFailure() {
        callback?.onFailure(this.getServerErrorMsg(), this.getServerErrorType())
    }

    override fun onSuccess(response: MutableMap<String, Any>) {
        if (ParsingUtil.stringToBool(ParsingUtil.safeGetStr(response, "cache", "no"))) {
            callback?.onSuccess(response)
        } else {
         // Blocks are keyed by their "id". A block without one is keyed by the empty string, and
         // when ids repeat the last block wins.
         val blocks = ParsingUtil.safeGetArrayMap(response, "blocks", emptyList()).associateBy {
             ParsingUtil.safeGetStr(it, "id", "")
         }
            EventUtil.setMeetingSchedulerHostBlocks(eventID, blocks)
            callback?.onSuccess(response)
        }
    }
}
