/*
 * Backs the screen for adding or editing an event volunteer. It loads the volunteer, fetches that
 * volunteer's sessions off the main thread, and turns both into an ordered list of adapter rows
 * published through LiveData. The load starts in init. When removeSession or a role change alters
 * the data, buildAdapterItems must run again before the rows show it. Separate LiveData flags
 * drive the bottom button and the syncing state.
 */
package com.ixsaren.event.admin.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.agenda.models.sessions.Session
import com.ixsaren.event.admin.lists.AddOrEditVolunteerAdapterItem
import com.ixsaren.event.admin.models.Volunteer
import com.ixsaren.event.admin.models.VolunteerAttendee
import com.ixsaren.event.admin.models.VolunteerDatabase
import com.ixsaren.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddOrEditVolunteerViewModel(
    val eventID: String,
    val isEdit: Boolean,
    private val volunteerPid: String,
    ): ViewModel() {
    var shouldValidate = false

    private val _adapterItemsList: MutableLiveData<List<AddOrEditVolunteerAdapterItem>> = MutableLiveData()
    val adapterItemsList: LiveData<List<AddOrEditVolunteerAdapterItem>> = _adapterItemsList

    private val _isEditLive: MutableLiveData<Boolean> = MutableLiveData(isEdit)
    val isEditLive: LiveData<Boolean> = _isEditLive

    /**
     * When editing, the bottom button starts disabled and only turns on after a change such as
     * removeSession. When adding, it starts enabled.
     */
    private val _shouldEnableBottomBtn: MutableLiveData<Boolean> = MutableLiveData(!isEdit)
    val shouldEnableBottomBtnLive: LiveData<Boolean> = _shouldEnableBottomBtn

    private val _isSyncing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing

    var volunteer = Volunteer()
    var sessions: MutableList<Session> = mutableListOf()
    val mItems = ArrayList<AddOrEditVolunteerAdapterItem>()

    init {
        loadLocalData()
    }

    /**
     * When not editing, it reads the stored attendee on the IO dispatcher and converts it on Main.
     * When editing, it parses the volunteer from EventUtil on the calling thread. Both paths end
     * in loadSessions(false), so rows appear only after the sessions arrive.
     */
    private fun loadLocalData(){
        if (!isEdit) {
            viewModelScope.launch (Dispatchers.IO){
                val attendee: VolunteerAttendee = VolunteerDatabase.getInstance().volunteerAttendeeDAO().getVolunteerAttendee(volunteerPid, eventID)!!
                withContext(Dispatchers.Main){
                    volunteer = attendee.toVolunteer()
                    loadSessions(false)
                }
            }
        } else {
            val jsonObj = EventUtil.getVolunteer(eventID, volunteerPid)

            volunteer.deserialize(jsonObj)
            loadSessions(false)
        }
    }

    fun loadSessions(shouldValidate: Boolean) {
        // The IDs are copied while still on the caller's thread, so the IO query works from a
        // fixed snapshot even if removeSession changes the list meanwhile.
        val sessionIDs = ArrayList(volunteer.sessionIDs)
        viewModelScope.launch (Dispatchers.IO){
            val loaded = SessionsDAO.getInstance().getSessionsFromIdList(sessionIDs)

            withContext(Dispatchers.Main){
                // Filtering against the current IDs drops any session that was removed while the
                // query ran.
                sessions = loaded.filterTo(mutableListOf()) { s -> volunteer.sessionIDs.contains(s.id) }

                // an edited volunteer is always a session moderator
                if (isEdit) volunteer.selectedRole = Volunteer.Role.SESSION_MOD

                buildAdapterItems(shouldValidate)
            }
        }
    }

    /**
     * Rows are rebuilt from scratch in a fixed order: attendee, role picker, then for session
     * moderators the assign button, an empty-state row when there are no sessions, and one row per
     * session. For example, a moderator with 2 sessions gives 5 rows, and one with none gives 4.
     */
    fun buildAdapterItems(shouldValidate: Boolean){
        mItems.clear()

        mItems.add(
            AddOrEditVolunteerAdapterItem(
                AddOrEditVolunteerAdapterItem.Type.SelectedAttendee,
                volunteer
            )
        )

        mItems.add(
            AddOrEditVolunteerAdapterItem(
                AddOrEditVolunteerAdapterItem.Type.RoleSelection,
                volunteer.selectedRole,
                shouldValidate
            )
        )

        if (volunteer.selectedRole == Volunteer.Role.SESSION_MOD) {
            mItems.add(
                AddOrEditVolunteerAdapterItem(
                    AddOrEditVolunteerAdapterItem.Type.AssignSessionsBtn,
                    volunteer.sessionIDs,
                    shouldValidate
                )
            )

            if (sessions.isEmpty()) {
                mItems.add(
                    AddOrEditVolunteerAdapterItem(
                        AddOrEditVolunteerAdapterItem.Type.SessionsListEmptyState
                    )
                )
            }

            sessions.forEach {
                mItems.add(
                    AddOrEditVolunteerAdapterItem(
                        AddOrEditVolunteerAdapterItem.Type.Session,
                        it
                    )
                )
            }

        }

        // The same mItems instance is published on every rebuild. Setting value requires the main
        // thread.
        _adapterItemsList.value = mItems
    }

    /**
     * Both the ID list and the loaded sessions are updated, but the rows are not rebuilt, so
     * buildAdapterItems must be called afterwards to show the change.
     */
    fun removeSession(sessionID: String) {
        volunteer.sessionIDs.removeIf { it == sessionID }
        sessions.removeAll { it.id == sessionID }

        if (isEdit) setShouldEnableBottomBtn(true)
    }

    fun setShouldEnableBottomBtn(shouldEnable: Boolean) {
        _shouldEnableBottomBtn.value = shouldEnable
    }

    fun setIsSyncing(isSyncing: Boolean) {
        _isSyncing.value = isSyncing
    }
}
