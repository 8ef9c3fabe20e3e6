/*
 * Collects a lead's fields in a list form and writes each edit straight into the view model's
 * Lead. It then sends that lead through LeadActions to add, edit or delete it. The intent carries
 * the event ID, a lead status and the lead as JSON, which the view model factory turns back into a
 * Lead. The view model publishes adapter items, single-row reloads, a syncing flag and backend
 * errors as LiveData, and onCreate observes each one. Tags change either by a tap on a tag row or
 * through a tag sent back by CreateNewTagBottomSheet. On any backend success the screen returns
 * RESULT_OK and closes; on failure the pressed button is re-enabled and the error is broadcast.
 */
package com.ixsaren.event.expo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityAddLeadManualBinding
import com.ixsaren.event.expo.lists.AddLeadManualAdapter
import com.ixsaren.event.expo.lists.AddLeadManualAdapterItem
import com.ixsaren.event.expo.models.Lead
import com.ixsaren.event.expo.network.LeadActions
import com.ixsaren.event.expo.view_models.AddLeadManualViewModel
import com.ixsaren.event.expo.view_models.AddLeadManualViewModelFactory
import com.ixsaren.util.JSONUtil

/** A lead's details, added by hand (leadStatus 0) or edited; an edited lead can also be deleted. */
class AddLeadManualActivity : BoostActivity(), AddLeadManualAdapter.InteractionHandler {

    companion object {
        private const val EVENT_ID = "event_id"
        private const val LEAD_STATUS = "lead_status"
        private const val LEAD = "lead"

        /**
         * The lead is sent as a JSON string of its serialized map, so the reader must deserialize
         * it with the same Lead format, as the view model factory below does.
         */
        fun build(context: Context, eventID: String, leadStatus: Int, lead: Lead): Intent =
            Intent(context, AddLeadManualActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(LEAD_STATUS, leadStatus)
                .putExtra(LEAD, JSONUtil.stringFromObject(lead.serialize()))
    }

    /**
     * A missing extra gives an empty event ID, not null.
     */
    private val eventID by lazy { intent.getStringExtra(EVENT_ID) ?: "" }
    /**
     * The factory is only used when no view model exists yet for this activity. A recreated
     * activity gets the existing view model, so the lead is not read from the intent again and
     * edits typed into it are kept.
     */
    private val viewModel: AddLeadManualViewModel by viewModels {
        AddLeadManualViewModelFactory(eventID, intent.getIntExtra(LEAD_STATUS, 0),
            Lead().apply { deserialize(JSONUtil.mapFromJson(intent.getStringExtra(LEAD))) })
    }
    private lateinit var binding: ActivityAddLeadManualBinding
    /**
     * This is the local copy the adapter reads, and the observers below keep it in step with the
     * view model's list.
     */
    private val items = ArrayList<AddLeadManualAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddLeadManualBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = AddLeadManualAdapter(this, items, this, eventID)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        viewModel.adapterItemsListLiveData.observe(this) {
            // When the view model publishes the same list object the activity already holds,
            // clearing it would empty the source before addAll copies from it. The identity check
            // skips the copy and only refreshes.
            if (it !== items) {
                items.clear()
                items.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
        // When a single row changes, the local copy must first take the view model's new item at
        // that position, or the adapter would rebind the old item.
        viewModel.reloadAdapterItemPosLiveData.observe(this) {
            if (it < items.size) items[it] = viewModel.adapterItemsList[it]   // a reloaded tags row is a new item (the event's tags read again)
            adapter.notifyItemChanged(it)
        }
        viewModel.isSyncing.observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // The pair holds the message and then the type, and is passed on unchanged to the shared
        // failure broadcast.
        viewModel.broadcastBackendErrorMsg.observe(this) { broadcastBackendFailure(it.first, it.second) }

        // a tag created in its sheet is among the event's tags, and chosen for this lead
        supportFragmentManager.setFragmentResultListener(CreateNewTagBottomSheet.REQUEST_KEY, this) { _, result ->
            val tag = result.getString(CreateNewTagBottomSheet.RESULT_TAG) ?: return@setFragmentResultListener
            // The check keeps a tag that is already chosen from being added twice. Unlike a tap on
            // an existing tag, this reload passes true.
            if (!viewModel.lead.tags.contains(tag)) viewModel.lead.tags += tag
            viewModel.reloadTagsItem(true)
        }

        binding.btnSave.setLabel(getString(R.string.generic_save))
        binding.btnSave.setOnClickListener { save() }
        binding.btnDelete.setLabel(getString(R.string.generic_delete))
        // Delete is only offered when the view model reports that an existing lead is being
        // edited.
        binding.btnDelete.visibility = if (viewModel.isEditing) View.VISIBLE else View.GONE
        binding.btnDelete.setOnClickListener {
            // The button stays busy until the callback answers. Success closes the screen, so only
            // a failure resets the button.
            binding.btnDelete.setIsUpdating(true)
            LeadActions.deleteLead(eventID, viewModel.lead, done(binding.btnDelete))
        }
    }

    private fun save() {
        // Invalid input stops here, before any button state changes or any network call is made.
        if (!viewModel.validateInputItems()) return
        binding.btnSave.setIsUpdating(true)
        // The same done callback serves add, edit and delete, and it resets whichever button
        // started the call.
        if (viewModel.isEditing) LeadActions.editLead(eventID, viewModel.lead, done(binding.btnSave))
        else LeadActions.addLead(eventID, viewModel.lead, done(binding.btnSave))
    }

    private fun done(button: com.ixsaren.ixsaren_ui.atoms.IxsarenButton) = object : LeadActions.Callback {
        override fun onSuccess(response: Map<String, Any>) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        override fun onFailure(errorMsg: String?, errorType: String?) {
            button.setIsUpdating(false)
            broadcastBackendFailure(errorMsg, errorType)
        }
    }

    /**
     * The adapter calls this on every text change. Each field goes straight into the lead, so save
     * sends whatever has been typed without reading the rows again.
     */
    override fun onTextInputChanged(text: String, textInputType: AddLeadManualAdapterItem.TextInputType) {
        val lead = viewModel.lead
        when (textInputType) {
            AddLeadManualAdapterItem.TextInputType.FirstName -> lead.firstName = text
            AddLeadManualAdapterItem.TextInputType.LastName -> lead.lastName = text
            AddLeadManualAdapterItem.TextInputType.EmailAddress -> lead.email = text
            AddLeadManualAdapterItem.TextInputType.PhoneNumber -> lead.phone = text
            AddLeadManualAdapterItem.TextInputType.Title -> lead.title = text
            AddLeadManualAdapterItem.TextInputType.Affiliation -> lead.aff = text
            AddLeadManualAdapterItem.TextInputType.Notes -> lead.note = text
        }
    }

    override fun onCreateNewTagClicked() {
        CreateNewTagBottomSheet.build(eventID).show(supportFragmentManager, CreateNewTagBottomSheet.TAG)
    }

    override fun onTagClicked(tag: String) {
        val lead = viewModel.lead
        // A tap toggles membership. For example, with tags a and b, tapping b leaves a, and
        // tapping c gives a, b and c. A new collection is assigned each time.
        lead.tags = if (lead.tags.contains(tag)) lead.tags - tag else lead.tags + tag
        viewModel.reloadTagsItem(false)
    }
}
