/*
 * Lists the polls or surveys of one event as selectable rows, with a select-all row first. Poll
 * titles come from SessionPollDAO and surveys from EventUtil. Both become maps with a "title" key
 * in mItemsMapList, which buildAdapterItems turns into rows. After a successful sync, polls are
 * read again from the DAO, while surveys are taken from the response's "list". itemSelectionMap
 * holds the selected state for each title. Each select or unselect call updates that map first and
 * then the row flags, and the same row list is then posted again.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.R
import com.ixsaren.event.admin.activities.PollOrSurveyListActivity
import com.ixsaren.event.admin.lists.PollOrSurveyListAdapterItem
import com.ixsaren.event.admin.network.AnnouncementAndReminders
import com.ixsaren.event.session_poll.models.SessionPollDAO
import com.ixsaren.event.session_poll.network.SessionPoll
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Surveys answer through AnnouncementAndReminders.GetCallback, and polls through an anonymous
 * SessionPoll.Callback that forwards to the same onSuccess and onFailure.
 */
class PollOrSurveyListViewModel(var eventID: String, var eventName: String, val listType: PollOrSurveyListActivity.ListType
                                , var sessionPollDAO: SessionPollDAO) : ViewModel() , AnnouncementAndReminders.GetCallback {

    private val mAdapterItemsList = MutableLiveData<List<PollOrSurveyListAdapterItem>>()
    val adapterItemsList: LiveData<List<PollOrSurveyListAdapterItem>> = mAdapterItemsList

    val mIsSyncing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> get() = mIsSyncing

    private val mError = MutableLiveData<Pair<String?, String?>>()
    val error: LiveData<Pair<String?, String?>> get() = mError

    /**
     * The same list instance is cleared, refilled and posted each time, so observers always get
     * one object whose contents have changed.
     */
    val mItems = arrayListOf<PollOrSurveyListAdapterItem>()
    private var mItemsMapList = mutableListOf<Map<String, Any>>()

    /**
     * LinkedHashMap keeps titles in insertion order, and duplicate titles share one key, so they
     * count once for select-all.
     */
    val itemSelectionMap = LinkedHashMap<String,Boolean>() //title -> isSelected

    /**
     * Rows are built from local data right away, before the sync answers. The selection map is
     * filled from this local data and filled again after a successful sync.
     */
    fun initialize() {
        loadLocalData()
        syncWithServer()
        buildAdapterItems()
        initSelectionList()
    }

    private fun loadLocalData() {
        mItemsMapList = when(listType){
            PollOrSurveyListActivity.ListType.Polls -> {
                getPollItemsMapList()
            }
            PollOrSurveyListActivity.ListType.Surveys -> {
                EventUtil.getEventSurveys(eventID)
            }
        }
    }

    /**
     * Wraps each poll title in a map with a "title" key, so polls have the same shape as survey
     * maps.
     */
    private fun getPollItemsMapList(): MutableList<Map<String, Any>> {
        val pollMapList = sessionPollDAO.getPollTitlesOfEvent(eventID)
        val resultList = arrayListOf<Map<String, Any>>()
        for (item in pollMapList){
            val itemMap = hashMapOf<String, Any>().apply {
                put("title", item)
            }
            resultList.add(itemMap)
        }
        return resultList
    }

    private fun initSelectionList() {
        for (item in mItemsMapList) {
             // An item with no title is stored under the key "".
             val title = ParsingUtil.safeGetStr(item, "title", "")
            itemSelectionMap[title] = false
        }
    }

    private fun syncWithServer() {
        if (isSyncing.value == true) return // Prevent if already syncing
        mIsSyncing.value = true

        when(listType){
            PollOrSurveyListActivity.ListType.Polls -> {
                SessionPoll.getPolls(eventID, "", object : SessionPoll.Callback{
                    override fun onSuccess(response: Map<String, Any>) {
                        this@PollOrSurveyListViewModel.onSuccess(response)
                    }

                    override fun onFailure(errorMsg: String?, errorType: String?) {
                        this@PollOrSurveyListViewModel.onFailure(errorMsg, errorType)
                    }
                })
            }
            PollOrSurveyListActivity.ListType.Surveys -> {
                AnnouncementAndReminders.getSurveys(eventID, this)
            }
        }
    }

    override fun onSuccess(result: Map<String, Any>) {
        mIsSyncing.value = false
        // For polls the response is not read and titles are reloaded from the DAO; for surveys a
        // missing "list" gives an empty list, and then no rows at all.
        mItemsMapList = when(listType){
            PollOrSurveyListActivity.ListType.Polls ->  getPollItemsMapList()
            else -> ParsingUtil.safeGetArrayMap(result, "list", arrayListOf()) // result["list"] = array<Map>
        }
        buildAdapterItems()
        // Cleared before refilling, so every selection made before the sync answers is lost and
        // each title starts unselected again.
        itemSelectionMap.clear()
        initSelectionList()
    }

    override fun onFailure(backendErrorMsg: String?, backendErrorType: String?) {
        mIsSyncing.value = false
        mError.value = Pair(backendErrorMsg, backendErrorType)
    }

    private fun buildAdapterItems() {
        mItems.clear()
        // With no items, mItems is left empty and posted as is, so no select-all row appears.
        if(mItemsMapList.isEmpty()){
            mAdapterItemsList.value = mItems
            return
        }

        when(listType){
            // The select-all row is always at index 0, which updateCheckbox relies on when it
            // skips the first row.
            PollOrSurveyListActivity.ListType.Polls -> { mItems.add(PollOrSurveyListAdapterItem(PollOrSurveyListAdapterItem.Type.SELECT_ALL,
                R.string.home_sendReminder_selectAllPolls_title))
            }
            PollOrSurveyListActivity.ListType.Surveys -> { mItems.add(PollOrSurveyListAdapterItem(PollOrSurveyListAdapterItem.Type.SELECT_ALL,
                R.string.home_sendReminder_selectAllSurveys_title))
            }
        }

        for (item in mItemsMapList){
            val adapterItem = PollOrSurveyListAdapterItem(PollOrSurveyListAdapterItem.Type.ITEM,
                ParsingUtil.safeGetStr(item, "title", ""))
            mItems.add(adapterItem)
        }
        mAdapterItemsList.value = mItems
    }

    /**
     * Sets the flag on every row, the select-all row included.
     */
    private fun updateAllCheckboxes(shouldSelect : Boolean){
        if(mItems.isEmpty()){
            return
        }

        if(shouldSelect){
           for (item in mItems){
                item.isSelected = true
            }
        } else {
           for (item in mItems){
                item.isSelected = false
            }
        }
        mAdapterItemsList.value = mItems
    }

    private fun updateCheckbox(title: String, shouldSelect : Boolean){
        if(mItems.isEmpty()){
            return
        }

        // Skips index 0, the select-all row. Only the first row that matches the title changes, so
        // with duplicate titles the later rows keep their state.
        var isFirst = true
        for (item in mItems){
            if(isFirst){
                isFirst = false
                continue
            }

                if(item.title == title){
                    item.isSelected = shouldSelect
                    break
                }
        }

        // The count comes from itemSelectionMap, not from the row flags.
        val selectedListSize = getSelectedList().size
        // Select-all is checked only when the count of selected titles equals the count of distinct
        // titles. For example, 3 of 3 checks it, and 2 of 3 clears it.
        mItems[0].isSelected = selectedListSize == itemSelectionMap.size
        mAdapterItemsList.value = mItems
    }

    fun selectAllItems(){
        // Only values of existing keys change here, which is not a structural change, so iterating
        // while setting them is allowed.
        for (item in itemSelectionMap){
            itemSelectionMap[item.key] = true
        }
        updateAllCheckboxes(true)
    }

    fun unSelectAllItems(){
        for (item in itemSelectionMap){
            itemSelectionMap[item.key] = false
        }
        updateAllCheckboxes(false)
    }

    /**
     * Titles come back in the order they were first added to the map.
     */
    fun getSelectedList(): List<String>{
        val selectedList = mutableListOf<String>()
        for (item in itemSelectionMap){
            if(item.value){
                selectedList.add(item.key)
            }
        }
        return selectedList
    }

    fun selectItem(title: String) {
        // A title not yet in the map is added as a new key, and it then counts in the map size
        // that select-all is compared against.
        itemSelectionMap[title] = true
        updateCheckbox(title, true)
    }

    fun unSelectItem(title: String) {
        itemSelectionMap[title] = false
        updateCheckbox(title, false)
    }

}
