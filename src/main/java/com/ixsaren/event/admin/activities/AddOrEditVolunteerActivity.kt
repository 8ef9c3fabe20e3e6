/*
 * Drives a volunteer add or edit form whose state lives in AddOrEditVolunteerViewModel. The
 * activity mirrors the view model's LiveData into the adapter list, progress bar and bottom
 * button. The adapter's role, session and change callbacks update viewModel.volunteer and ask for
 * the items to be rebuilt. save checks the role and sessions, then calls VolunteersTask; add and
 * edit send different data. Success returns RESULT_OK and finishes, and failure stays for a retry.
 */
package com.ixsaren.event.admin.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.admin.lists.AddOrEditVolunteerAdapter
import com.ixsaren.event.admin.lists.AddOrEditVolunteerAdapterItem
import com.ixsaren.event.admin.models.Volunteer
import com.ixsaren.event.admin.network.VolunteersTask
import com.ixsaren.event.admin.view_models.AddOrEditVolunteerViewModel
import com.ixsaren.event.admin.view_models.AddOrEditVolunteerViewModelFactory
import com.ixsaren.event.databinding.ActivityAddOrEditVolunteerBinding

// Makes an attendee a volunteer with a role (and sessions for a session moderator), or changes a volunteer's sessions
class AddOrEditVolunteerActivity : BoostActivity(), AddOrEditVolunteerAdapter.InteractionHandler {

    private lateinit var binding: ActivityAddOrEditVolunteerBinding
    private lateinit var viewModel: AddOrEditVolunteerViewModel
    /**
     * The adapter's backing list. Only the adapterItemsList observer fills it, by replacing its
     * contents.
     */
    private val items = mutableListOf<AddOrEditVolunteerAdapterItem>()

    /**
     * A cancelled result or one without SESSION_IDS leaves the volunteer's sessions unchanged.
     */
    private val assignSessions = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val ids = result.data?.getStringArrayListExtra(AssignSessionsListActivity.SESSION_IDS)
        if (result.resultCode != RESULT_OK || ids == null) return@registerForActivityResult
        // The returned ids replace the whole session list, then the sessions are reloaded with
        // false.
        viewModel.volunteer.sessionIDs = ids
        viewModel.loadSessions(false)
        // In edit mode, a new session list enables Save. In add mode this code leaves the button
        // state as it was.
        if (viewModel.isEdit) viewModel.setShouldEnableBottomBtn(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddOrEditVolunteerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val isEdit = intent.getBooleanExtra(IS_EDIT, false)
        viewModel = ViewModelProvider(this, AddOrEditVolunteerViewModelFactory(intent.getStringExtra(EVENT_ID) ?: "",
            isEdit, intent.getStringExtra(PID) ?: ""))[AddOrEditVolunteerViewModel::class.java]

        val adapter = AddOrEditVolunteerAdapter(this, viewModel.eventID, items, this, isEdit)
        binding.rvAddManageVolunteer.layoutManager = LinearLayoutManager(this)
        binding.rvAddManageVolunteer.adapter = adapter
        // Each emission replaces the whole list.
        viewModel.adapterItemsList.observe(this) {
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // While a request runs, the progress bar shows and the button is set to updating.
        viewModel.isSyncing.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            binding.addVolunteerBtn.setIsUpdating(it)
        }
        viewModel.shouldEnableBottomBtnLive.observe(this) { binding.addVolunteerBtn.setIsEnabled(it) }
        // The button reads Save when editing and Add when adding.
        binding.addVolunteerBtn.setLabel(getString(if (isEdit) R.string.generic_save else R.string.generic_add))
        binding.addVolunteerBtn.setOnClickListener { save() }
    }

    private fun save() {
        val volunteer = viewModel.volunteer
        val role = volunteer.selectedRole
        // Because && binds tighter than ||, a save stops when no role is chosen or when a session
        // moderator has no sessions. For example, SESSION_MOD with [] stops, while another role
        // with [] goes on. Stopping rebuilds the items with true and sends no request.
        if (role == null || role == Volunteer.Role.SESSION_MOD && volunteer.sessionIDs.isEmpty()) {
            viewModel.buildAdapterItems(true)
            return
        }
        viewModel.setIsSyncing(true)
        if (viewModel.isEdit) {
            // An edit sends only the session ids; the role is not sent.
            VolunteersTask.editVolunteer(viewModel.eventID, volunteer.pid, volunteer.sessionIDs, object : VolunteersTask.Callback {
                override fun onSuccess(response: Map<String, Any>) = done()
                override fun onFailure(errorMsg: String?, errorType: String?) = failed(errorMsg, errorType)
            })
        } else {
            // An add sends the role as a string. The session ids go only for a session moderator;
            // any other role sends an empty list.
            VolunteersTask.addVolunteer(viewModel.eventID, volunteer.pid, Volunteer.Role.toString(role),
                if (role == Volunteer.Role.SESSION_MOD) volunteer.sessionIDs else listOf(), object : VolunteersTask.CallbackWithErrorMap {
                    override fun onSuccess(response: MutableMap<String, Any>) = done()
                    // The error map is ignored; only the message and type are reported.
                    override fun onFailure(errorMsg: String?, errorType: String?, errorMap: MutableMap<String, Any>?) = failed(errorMsg, errorType)
                })
        }
    }

    private fun done() {
        viewModel.setIsSyncing(false)
        setResult(RESULT_OK)
        finish()
    }

    private fun failed(errorMsg: String?, errorType: String?) {
        // The form stays open with its data, so Save can be pressed again.
        viewModel.setIsSyncing(false)
        broadcastBackendFailure(errorMsg, errorType)
    }

    override fun onRoleChanged(selectedRole: Volunteer.Role) {
        // Picking the role that is already selected does nothing, avoiding a rebuild.
        if (viewModel.volunteer.selectedRole == selectedRole) return
        viewModel.volunteer.selectedRole = selectedRole
        viewModel.buildAdapterItems(false)
    }

    override fun onAssignSessionsBtnClicked() {
        // The picker starts from the volunteer's current session ids.
        assignSessions.launch(AssignSessionsListActivity.build(this, viewModel.eventID, viewModel.volunteer.sessionIDs))
    }

    override fun onRemoveBtnClicked(sessionID: String) {
        // Removing a session needs an explicit rebuild to update the list.
        viewModel.removeSession(sessionID)
        viewModel.buildAdapterItems(false)
    }

    // Back to the attendee search, where another attendee is picked
    override fun onChangeSelectionClicked() = finish()

    companion object {
        // Extra keys that build writes and onCreate reads.
        private const val EVENT_ID = "event_id"
        private const val IS_EDIT = "is_edit"
        private const val PID = "pid"

        fun build(context: Context, eventID: String, isEdit: Boolean, pid: String): Intent =
            Intent(context, AddOrEditVolunteerActivity::class.java).putExtra(EVENT_ID, eventID)
                .putExtra(IS_EDIT, isEdit).putExtra(PID, pid)
    }
}
