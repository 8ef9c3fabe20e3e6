/*
 * Creates, edits or deletes a community topic. A topic without id goes to TopicFormViewModel as
 * null, any other topic as itself, and the ViewModel's isEdit then shows the delete button and
 * picks the post label. The inputs write title, description and participation condition straight
 * into the ViewModel, and InvitePeopleActivity's result replaces the selected person IDs.
 * postTopic creates the topic through Topic.create or edits it through editEbbTopic, and
 * deleteTopic calls deleteEbbTopic. Each success ends in finishWithTopic, which returns the
 * serialized topic and a deleted flag.
 */
package com.ixsaren.bulletin_board.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.view_models.TopicFormViewModel
import com.ixsaren.bulletin_board.view_models.TopicFormViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityTopicFormBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.rest.RetrofitService
import com.ixsaren.util.EventUtil
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Edits a community topic (title, description, participation condition, invited people) or deletes it.
 * Extras: TopicActivity.EVENT_ID and "serialized_topic". Returns TopicActivity.UPDATED_TOPIC and "deleted".
 */
class TopicFormActivity : BoostActivity() {
    private lateinit var binding: ActivityTopicFormBinding
    private lateinit var viewModel: TopicFormViewModel
    /**
     * Read from the intent. A successful create replaces it with the topic from Topic.create, and
     * an edit updates it in place before it is serialized into the result.
     */
    private lateinit var topic: Topic

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity is started.
     */
    private val inviteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // A result without data or with any code other than RESULT_OK keeps the previous
        // selection. The IDs travel as a JSON string list, and a null from stringListFromJson
        // becomes an empty list.
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        viewModel.selectedPidsList = (JSONUtil.stringListFromJson(
            data.getStringExtra(InvitePeopleActivity.RESULT_SELECTED_PEOPLE_LIST) ?: "") ?: listOf()).toMutableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra leaves a freshly constructed Topic.
        topic = Topic().apply { intent.getStringExtra("serialized_topic")?.let { deserialize(it) } }
        val eventId = ParsingUtil.safeGet(intent.getStringExtra(TopicActivity.EVENT_ID), "")
        // A null or empty id is passed as null; the rest of the screen then follows isEdit to
        // choose create or edit.
        viewModel = ViewModelProvider(this, TopicFormViewModelFactory(application, eventId,
            if (topic.id.isNullOrEmpty()) null else topic))[TopicFormViewModel::class.java]
        // initUI reads isEdit.value once for the post label instead of observing it, so the label
        // reflects the value at this point only.
        initUI()
        viewModel.isEdit.observe(this) { binding.btnDelete.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.isDescriptionRequired.observe(this) { binding.inputDescription.accessor.required = it }
        viewModel.btnInvitePeopleLabel.observe(this) { binding.tvInvitePeopleLabel.text = it }
    }

    private fun initUI() {
        binding.inputTitle.accessor.label = getString(R.string.generic_title)
        binding.inputTitle.accessor.required = true
        // Each field starts from the ViewModel's value, and its listener copies every edit back,
        // so the ViewModel always holds the current input.
        binding.inputTitle.accessor.text = viewModel.title
        binding.inputTitle.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) { viewModel.title = inputText.accessor.text }
        }
        binding.inputDescription.accessor.label = getString(R.string.generic_description_label_with_text, "")
        binding.inputDescription.accessor.text = viewModel.description
        binding.inputDescription.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) { viewModel.description = inputText.accessor.text }
        }
        // No radio checked means no participation condition.
        mapOf(Topic.ParticipationCondition.RESPONSE_ENCOURAGED to R.string.ebb_topic_responseEncouraged_subtitle,
            Topic.ParticipationCondition.RESPONSE_REQUIRED to R.string.ebb_topic_responseRequired_subtitle).forEach { (condition, label) ->
            binding.wrgParticipationCondition.addView(IxsarenRadio(this).apply {
                accessor.label = getString(label)
                // The radio is checked only when its condition equals the ViewModel's; with NONE
                // or null both stay unchecked.
                accessor.checked = viewModel.participationCondition == condition
                // Unchecking resets the condition to NONE only while it still belongs to this
                // radio, so an uncheck that arrives after the other radio set its condition keeps
                // the newer value.
                accessor.onCheckedChange = IxsarenRadio.OnCheckChangedListener { _, checked ->
                    if (checked) viewModel.participationCondition = condition
                    else if (viewModel.participationCondition == condition) viewModel.participationCondition = Topic.ParticipationCondition.NONE
                }
            })
        }
        binding.btnInvitePeople.setOnClickListener {
            // The current selection goes to InvitePeopleActivity, and its result comes back
            // through inviteLauncher.
            inviteLauncher.launch(InvitePeopleActivity.build(this, viewModel.eventId, viewModel.selectedPidsList,
                listOf(), listOf(), false, false))
        }
        binding.btnPost.setLabel(getString(if (viewModel.isEdit.value == true) R.string.generic_saveChanges else R.string.generic_post))
        binding.btnPost.setOnClickListener {
            // Both results go into a list before all is applied, so validate runs on both fields
            // even when the first one fails; a short-circuit && would skip the second.
            val valid = listOf(binding.inputTitle.accessor.validate(), binding.inputDescription.accessor.validate()).all { it }
            if (valid) postTopic()
        }
        binding.btnDelete.setLabel(getString(R.string.generic_delete))
        binding.btnDelete.setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.generic_delete_warning)
                .setPositiveButton(R.string.generic_delete) { _, _ -> deleteTopic() }
                .setNegativeButton(R.string.generic_cancel, null).show()
        }
    }

    private fun postTopic() {
        // A null condition is sent as NONE.
        val condition = viewModel.participationCondition ?: Topic.ParticipationCondition.NONE
        // The updating state is cleared again in every success and failure callback of both
        // branches.
        binding.btnPost.setIsUpdating(true)
        // Anything but a true isEdit value, null included, takes the create branch.
        if (viewModel.isEdit.value != true) {
            // A new topic: the arguments follow postEbbTopic's fields (condition, source, invited pids)
            Topic.create(viewModel.eventId, viewModel.title, viewModel.description, condition.toString(), "",
                JSONUtil.stringFromObject(viewModel.selectedPidsList), object : Topic.OnTopicCreated {
                    override fun onSuccess(topic: Topic, showPollForm: Boolean) {
                        binding.btnPost.setIsUpdating(false)
                        // The topic from Topic.create replaces the local one, so the result
                        // carries that topic and not just the form's input.
                        this@TopicFormActivity.topic = topic
                        finishWithTopic(false)
                    }

                    override fun onFailure(serverErrorMsg: String?, type: String?) {
                        binding.btnPost.setIsUpdating(false)
                        // On failure the screen stays open with the entered values.
                        broadcastBackendFailure(serverErrorMsg, type)
                    }
                })
            return
        }
        // The edit is keyed by the existing topic id and sends title, description, condition and
        // invited IDs.
        RetrofitService.getInterface().editEbbTopic(viewModel.eventId, topic.id, viewModel.title, viewModel.description,
            condition.toString(), JSONUtil.stringFromObject(viewModel.selectedPidsList), RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    binding.btnPost.setIsUpdating(false)
                    // The local topic is changed and saved only after the server accepted the
                    // edit, so a failed request leaves the stored copy as it was.
                    topic.title = viewModel.title
                    topic.description = viewModel.description
                    topic.participationCondition = condition
                    topic.save()
                    finishWithTopic(false)
                }

                override fun onFailure() {
                    binding.btnPost.setIsUpdating(false)
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    private fun deleteTopic() {
        binding.btnDelete.setIsUpdating(true)
        // The delete request also carries the user's email from EventUtil.
        RetrofitService.getInterface().deleteEbbTopic(viewModel.eventId, EventUtil.getEmail(), topic.id,
            RetrofitService.composeRequestParams())
            .enqueue(object : IxsarenApiResponseHandler() {
                override fun onSuccess(response: Map<String, Any>) {
                    binding.btnDelete.setIsUpdating(false)
                    // The status is set before the local delete, so the topic serialized into the
                    // result is marked deleted even though its stored copy is gone.
                    topic.status = "deleted"
                    topic.delete()
                    finishWithTopic(true)
                }

                override fun onFailure() {
                    binding.btnDelete.setIsUpdating(false)
                    broadcastBackendFailure(serverErrorMsg, serverErrorType)
                }
            })
    }

    private fun finishWithTopic(deleted: Boolean) {
        // Create, edit and delete all end here; the topic is returned every time, and the deleted
        // flag tells the caller which case it was.
        setResult(RESULT_OK, Intent().putExtra(TopicActivity.UPDATED_TOPIC, topic.serialize()).putExtra("deleted", deleted))
        finish()
    }
}
