package com.ixsaren.attendees.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.attendees.lists.InterestsListAdapterItem
import com.ixsaren.attendees.models.AttendeeRecommendDAO
import com.ixsaren.attendees.tasks.GetAttendeeListTask
import com.ixsaren.util.ParsingUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor takes arguments, so instances must be created through
 * InterestsListViewModelFactory.
 */
class InterestsListViewModel(val eventId: String,
                             val source: Source) : ViewModel() {
    enum class Source {
        INTERESTS_FORM,
        ATTENDEE_RECOMMENDATION
    }

    // Adapter item list
    private val _adapterItemsList = MutableLiveData<List<InterestsListAdapterItem>>()
    val adapterItemsList: LiveData<List<InterestsListAdapterItem>> = _adapterItemsList

    // Loading state
    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    // Interests data
    private var interests: ArrayList<MutableMap<String?, Any?>> = ArrayList()
    val items = ArrayList<InterestsListAdapterItem>()


    /*-------------------------------------------------------
    |  Initialization
    -------------------------------------------------------*/
    init {
        // Inform UI immediately with local data if available
        reloadDataAndAdapterItems()
        // Sync with server
        syncWithServer()
    }

    /**
     * Reads the database on IO, then rebuilds the items on Main, because LiveData.value may only
     * be set on the main thread.
     */
    fun reloadDataAndAdapterItems() {
        viewModelScope.launch(Dispatchers.IO) {
            // Populate the list with local data
            loadLocalData()

            withContext(Dispatchers.Main) {
                // Inform the UI so that it is updated with latest data
                buildAdapterItems()
            }
        }
    }

    /*-------------------------------------------------------
    |  Initialization Helpers
    -------------------------------------------------------*/
    // Reads from local database to load information into this model
    private suspend fun loadLocalData() {
        // Get attendee categories from database
        val attendeeCount = AttendeeRecommendDAO.getInstance().selectCount(eventId)
        // Parse data to retrieve list of interests
        val interestsData= ParsingUtil.safeGetMap(attendeeCount, "interests", HashMap()) as Map<String, Map<String?, Any?>>
        val interestsName = ArrayList(interestsData.keys)

        // Switches to Main before touching interests, so the clear and refill never race
        // buildAdapterItems, which also reads it on Main.
        withContext(Dispatchers.Main) {
            // Clear existing data
            interests.clear()
            // Update the interests data
            for (name in interestsName) {
                // Keys whose value is null are skipped, so they produce no adapter item.
                val data = interestsData[name] ?: continue
                // Copies the stored map before adding "name", so the parsed map itself is left
                // unchanged.
                val newData = HashMap(data)
                newData["name"] = name // add 'name' field
                interests.add(newData)
            }
        }
    }

    /*-------------------------------------------------------
    |  Build up the var items
    -------------------------------------------------------*/
    // Translate the interests list to the list of views
    fun buildAdapterItems() {
        // Rebuild the items List
        items.clear()
        // Orders by count from high to low, then by name compared in lowercase with Locale.ROOT,
        // so the order does not change with the device locale.
        interests.sortWith { t, t1 ->
            val count = ParsingUtil.safeGetInt(t, "count", 0)
            val count1 = ParsingUtil.safeGetInt(t1, "count", 0)
            // Returns -1 when the first count is larger, which puts higher counts first.
            if (count > count1) { // 1st comparison: count (from high to low)
                return@sortWith -1
            } else if (count < count1) {
                return@sortWith 1
            } else {
                val name = ParsingUtil.safeGetStr(t, "name", "")
                val name1 = ParsingUtil.safeGetStr(t1, "name", "")
                return@sortWith name.lowercase(Locale.ROOT)
                    .compareTo(name1.lowercase(Locale.ROOT)) // 2nd comparison: name (alphabetic order)
            }
        }
        for (groupData in interests) {
            val name = ParsingUtil.safeGetStr(groupData, "name", "")
            val image = ParsingUtil.safeGetStr(groupData, "hangout", "")
            val count = ParsingUtil.safeGetInt(groupData, "count", 0)
            val countNew = ParsingUtil.safeGetInt(groupData, "count_new", 0)
            val item = InterestsListAdapterItem(name, image, count, countNew)
            items.add(item)
        }
        // Publishes the same items list each time, so observers get the list as it stands after
        // the rebuild.
        _adapterItemsList.value = items
    }

    /*-------------------------------------------------------
    |  Communicate with server using tasks
    -------------------------------------------------------*/
    fun syncWithServer() {
        // Only sets the flag to true; nothing here sets it back to false, so that happens through
        // a setIsSyncing(false) call from outside.
        setIsSyncing(true)
        GetAttendeeListTask.executeForEvent(eventId)
    }

    /*-------------------------------------------------------
    |  Change model state
    -------------------------------------------------------*/
    fun setIsSyncing(syncing: Boolean) {
        _isSyncing.value = syncing
    }

}
