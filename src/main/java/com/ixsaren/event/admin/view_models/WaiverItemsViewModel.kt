/*
 * Shows one mPid's waiver items for an event, grouped into missing and checked sections, from data
 * read through EventUtil. initialize shows the stored data and then asks AttendeeWaiverTask for
 * the current status. A successful sync reloads from EventUtil. Either outcome is reported through
 * fetchWaiverItemsAPICallback as a map.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.WaiverItemsAdapterItem
import com.ixsaren.event.admin.network.AttendeeWaiverTask
import com.ixsaren.util.EventUtil
import java.util.ArrayList
import java.util.HashMap

class WaiverItemsViewModel(val eventID: String, private val mPid: String) : ViewModel() {
   // LiveData for observers
   val isSyncing get() = _isSyncing
   val adapterItemsList get() = _adapterItemsList
   val fetchWaiverItemsAPICallback get() = _fetchWaiverItemsAPICallback

   private val _isSyncing = MutableLiveData(false)
   private val _adapterItemsList = MutableLiveData<List<WaiverItemsAdapterItem>>()
   private val _fetchWaiverItemsAPICallback = MutableLiveData<Map<String, Any>>()

   private var mMissingItems = listOf<String>()
   private var mCheckedItems = listOf<String>()

   val mItems = ArrayList<WaiverItemsAdapterItem>()

   fun initialize() {
      loadLocalData()
      syncWithServer()
   }
   fun syncWithServer() {
      // A sync already running blocks a second one until its callback clears the flag.
      if (_isSyncing.value == true) return
      _isSyncing.value = true

      // A new map is made for each sync. It has key succeed, plus errorMsg and errorType on
      // failure.
      val callbackMap = HashMap<String, Any>()
      AttendeeWaiverTask.getAttendeeWaiverStatus(eventID, mPid, object : AttendeeWaiverTask.Callback {
         override fun onSuccess(result: Map<String, Any>) {
            _isSyncing.value = false
            loadLocalData()

            callbackMap["succeed"] = true
            _fetchWaiverItemsAPICallback.value = callbackMap
         }

         override fun onFailure(backendErrorMsg: String?, backendErrorType: String?) {
            _isSyncing.value = false

            callbackMap["succeed"] = false
            // Null backend values become empty strings because the map holds non-null Any.
            callbackMap["errorMsg"] = backendErrorMsg ?: ""
            callbackMap["errorType"] = backendErrorType ?: ""
            _fetchWaiverItemsAPICallback.value = callbackMap
         }
      })
   }

   private fun loadLocalData() {
      mMissingItems = EventUtil.getWaiverAttendeeMissing(eventID, mPid)
      mCheckedItems = EventUtil.getWaiverAttendeeChecked(eventID, mPid)
      buildAdapterItems()
   }

   /**
    * For missing ["A","B"] and checked ["C"], the order is: missing header, A(false), B(false),
    * checked header, C(true). A header is left out when its list is empty.
    */
   private fun buildAdapterItems() {
      mItems.clear()
      if (mMissingItems.isNotEmpty()) {
         mItems.add(WaiverItemsAdapterItem(R.string.home_checkIn_waiver_missedItemsHeader))
      }
      mMissingItems.forEach {
         mItems.add(WaiverItemsAdapterItem(false, it))
      }
      if (mCheckedItems.isNotEmpty()) {
         mItems.add(WaiverItemsAdapterItem(R.string.home_checkIn_waiver_checkedItemsHeader))
      }
      mCheckedItems.forEach {
         mItems.add(WaiverItemsAdapterItem(true, it))
      }

      _adapterItemsList.value = mItems
   }
}
