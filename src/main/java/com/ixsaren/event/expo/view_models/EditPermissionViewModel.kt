/*
 * Holds one exhibiting staff member's record for an event, loaded from the local DAO, and sends a
 * permission edit or a removal through EditStaff. The two busy flags gate both actions, so a tap
 * on either button is dropped while any request is pending. Each callback publishes a result map
 * and then clears only its own flag. The map holds "succeed" and, on failure, "errorMsg" and
 * "errorType". Call initialize() before savePermission, or staff stays a default-constructed
 * ExhibitingStaff.
 */
package com.ixsaren.event.expo.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.event.expo.network.EditStaff
import com.ixsaren.model.db.vertical.ExhibitingStaffDAO

import java.util.HashMap

open class EditPermissionViewModel(
    var eventID: String,
    var pid: String,
    var exhibitingStaffDAO: ExhibitingStaffDAO
) : ViewModel() {

    /**
     * 0. Internal Data structures
     *
     * LiveData
     * LiveData Access
     */

    // API Callback
    private val _saveApiCallback: MutableLiveData<MutableMap<String, Any>> = MutableLiveData()
    /**
     * Same map shape as the save result, but filled only by mRemoveStaffCallback.
     */
    private val _removeApiCallback: MutableLiveData<MutableMap<String, Any>> = MutableLiveData()
    /**
     * True from the moment EditStaff.edit is sent until its callback fires; removeStaff also reads
     * it, so a save and a removal never overlap.
     */
    val _isSyncSaveBtn: MutableLiveData<Boolean> = MutableLiveData(false)
    val _isSyncRemoveBtn: MutableLiveData<Boolean> = MutableLiveData(false)

    val saveApiCallback: LiveData<MutableMap<String, Any>> = _saveApiCallback
    val removeApiCallback: LiveData<MutableMap<String, Any>> = _removeApiCallback
    val isSyncSaveBtn: LiveData<Boolean> = _isSyncSaveBtn
    val isSyncRemoveBtn: LiveData<Boolean> = _isSyncRemoveBtn

    /**
     * Replaced by initialize(); savePermission sends only its visibility.
     */
    var staff: ExhibitingStaff = ExhibitingStaff()

    /**
     * 1. Initialize
     */
    fun initialize() {
        // Overwrites the default staff with the stored record for this eventID and pid.
        staff = exhibitingStaffDAO.getExhibitingStaffNonNull(eventID, pid)
    }

    /**
     *  3. Button Actions
     */
    // Callback
    val mSavePermissionCallback: EditStaff.Callback = object : EditStaff.Callback {
        // A success publishes only "succeed" = true; the response body is not copied into the map.
        override fun onSuccess(response: Map<String, Any>) {
            val resultMap: MutableMap<String, Any> = HashMap()
            resultMap["succeed"] = true
            _saveApiCallback.value = resultMap
            _isSyncSaveBtn.value = false
        }

        // Null message or type becomes "" because the map's values are non-null Any.
        override fun onFailure(errorMsg: String?, errorType: String?) {
            val resultMap: MutableMap<String, Any> = HashMap()
            resultMap["succeed"] = false
            resultMap["errorMsg"] = errorMsg ?: ""
            resultMap["errorType"] = errorType ?: ""
            _saveApiCallback.value = resultMap
            _isSyncSaveBtn.value = false
        }
    }

    /**
     * Returns without publishing anything when an id or the visibility is empty, so observers get
     * no result in those cases.
     */
    fun savePermission() {
        if (eventID.isEmpty() || pid.isEmpty()) {
            return
        }
        if (staff.visibility.isEmpty()) {
            return
        }
        // Comparing with "!= true" treats an unset (null) flag like false. For example, with a
        // save pending the save flag is true, so a second save tap and any remove tap both fall
        // through.
        if (_isSyncSaveBtn.value != true && _isSyncRemoveBtn.value != true) {
            // Set before the request goes out, so taps made while it is pending are dropped.
            _isSyncSaveBtn.value = true
            EditStaff.edit(eventID, pid, staff.visibility, mSavePermissionCallback)
        }
    }

    var mRemoveStaffCallback: EditStaff.Callback = object : EditStaff.Callback {
        override fun onSuccess(response: Map<String, Any>) {
            val resultMap: MutableMap<String, Any> = HashMap()
            resultMap["succeed"] = true
            _removeApiCallback.value = resultMap
            _isSyncRemoveBtn.value = false
        }

        override fun onFailure(errorMsg: String?, errorType: String?) {
            val resultMap: MutableMap<String, Any> = HashMap()
            resultMap["succeed"] = false
            resultMap["errorMsg"] = errorMsg ?: ""
            resultMap["errorType"] = errorType ?: ""
            _removeApiCallback.value = resultMap
            _isSyncRemoveBtn.value = false
        }
    }

    /**
     * Uses the same gate as savePermission but has no visibility check.
     */
    fun removeStaff() {
        if (eventID.isEmpty() || pid.isEmpty()) return
        if (_isSyncSaveBtn.value != true && _isSyncRemoveBtn.value != true) {
            _isSyncRemoveBtn.value = true
            EditStaff.remove(eventID, pid, mRemoveStaffCallback)
        }
    }
}
