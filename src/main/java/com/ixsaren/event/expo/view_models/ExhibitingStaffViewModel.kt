/*
 * Keeps the booth staff of one event as a sectioned list for a RecyclerView and tracks the staff
 * actions taken on it. Rows are read from exhibitingStaffDAO into exhibitingStaffsList and sorted
 * by status into mItems. mItems is published through adapterItemsList. A server sync is started
 * through GetExhibitingStaffTask, and its outcome is handed back through onStaffsListReceived,
 * which re-reads the database and rebuilds the items. Approve, ignore, resend and cancel each set
 * an in-progress flag on the tapped item, republish mItems, and then post a result map to that
 * action's own LiveData when the network callback runs. Menu picker results are sent as a pid to
 * one of three notifier LiveDatas.
 */
package com.ixsaren.event.expo.view_models

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.expo.BoothStaffManagementOptionsPickerActivity
import com.ixsaren.event.expo.lists.ExhibitingStaffAdapterItem
import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.event.expo.network.EditStaff
import com.ixsaren.event.expo.network.InviteStaff
import com.ixsaren.event.expo.tasks.GetExhibitingStaffTask
import com.ixsaren.model.db.vertical.ExhibitingStaffDAO
import com.ixsaren.util.ParsingUtil
import com.ixsaren.util.Tracking

/**
 * Both constructor values are vars, and every load and network call reads their current value.
 */
class ExhibitingStaffViewModel(var eventID: String, var exhibitingStaffDAO: ExhibitingStaffDAO) : ViewModel() {

    // LiveDatas
    private val mAdapterItemsList = MutableLiveData<List<ExhibitingStaffAdapterItem>>()
    /**
     * This LiveData is public and writable, and it is also exposed read-only as isSyncing.
     * syncWithServer uses it as a guard, and only onStaffsListReceived clears it.
     */
    val mIsSyncing = MutableLiveData(false)
    private val mViewLeadsNotifier = MutableLiveData<String>()
    private val mEditPermissionNotifier = MutableLiveData<String>()
    private val mRemoveStaffNotifier = MutableLiveData<String>()
    /**
     * Each result map holds "succeed" as a Boolean. On failure it also holds "errorMsg" and
     * "errorType", which are empty strings when the callback passes null. An approve success can
     * also hold "code", "warning_title" and "warning_content".
     */
    private val mRemoveApiCallback = MutableLiveData<Map<String, Any>>()
    private val mResendApiCallback = MutableLiveData<Map<String, Any>>()
    private val mCancelApiCallback = MutableLiveData<Map<String, Any>>()
    private val mApproveApiCallback = MutableLiveData<Map<String, Any>>()
    private val mIgnoreApiCallback = MutableLiveData<Map<String, Any>>()

    val adapterItemsList : LiveData<List<ExhibitingStaffAdapterItem>> = mAdapterItemsList
    val isSyncing : LiveData<Boolean> = mIsSyncing
    val viewLeadsNotifier: LiveData<String> = mViewLeadsNotifier
    val editPermissionNotifier: LiveData<String> = mEditPermissionNotifier
    val removeStaffNotifier: LiveData<String> = mRemoveStaffNotifier
    val removeApiCallBack : LiveData<Map<String, Any>> = mRemoveApiCallback
    val resendApiCallBack : LiveData<Map<String, Any>> = mResendApiCallback
    val cancelApiCallBack : LiveData<Map<String, Any>> = mCancelApiCallback
    val approveApiCallback: LiveData<Map<String, Any>> = mApproveApiCallback
    val ignoreApiCallback: LiveData<Map<String, Any>> = mIgnoreApiCallback

    // Variables
    var exhibitingStaffsList: MutableList<ExhibitingStaff> = arrayListOf()
    /**
     * The same list instance is cleared, refilled and re-set as the LiveData value every time.
     * Observers therefore see every later change to it and to its items.
     */
    val mItems = arrayListOf<ExhibitingStaffAdapterItem>()
    /**
     * onStaffsListReceived sets this flag on each sync result. A successful fetch clears it.
     */
    var didFetchExhibitingStaffApiCallFail = false

    /**********************************************************************************************/
    /*                                         Public Methods                                     */
    /**********************************************************************************************/
    /**
     * 1) Load from local.
     * 2) Make API call.
     * 3) Build adapter items.
     */
    fun initialize() {
        // Cached rows are built and shown at once. The sync runs in the background, so its data
        // reaches the list only when onStaffsListReceived is called.
        loadFromLocal()
        syncWithServer()
        buildAdapterItems()
    }

    /**
     * Rebuilds from the database alone, with no network call and no change to the syncing state.
     */
    fun reload() {
        loadFromLocal()
        buildAdapterItems()
    }
    /**
     * This method takes exhibiting staffs from db and store them into local variable.
     */
    private fun loadFromLocal() {
        // The whole list is replaced, so changes made earlier to the in-memory objects, such as
        // those from updateLeadsCount, are dropped.
        exhibitingStaffsList = exhibitingStaffDAO.select(eventID) as MutableList<ExhibitingStaff>
    }
    /**
     * This method makes api call to retrieve exhibiting staffs from server and store them into db.
     */
    fun syncWithServer() {
        // Stops overlapping fetches. The flag stays true until onStaffsListReceived runs, so every
        // call until then does nothing.
        if (mIsSyncing.value == true) {
            return
        }
        mIsSyncing.value = true
        GetExhibitingStaffTask.execute(eventID)
    }
    /**
     * This method builds up adapter items for recyclerview.
     */
    private fun buildAdapterItems() {
        // Every rebuild creates new item objects. Any requestStatus, invitationStatus or
        // in-progress flag set on earlier items is not carried over, and a callback still running
        // will update an item that is no longer in the list.
        mItems.clear()
        val requests = arrayListOf<ExhibitingStaff>()
        val sentInvites = arrayListOf<ExhibitingStaff>()
        val staffs = arrayListOf<ExhibitingStaff>()

        for (staff in exhibitingStaffsList) {
            // Any status not listed below is dropped from every section. For example, statuses
            // staff, requested, invited and lead_staff give: Requests title, WarningBox, Request,
            // Pending title, Invitation, Staff title, staff, lead_staff. The sections always come
            // in this fixed order, and rows keep their database order within each section.
            when (staff.status) {
                "requested" -> {
                    requests.add(staff)
                }
                "invited" -> {
                    sentInvites.add(staff)
                }
                "lead_staff",
                "staff" -> {
                    staffs.add(staff)
                }
            }
        }

        // Requests
        if (requests.isNotEmpty()) {
            // 1. requests title
            mItems.add(ExhibitingStaffAdapterItem(R.string.home_boothStaff_requests_title))
            // 2. warning box
            mItems.add(ExhibitingStaffAdapterItem(ExhibitingStaffAdapterItem.Type.WarningBox))
            // 3. request items
            for (request in requests) {
                mItems.add(ExhibitingStaffAdapterItem(request, ExhibitingStaffAdapterItem.Type.Request))
            }
        }

        // Pending
        if (sentInvites.isNotEmpty()) {
            // 1. pending title
            mItems.add(ExhibitingStaffAdapterItem(R.string.home_boothStaff_pending_title))
            // 2. invitation items
            for (sentInvite in sentInvites) {
                mItems.add(ExhibitingStaffAdapterItem(sentInvite, ExhibitingStaffAdapterItem.Type.Invitation))
            }
        }

        // Staffs
        if (staffs.isNotEmpty()) {
            // 1. staff title
            mItems.add(ExhibitingStaffAdapterItem(R.string.home_boothStaff_title))
            // 2. staff items
            for (staff in staffs) {
                mItems.add(ExhibitingStaffAdapterItem(staff, ExhibitingStaffAdapterItem.Type.Staff))
            }
        }

        // finally, set the liveData
        mAdapterItemsList.value = mItems
    }

    /**
     * This method is called with the result of fetching exhibiting staffs from the server.
     */
    fun onStaffsListReceived(success: Boolean) {
        // On failure the current list and items are left as they are. The syncing flag is cleared
        // in both cases, which lets syncWithServer run again.
        if (success) {
            didFetchExhibitingStaffApiCallFail = false
            loadFromLocal()
            buildAdapterItems()
        } else {
            didFetchExhibitingStaffApiCallFail = true
        }
        mIsSyncing.value = false
    }

    /**
     * This is false before any build, and also when every row has an unknown status, since no
     * titles are added then.
     */
    fun isDataAvailable() : Boolean {
        return mItems.isNotEmpty()
    }

    /**
     * The checks return quietly on an empty eventID, an empty pid, or a request already in
     * progress for this item. Republishing right after setting isApproving lets the row show its
     * pending state.
     */
    fun approveRequest(item: ExhibitingStaffAdapterItem) {
        val pid = item.exhibitingStaff.pid
        if (eventID.isEmpty())  {
            return
        }
        if (pid.isEmpty()) {
            return
        }
        if (item.isApproving) {
            return
        }
        item.isApproving = true
        mAdapterItemsList.value = mItems
        val result = HashMap<String, Any>()
        InviteStaff.approve(eventID, pid, object : InviteStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                result["succeed"] = true
                // A response carrying an "error" key is still counted as a success and the item is
                // still marked Approved. Only the warning fields are added, with each missing
                // value defaulting to an empty string.
                if (response.containsKey("error")) {
                    val error = ParsingUtil.safeGetMap(response, "error", HashMap())
                    val code = ParsingUtil.safeGetStr(error, "code", "")
                    val data = ParsingUtil.safeGetMap(error, "data", HashMap())
                    val title = ParsingUtil.safeGetStr(data, "warning_title", "")
                    val content = ParsingUtil.safeGetStr(data, "warning_content", "")
                    result["code"] = code
                    result["warning_title"] = title
                    result["warning_content"] = content
                }
                // Observers get the result map before the item's status and flag change. They
                // change, and the list is republished, on the next lines.
                mApproveApiCallback.value = result
                item.requestStatus = ExhibitingStaffAdapterItem.RequestStatus.Approved
                item.isApproving = false
                mAdapterItemsList.value = mItems

                Tracking.GATrackExhibitorHub("approve_staff_request", eventID)
            }

            // errorMap is not used. The item keeps its earlier requestStatus, and only the
            // in-progress flag is cleared.
            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                result["succeed"] = false
                result["errorMsg"] = errorMsg ?: ""
                result["errorType"] = errorType ?: ""
                mApproveApiCallback.value = result
                item.isApproving = false
                mAdapterItemsList.value = mItems
            }
        })
    }

    /**
     * Same pattern as approveRequest, but the response body is not read and nothing is tracked.
     */
    fun ignoreRequest(item: ExhibitingStaffAdapterItem) {
        val pid = item.exhibitingStaff.pid
        if (eventID.isEmpty())  {
            return
        }
        if (pid.isEmpty()) {
            return
        }
        if (item.isIgnoring) {
            return
        }
        item.isIgnoring = true
        mAdapterItemsList.value = mItems
        val result = HashMap<String, Any>()
        InviteStaff.ignore(eventID, pid, object : InviteStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                result["succeed"] = true
                mIgnoreApiCallback.value = result
                item.requestStatus = ExhibitingStaffAdapterItem.RequestStatus.Ignored
                item.isIgnoring = false
                mAdapterItemsList.value = mItems

            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                result["succeed"] = false
                result["errorMsg"] = errorMsg ?: ""
                result["errorType"] = errorType ?: ""
                mIgnoreApiCallback.value = result
                item.isIgnoring = false
                mAdapterItemsList.value = mItems
            }
        })
    }

    /**
     * Same pattern, guarded by isResending. Success marks the item Resent, and failure leaves
     * invitationStatus as it was.
     */
    fun resendInvitation(item: ExhibitingStaffAdapterItem) {
        val pid = item.exhibitingStaff.pid
        if (eventID.isEmpty())  {
            return
        }
        if (pid.isEmpty()) {
            return
        }
        if (item.isResending) {
            return
        }
        item.isResending = true
        mAdapterItemsList.value = mItems
        val result = HashMap<String, Any>()
        InviteStaff.resend(eventID, pid, object : InviteStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                result["succeed"] = true
                mResendApiCallback.value = result
                item.invitationStatus = ExhibitingStaffAdapterItem.InvitationStatus.Resent
                item.isResending = false
                mAdapterItemsList.value = mItems
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                result["succeed"] = false
                result["errorMsg"] = errorMsg ?: ""
                result["errorType"] = errorType ?: ""
                mResendApiCallback.value = result
                item.isResending = false
                mAdapterItemsList.value = mItems
            }

        })
    }

    /**
     * Same pattern, guarded by isCanceling. Success marks the item Canceled.
     */
    fun cancelInvitation(item: ExhibitingStaffAdapterItem) {
        val pid = item.exhibitingStaff.pid
        if (eventID.isEmpty())  {
            return
        }
        if (pid.isEmpty()) {
            return
        }
        if (item.isCanceling) {
            return
        }
        item.isCanceling = true
        mAdapterItemsList.value = mItems
        val result = HashMap<String, Any>()
        InviteStaff.cancel(eventID, pid, object : InviteStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                result["succeed"] = true
                mCancelApiCallback.value = result
                item.invitationStatus = ExhibitingStaffAdapterItem.InvitationStatus.Canceled
                item.isCanceling = false
                mAdapterItemsList.value = mItems
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                result["succeed"] = false
                result["errorMsg"] = errorMsg ?: ""
                result["errorType"] = errorType ?: ""
                mCancelApiCallback.value = result
                item.isCanceling = false
                mAdapterItemsList.value = mItems
            }
        })
    }

    /**
     * Enum valueOf throws IllegalArgumentException when the option extra is missing, since it then
     * becomes an empty string, or when the value names no Type constant. The pid can be empty, and
     * it is passed on as it is.
     */
    fun handleMenuPickerData(data: Intent) {
        val optionString = data.getStringExtra("result_staff_management_option") ?: ""
        val pid = data.getStringExtra("result_staff_pid") ?: ""
        when (BoothStaffManagementOptionsPickerActivity.Type.valueOf(optionString)) {
            BoothStaffManagementOptionsPickerActivity.Type.ViewLeads -> {
                mViewLeadsNotifier.value = pid
            }
            BoothStaffManagementOptionsPickerActivity.Type.EditPermission -> {
                mEditPermissionNotifier.value = pid
            }
            BoothStaffManagementOptionsPickerActivity.Type.RemoveStaff -> {
                mRemoveStaffNotifier.value = pid
            }
        }
    }

    /**
     * There is no in-progress guard here. Neither exhibitingStaffsList nor mItems is changed, and
     * only removeApiCallBack receives the outcome.
     */
    fun removeStaff(pid: String) {
        if (eventID.isEmpty())  {
            return
        }
        if (pid.isEmpty()) {
            return
        }
        val result = HashMap<String, Any>()
        EditStaff.remove(eventID, pid, object : EditStaff.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                result["succeed"] = true
                mRemoveApiCallback.value = result
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                result["succeed"] = false
                result["errorMsg"] = errorMsg ?: ""
                result["errorType"] = errorType ?: ""
                mRemoveApiCallback.value = result
            }

        })
    }

    /**
     * Only the first staff with a matching pid is changed, and only the in-memory object; nothing
     * is written through exhibitingStaffDAO. The items are rebuilt even when no pid matches.
     */
    fun updateLeadsCount(pid: String, leadsCount: String) {
        for (staff in exhibitingStaffsList) {
            if (staff.pid == pid) {
                staff.nbLeads = leadsCount
                break
            }
        }
        buildAdapterItems()
    }

}
