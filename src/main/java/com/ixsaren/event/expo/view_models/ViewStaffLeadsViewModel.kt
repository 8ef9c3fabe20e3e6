/*
 * Shows one staff member and the leads that member captured for an event. initialize loads the
 * staff record and that person's leads from the local database, then starts a server fetch. It
 * also publishes adapter items at once from the local data. When the fetch ends,
 * onLeadsListReceived reloads and republishes, but only on success. staff, leadsList and mItems
 * are shared state that each load or build rewrites in place.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.expo.lists.ViewStaffLeadsAdapterItem
import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.event.expo.tasks.GetStaffLeadsTask
import com.ixsaren.model.db.vertical.ExhibitingStaffDAO
import com.ixsaren.model.db.vertical.LeadRetrievalDAO

class ViewStaffLeadsViewModel (
    eventID: String,
    pid: String,
    leadRetrievalDAO: LeadRetrievalDAO,
    exhibitingStaffDAO: ExhibitingStaffDAO,
) : ViewModel() {

    var eventID: String = eventID
    var pid: String = pid
    var leadRetrievalDAO: LeadRetrievalDAO = leadRetrievalDAO
    var exhibitingStaffDAO: ExhibitingStaffDAO = exhibitingStaffDAO

    private val mAdapterItemsList : MutableLiveData<List<ViewStaffLeadsAdapterItem>> = MutableLiveData()

    private val mIsSyncing: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Carries the item the user picked through goToEditLead, for an observer to act on.
     */
    private val mLeadItem: MutableLiveData<ViewStaffLeadsAdapterItem> = MutableLiveData()


    val adapterItemsList: LiveData<List<ViewStaffLeadsAdapterItem>> = mAdapterItemsList
    val isSyncing: LiveData<Boolean> = mIsSyncing
    val leadItem: LiveData<ViewStaffLeadsAdapterItem> = mLeadItem
    var staff : ExhibitingStaff = ExhibitingStaff()
    var leadsList : MutableList<Lead> = mutableListOf()
    /*****************************************
     *              Helper objects
     ****************************************/

    // Adapter items
    val mItems = arrayListOf<ViewStaffLeadsAdapterItem>()

    /*****************************************
     *       Initialize on init or resume
     ****************************************/

    var hasPulledBESuccessfully : Boolean = false

    fun initialize(){
        loadFromLocal()
        syncWithServer()
        buildAdapterItems()
    }

    private fun loadFromLocal() {
        // load staff
        staff = exhibitingStaffDAO.getExhibitingStaffNonNull(eventID, pid)

        // load leads and filter
        leadsList.clear()
        val tempLeadsList = leadRetrievalDAO.getLeadsForEvent(eventID)
        for (lead in tempLeadsList){
            // Leads owned by anyone other than pid are skipped, so the list holds only this staff
            // member's leads.
            if (lead.owner != pid) continue
            leadsList.add(lead)
        }
    }

    fun syncWithServer() {
        // Calls made while a fetch is pending are ignored. Only onLeadsListReceived clears the
        // flag, so if it is never called, every later sync is ignored.
        if (mIsSyncing.value == true) return
        mIsSyncing.value = true
        GetStaffLeadsTask.execute(eventID, pid)
    }

    /*****************************************
     *             Build items
     ****************************************/

    /**
     * Build items from staff and leads list
     */
    private fun buildAdapterItems(){
        mItems.clear()
        // Example: with 3 matching leads, the list is a staff header with count 3, a
        // leads-captured title with count 3, then 3 lead rows, for 5 items in all.
        mItems.add(ViewStaffLeadsAdapterItem(staff, leadsList.size))
        mItems.add(ViewStaffLeadsAdapterItem(R.string.home_boothStaff_leadsCaptured_title, leadsList.size))
        for (lead in leadsList){
            mItems.add(ViewStaffLeadsAdapterItem(lead))
        }
        mAdapterItemsList.value = mItems
    }

    /*****************************************
     *             Other
     ****************************************/

    /**
     * Called when leads list is received from server
     */
    fun onLeadsListReceived(isSuccessful: Boolean){
        mIsSyncing.value = false
        // On failure, the items built from the earlier local data stay as they are.
        if (isSuccessful) {
            loadFromLocal()
            buildAdapterItems()
        }
        // Records only the latest result, so a later failure sets it back to false.
        hasPulledBESuccessfully = isSuccessful
    }

    fun goToEditLead(item: ViewStaffLeadsAdapterItem) {
        mLeadItem.value = item
    }

    fun reload() {
        loadFromLocal()
        buildAdapterItems()
    }
}
