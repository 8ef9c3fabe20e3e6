/*
 * Backs one attendee activity record view. On creation it loads the stored thread and a record
 * count on the IO dispatcher, then publishes the thread's type and a background resource derived
 * from type and count through LiveData. Separately, postVisibility sends the caller-set isVisible
 * flag through RecordHolderTask, sets isPosting for the length of the request and publishes the
 * outcome as a map.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.bulletin_board.models.database.TopicMessageDAO
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.special_info.AttendeeActivitySpecialInfo
import com.ixsaren.bulletin_board.tasks.RecordHolderTask
import com.ixsaren.event.R
import com.ixsaren.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AttendeeActivityRecordHolderViewModel(
    // Fields
    val eventId: String,
    val threadId: String,
    val shouldShowQuestion: Boolean
): ViewModel() {
    var isVisible: Boolean? = null                  // Pass in from outside to signal post visibility to backend. null = no need to post yet.
        get() = field
    private var recordCount: Int = 0
        set(value) {
            field = value
            updateRecordBackgroundRes()
        }
    /**
     * Property initializers bypass the custom setters, so type and recordBackgroundRes hold no
     * value until loadLocalData assigns thread and recordCount.
     */
    private val _type = MutableLiveData<AttendeeActivitySpecialInfo.Type>()
    val type: LiveData<AttendeeActivitySpecialInfo.Type> = _type
    private val _recordBackgroundRes = MutableLiveData<Int>()
    @DrawableRes
    val recordBackgroundRes: LiveData<Int> = _recordBackgroundRes
    internal val _isPosting = MutableLiveData<Boolean>(false)       // Internal. Public variable is for Views.
    val isPosting: LiveData<Boolean> = _isPosting
    internal val _postVisibilityCallback = MutableLiveData<Map<String, Any?>>()
    val postVisibilityCallback: LiveData<Map<String, Any?>> = _postVisibilityCallback

    /**
     * Assigning this refreshes both type and background. It must happen on the main thread,
     * because both updates set LiveData.value.
     */
    private var thread: TopicMessage = TopicMessage()
        set(value) {
            field = value
            updateType()
            updateRecordBackgroundRes()
        }

    // Constructor
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
        }
    }

    // threadId and eventId are set from constructor. Not to be set again.

    // Initialization functions
    private suspend fun loadLocalData() {
        // A missing thread falls back to an empty TopicMessage, so the setters still run and
        // publish whatever type that carries.
        val thread = TopicMessageDAO.getInstance().get(threadId) ?: TopicMessage()
        val recordCount = EventUtil.getAndIncrementAttendeeActivityRecordTotalCount()

        withContext(Dispatchers.Main) {
            // thread is assigned before recordCount, so the second background update sees both the
            // loaded type and the real count. The first update still uses count 0.
            this@AttendeeActivityRecordHolderViewModel.thread = thread
            this@AttendeeActivityRecordHolderViewModel.recordCount = recordCount
        }
    }

    // Other functions
    fun postVisibility() {
        // isVisible should be set before calling
        if (isVisible == null) {
            return
        }
        _isPosting.value = true
        // Both callbacks share one map. Success fills only "succeed", while failure also adds
        // errorMsg and errorType.
        val result = HashMap<String, Any?>()
        RecordHolderTask.postVisibility(eventId, threadId, isVisible!!, object: RecordHolderTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                result["succeed"] = true
                _postVisibilityCallback.value = result
                _isPosting.value = false
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                result["succeed"] = false
                // Null values become empty strings, so observers of a failure always find non-null
                // values under these keys.
                result["errorMsg"] = errorMsg ?: ""
                result["errorType"] = errorType ?: ""
                _postVisibilityCallback.value = result
                _isPosting.value = false
            }
        })
    }

    private fun updateType() {
        _type.value = thread.attendeeActivitySpecialInfo.type
    }

    private fun updateRecordBackgroundRes() {
        // RETURNING_USERS always gets its own drawable. Other types cycle through three colors by
        // count: for example, count 7 gives 7 % 3 = 1, which selects success_40.
        _recordBackgroundRes.value =
            when (thread.attendeeActivitySpecialInfo.type) {
                AttendeeActivitySpecialInfo.Type.RETURNING_USERS -> R.drawable.background_attendee_activity_record_returning_users
                else ->
                    // value null is forbidden
                    when (recordCount % 3) {
                        0 -> R.color.info_40
                        1 -> R.color.success_40
                        else -> R.color.interactive_30
                    }
            }
    }
}
