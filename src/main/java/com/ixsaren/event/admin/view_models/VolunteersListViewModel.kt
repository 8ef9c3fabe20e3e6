/*
 * Keeps a name-sorted list of an event's volunteers and publishes it to observers as adapter
 * items, along with flags for the empty state, no search results and syncing. initialize shows
 * cached data from EventUtil first and then asks VolunteersTask for fresh data. A successful sync
 * rebuilds everything from EventUtil again. Search filtering happens outside this class, through
 * setIsSearching and buildAdapterItems.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.admin.lists.VolunteersListAdapterItem
import com.ixsaren.event.admin.models.Volunteer
import com.ixsaren.event.admin.network.VolunteersTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil
import java.util.ArrayList
import java.util.Collections

class VolunteersListViewModel(
   val eventID: String
) : ViewModel() {
   // Read-only LiveData for observers
   val adapterItemsList: LiveData<List<VolunteersListAdapterItem>> get() = _adapterItemsList
   val shouldShowNoSearchResult: LiveData<Boolean> get() = _shouldShowNoSearchResult
   val shouldShowEmptyState: LiveData<Boolean> get() = _shouldShowEmptyState
   val isSyncing: LiveData<Boolean> get() = _isSyncing

   val isSearching: LiveData<Boolean> get() = _isSearching

   private val _adapterItemsList = MutableLiveData<List<VolunteersListAdapterItem>>()
   private val _shouldShowNoSearchResult = MutableLiveData<Boolean>(false)
   private val _shouldShowEmptyState = MutableLiveData<Boolean>(false)
   private val _isSyncing = MutableLiveData<Boolean>(false)
   private val _isSearching = MutableLiveData<Boolean>(false)

   /**
    * Holds the full sorted list, which is never filtered; buildAdapterItems checks it so the empty
    * state depends on all volunteers, not on the list passed in.
    */
   var allVolunteers = mutableListOf<Volunteer>()

   /**
    * The same list is cleared, refilled and published again on every build.
    */
   val mItems = ArrayList<VolunteersListAdapterItem>()

   /**
    * Local data loads first, so the list can appear before the network call finishes.
    */
   fun initialize() {
      loadLocalData()
      syncWithServer()
   }

   fun loadLocalData() {
      val volunteers = EventUtil.getVolunteers(eventID)
      allVolunteers.clear()
      for (pid in volunteers.keys) {
         val volunteerMap = ParsingUtil.safeGetMap(volunteers, pid, mapOf())
         val volunteer = Volunteer()
         volunteer.deserialize(volunteerMap)
         allVolunteers.add(volunteer)
      }
      // String.compareTo is case-sensitive, so "Zed" sorts before "bob".
      Collections.sort(allVolunteers) { volunteer1, volunteer2 -> volunteer1.name.compareTo(volunteer2.name) }
      buildAdapterItems(allVolunteers)
   }

   /**
    * volunteers may be a filtered subset, for example while searching: with isSearching true, an
    * empty subset and three volunteers in total, the no-result flag is true and the empty-state
    * flag is false.
    */
   fun buildAdapterItems(volunteers: List<Volunteer>) {
      mItems.clear()
      volunteers.forEach {
         mItems.add(VolunteersListAdapterItem(it))
      }
      _adapterItemsList.value = mItems

      _shouldShowEmptyState.value = allVolunteers.isEmpty()
      _shouldShowNoSearchResult.value = _isSearching.value == true && volunteers.isEmpty() && allVolunteers.isNotEmpty()
   }

   fun syncWithServer() {
      _isSyncing.value = true
      VolunteersTask.getVolunteers(eventID, object : VolunteersTask.Callback {
         override fun onSuccess(response: Map<String, Any>) {
            // The response is not read here; the list is rebuilt from EventUtil.
            loadLocalData()
            _isSyncing.value = false
         }

         override fun onFailure(errorMsg: String?, errorType: String?) {
            BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            _isSyncing.value = false
         }
      })
   }

   /**
    * This only sets the flag; the no-result flag picks it up on the next buildAdapterItems call.
    */
   fun setIsSearching(isSearching: Boolean) {
      _isSearching.value = isSearching
   }

}
