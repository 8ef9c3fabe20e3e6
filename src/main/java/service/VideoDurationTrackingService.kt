/*
 * Measures how long a video session is watched and reports it to the backend in slices.
 * startTracking stores the session and a start time in seconds, then schedules a handler callback
 * that every 60 seconds sends the elapsed span and moves the start forward. endTracking sends the
 * last span and clears state. All state sits in shared companion fields, so only one session is
 * tracked at a time.
 */
package service

import android.os.Handler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler

class VideoDurationTrackingService {

    companion object {
        private const val TIMER_INTERVAL: Long = 60000 // 60 seconds
        private const val DURATION_THRESHOLD_IN_SECS: Int = 1

        var mEventID = ""
        var mSessionID = ""
        var mType = Type.live_stream
        var mStartTs: Long = 0
        var mEndTs: Long = 0
        /**
         * Created without a looper argument, so it uses the looper of the thread that first
         * touches the companion, and the timer runs on that thread.
         */
        var mTimerHandler = Handler()

        fun startTracking(eventID: String, sessionID: String, type: Type) {
            // Cancels any earlier timer so two loops never run at once; the previous session's
            // unsent time is dropped.
            reset()
            mEventID = eventID
            mSessionID = sessionID
            mType = type
            mStartTs = System.currentTimeMillis() / 1000
            mTimerHandler.postDelayed(object: Runnable {
                override fun run() {
                    // Send duration to BE periodically
                    mEndTs = System.currentTimeMillis() / 1000
                    sendDurationToBE(mEventID, mSessionID, mStartTs, mEndTs, mType)
                    // Each report covers only the time since the last one. With a start of 1000, a
                    // tick at 1060 sends 1000–1060, and the next slice starts at 1060.
                    mStartTs = mEndTs
                    mTimerHandler.postDelayed(this, TIMER_INTERVAL)
                }
            }, TIMER_INTERVAL)
        }

        fun endTracking(eventID: String, sessionID: String, type: Type) {
            // Calls for any other session are ignored, and the running timer keeps going.
            if (mEventID == eventID && mSessionID == sessionID && mType == type) {
                mEndTs = System.currentTimeMillis() / 1000
                sendDurationToBE(mEventID, mSessionID, mStartTs, mEndTs, mType)
                reset()
            }
        }

        internal fun sendDurationToBE(eventID: String, sessionID: String, startTs: Long, endTs: Long, type: Type) {
            if (eventID.isEmpty()) {
                return
            }
            if (sessionID.isEmpty()) {
                return
            }
            // Zero marks a cleared session, because reset sets both timestamps to 0.
            if (startTs == 0L || endTs == 0L) {
                return
            }
            // The span must be longer than one second. A span of 1000→1001 is dropped; 1000→1002
            // is sent.
            if (endTs - startTs <= DURATION_THRESHOLD_IN_SECS) {
                return
            }
            RetrofitService.getInterface().trackSessionVideo(eventID,
                    sessionID,
                    type.name,
                    startTs.toString(),
                    endTs.toString(),
                    RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // No processing for now
                }

                override fun onFailure() {
                    // No processing for now
                }
            })
        }

        /**
         * Sends one record with empty timestamps and never touches the timer state.
         */
        fun trackingWithoutDuration(eventID: String, sessionID: String, type: Type) {
            if (eventID.isEmpty()) {
                return
            }
            if (sessionID.isEmpty()) {
                return
            }
            RetrofitService.getInterface().trackSessionVideo(eventID,
                    sessionID,
                    type.name,
                    "",
                    "",
                    RetrofitService.composeRequestParams()).enqueue(object: IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    // No processing for now
                }

                override fun onFailure() {
                    // No processing for now
                }
            })

        }

        private fun reset() {
            mEventID = ""
            mSessionID = ""
            mType = Type.live_stream
            mStartTs = 0
            mEndTs = 0
            mTimerHandler.removeCallbacksAndMessages(null)
        }

    }

    /**
     * The constant's name is sent as the type field, so renaming it changes the request.
     */
    enum class Type {
        live_stream,
        recorded_video
    }

}
