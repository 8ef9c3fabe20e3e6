/*
 * Holds the career tips poll state for one topic and exposes the cached poll, voter count and
 * voter pictures as LiveData read from EventUtil. Construction loads the cached values first and
 * then starts a server sync. When the first request succeeds, local data is reloaded. If no poll
 * is cached yet, a second request fetches the polls for the event and topic, stores the matching
 * one and reloads again. Every sync path ends by posting a result map to syncWithServerCallback
 * and setting isSyncing back to false.
 */
package com.ixsaren.bulletin_board.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.bulletin_board.models.ebb_poll.EbbPoll
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.tasks.CareerTipsTask
import com.ixsaren.bulletin_board.tasks.EbbPollsTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class CareerTipsPollViewModel(val topic: Topic) : ViewModel() {

    /**
     * Options map to the integers 0, 1 and 2, and fromValue returns null for any other integer.
     */
    enum class Option(val value: Int) {
        YES(0), NO(1), NA(2);

        companion object {
            fun fromValue(value: Int): Option? = when (value) {
                0 -> YES
                1 -> NO
                2 -> NA
                else -> null
            }
        }
    }

    // ------------------- Data Loaded from Local Memory or Server & Ready To Display on the UI -----------------
    private val _poll = MutableLiveData<EbbPoll?>(null)
    val poll: LiveData<EbbPoll?> get() = _poll

    private val _votersCount = MutableLiveData(0)
    val votersCount: LiveData<Int> get() = _votersCount

    private val _votersPics = MutableLiveData<List<String>>(arrayListOf())
    val votersPics: LiveData<List<String>> get() = _votersPics
    // ---------------------------------------------------------------------------------------------------------

    // Indicates if we are currently fetching data from the server or not
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> get() = _isSyncing

    private val _syncWithServerCallback = MutableLiveData<Map<String, Any?>>()
    val syncWithServerCallback: LiveData<Map<String, Any?>> get() = _syncWithServerCallback


    // Indicates if we are currently responding to the poll or not,
    private val _isPosting = MutableLiveData(false)
    val isPosting: LiveData<Boolean> get() = _isPosting

    var selectedOption: Pair<CareerTipsPollViewModel.Option, String>? = null

    companion object {
        const val NUM_PROFILE_PICS_IN_PREVIEW = 4
        const val MIN_NUM_VOTERS_TO_SHOW_PICS_PREVIEW = 6
    }

    /**
     * Cached values are loaded before the sync starts, so they are available while the server
     * request is pending.
     */
    init {
        loadLocalData()
        syncWithServer()
    }

    fun loadLocalData() {
        // All three reads are keyed by topic.eventID, not topic.id.
        _poll.value = EventUtil.getCareerTipsSystemPoll(topic.eventID)
        _votersCount.value = EventUtil.getCareerTipsVotersCount(topic.eventID)
        _votersPics.value = EventUtil.getCareerTipsVotersPics(topic.eventID)
    }

    fun syncWithServer() {
        // This stays true until one of the four terminal callback branches resets it.
        _isSyncing.value = true

        // A new map is made on each sync call and shared by both request callbacks. A failure adds
        // errorMsg and errorType, with null values stored as empty strings.
        val callbackMap = HashMap<String, Any>()

        CareerTipsTask.getCareerTipsInfo(topic.eventID, object : CareerTipsTask.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                // Reloading after the server call lets _poll reflect what the task stored. Whether
                // _poll is null then decides if the second request runs.
                loadLocalData()
                // if poll is not available, retrieve the poll by ebb_topic_id
                if (_poll.value == null) {
                    EbbPollsTask.getEbbPolls(topic.eventID, topic.id, object : EbbPollsTask.Callback {
                        override fun onSuccess(response: Map<String, Any>) {
                            // A missing "polls" key yields an empty list, so find returns null and
                            // the failure branch runs.
                            val pollSnapshots = ParsingUtil.safeGetArrayMap(response, "polls", arrayListOf())!!
                            val pollsRetrieved = pollSnapshots.map { EbbPoll().apply { deserializeRequest(it) } }

                            // The first poll whose pollID equals the system poll id stored in
                            // EventUtil for this event is chosen.
                            val poll = pollsRetrieved.find {
                                it.pollID == EventUtil.getCareerTipsSystemPollId(topic.eventID)
                            }

                            if (poll == null) {
                                // Calling the local onFailure with nulls reports succeed false,
                                // with empty errorMsg and errorType.
                                onFailure(null, null)
                                return
                            }

                            // The poll is cached so that the next loadLocalData call, and any
                            // later syncs, find it.
                            EventUtil.setCareerTipsSystemPoll(topic.eventID, poll)

                            loadLocalData()

                            callbackMap["succeed"] = true
                            _syncWithServerCallback.value = callbackMap
                            _isSyncing.value = false
                        }

                        override fun onFailure(errorMsg: String?, errorType: String?) {
                            callbackMap["succeed"] = false
                            callbackMap["errorMsg"] = errorMsg ?: ""
                            callbackMap["errorType"] = errorType ?: ""
                            _syncWithServerCallback.value = callbackMap
                            _isSyncing.value = false
                        }
                    })
                } else {
                    // A poll is already cached, so success is reported without a second request.
                    callbackMap["succeed"] = true
                    _syncWithServerCallback.value = callbackMap
                    _isSyncing.value = false
                }
            }

            // When the first request fails, the poll lookup is skipped entirely.
            override fun onFailure(errorMsg: String?, errorType: String?) {
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                _syncWithServerCallback.value = callbackMap
                _isSyncing.value = false
            }
        })
    }
}
