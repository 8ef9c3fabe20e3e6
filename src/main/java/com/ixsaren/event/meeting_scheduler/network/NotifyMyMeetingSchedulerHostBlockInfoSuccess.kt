/*
 * Passes the response to the callback's onSuccess only when a callback is given.
 */
package com.ixsaren.event.meeting_scheduler.network

fun notifyMyMeetingSchedulerHostBlockInfoSuccess(callback: MeetingSchedulerHostTask.Callback?, response: Map<String, Any>) {
    callback?.onSuccess(response)
}
