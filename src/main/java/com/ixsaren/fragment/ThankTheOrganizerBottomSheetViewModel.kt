/*
 * Holds the state of a "thank the organizer" sheet: the editable message, a busy flag and the
 * result of sending it. submitThankYou maps the Source to a SourceType, posts the message through
 * ThankOrganizerTask, and in its callback clears isUpdating and publishes Success or Failure. On
 * success, it also marks the event as thanked so the appreciation dialog is not shown again.
 * Observers read the LiveData and call consumeError once a result is handled, which resets it to
 * null.
 */
package com.ixsaren.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.tasks.ThankOrganizerTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.Tracking

class ThankTheOrganizerBottomSheetViewModel(
    val eventID: String,
    val source: Source,
    val hasThankedOrganizer: Boolean,
    val title: String,
    val subtitle: String?,
    content: String,
    val templateId: String,
    val dismissButtonTitle: String,
    val eventNameNote: String = ""): ViewModel() {

    enum class Source {
        SPEAKER,
        SPONSOR,
        EXHIBITOR,
        PRIVATE_MESSAGE,
        NONE;

        companion object {
            /**
             * Convert the source string to enum
             * @param str The source string
             */
            fun fromString(str: String): Source {
                // The input is trimmed and lowercased, so " Speaker " maps to SPEAKER. Any unknown
                // text, including "", falls back to NONE.
                return when (str.trim().lowercase()) {
                    "speaker" -> SPEAKER
                    "sponsor" -> SPONSOR
                    "private_message" -> PRIVATE_MESSAGE
                    "exhibitor" -> EXHIBITOR
                    else -> NONE
                }
            }
        }

        /**
         * Get the source string
         */
        override fun toString(): String {
            // This is the inverse of fromString for the four named sources. NONE becomes "", which
            // fromString turns back into NONE.
            return when (this) {
                SPEAKER -> "speaker"
                SPONSOR -> "sponsor"
                PRIVATE_MESSAGE -> "private_message"
                EXHIBITOR -> "exhibitor"
                else -> ""
            }
        }

        /**
         * This is used as the category in GA tracking
         */
        fun toTrackingCategory(): String {
            // NONE gives an empty category.
            return when (this) {
                SPEAKER -> "promote_session"
                SPONSOR -> "promote_organization"
                EXHIBITOR -> "lead_retrieval_page"
                PRIVATE_MESSAGE -> "messages"
                else -> ""
            }
        }
    }

    enum class SourceType {
        VIRAL_SHARING,
        PRIVATE_MESSAGE,
        NONE;

        /**
         * Get the source type string
         */
        override fun toString(): String {
            return when (this) {
                VIRAL_SHARING -> "viral_sharing"
                PRIVATE_MESSAGE -> "private_message"
                else -> ""
            }
        }
    }

    sealed class SendThankYouResult {
        object Success: SendThankYouResult()
        data class Failure(val errorMsg: String?, val errorType: String?): SendThankYouResult()
    }

    /**
     * The UI can overwrite the message. It starts as the constructor's content and is read when
     * submitThankYou runs.
     */
    var message = content
    private val _isUpdating = MutableLiveData(false)
    val isUpdating: LiveData<Boolean> = _isUpdating
    /**
     * A null value means there is no pending result to show.
     */
    private val _sendThankYouResult = MutableLiveData<SendThankYouResult?>(null)
    val sendThankYouResult: LiveData<SendThankYouResult?> = _sendThankYouResult

    /**
     * Submit the user input message to Organizer
     */
    fun submitThankYou() {
        // The flag goes true before the request and is set back to false in both callbacks.
        _isUpdating.value = true
        val type = when (source) {
            // Speaker, sponsor and exhibitor sources all count as viral sharing. NONE is sent as
            // SourceType.NONE.
            Source.SPEAKER, Source.SPONSOR, Source.EXHIBITOR -> SourceType.VIRAL_SHARING
            Source.PRIVATE_MESSAGE -> SourceType.PRIVATE_MESSAGE
            else -> SourceType.NONE
        }
        // LiveData.setValue must be called on the main thread, so this code relies on the
        // callbacks arriving there.
        ThankOrganizerTask.postThankOrganizerMessage(eventID, message, templateId, type, object: ThankOrganizerTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                _isUpdating.value = false
                _sendThankYouResult.value = SendThankYouResult.Success
                //Make sure the user doesn't see this dialog in the future
                EventUtil.disableOrganizerAppreciationDialog(eventID)
                EventUtil.setHasThankedOrganizer(eventID, true)

                // The event is tracked under the category of the source, such as "promote_session"
                // for SPEAKER.
                Tracking.GATrackWithCustomCategory(source.toTrackingCategory(), "thank_the_organizer_click", eventID)
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                _isUpdating.value = false
                _sendThankYouResult.value = SendThankYouResult.Failure(errorMsg, errorType)
                // Failures are tracked with an empty category, whatever the source.
                Tracking.GATrackWithCustomCategory("", "thank_the_organizer_error", eventID)
            }

        })
    }

    /**
     * Consume the error
     */
    fun consumeError() {
        // This clears any result, Success included, so the same result is not shown again to a
        // later observer.
        _sendThankYouResult.value = null
    }
}
