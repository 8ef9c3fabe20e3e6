package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.SpeakerMeetupExamplesBottomSheet
import com.ixsaren.bulletin_board.fragments.SpecialMessageFormFragment
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.view_models.MeetupFormViewModel
import com.ixsaren.bulletin_board.view_models.MeetupFormViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityMeetupFormBinding
import com.ixsaren.event.databinding.ItemSpeakerMeetupFormTemplateBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenBanner
import com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox
import com.ixsaren.ixsaren_ui.atoms.IxsarenDatePicker
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.atoms.IxsarenSpinner
import com.ixsaren.ixsaren_ui.atoms.IxsarenTimePicker
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Form to create or edit a speaker meetup, backed by MeetupFormViewModel. Returns the posted
 * message ("message", "is_edit") or "is_delete" like the other message forms.
 */
class MeetupFormActivity : BoostActivity() {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TOPIC = "topic_serialized"
        private const val EXTRA_MEETUP = "meetup_serialized"
        private const val EXTRA_PRESELECTED_PIDS = "preselected_pids"

        @JvmStatic
        fun buildForCreate(context: Context, eventID: String, topic: Topic, preselectedPids: List<String>): Intent =
            Intent(context, MeetupFormActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TOPIC, topic.serialize()).putExtra(EXTRA_PRESELECTED_PIDS, ArrayList(preselectedPids))

        @JvmStatic
        fun buildForEdit(context: Context, eventID: String, topic: Topic, meetup: TopicMessage): Intent =
            Intent(context, MeetupFormActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TOPIC, topic.serialize()).putExtra(EXTRA_MEETUP, meetup.serialize())
    }

    private lateinit var binding: ActivityMeetupFormBinding
    private lateinit var viewModel: MeetupFormViewModel

    private val inviteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        if (result.resultCode != RESULT_OK) return@registerForActivityResult
        viewModel.selectedAllPidsList = JSONUtil.stringListFromJson(data.getStringExtra(InvitePeopleActivity.RESULT_SELECTED_PEOPLE_LIST) ?: "") ?: listOf()
        viewModel.selectedIndividualPidsList = JSONUtil.stringListFromJson(data.getStringExtra(InvitePeopleActivity.RESULT_SELECTED_ATTENDEE_LIST) ?: "") ?: listOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeetupFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val topic = Topic().apply { deserialize(intent.getStringExtra(EXTRA_TOPIC)) }
        val meetup = intent.getStringExtra(EXTRA_MEETUP)?.let { s -> TopicMessage().apply { deserialize(s) } }
        viewModel = ViewModelProvider(this, MeetupFormViewModelFactory(
            ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), ""), topic, meetup,
            intent.getStringArrayListExtra(EXTRA_PRESELECTED_PIDS) ?: listOf()))[MeetupFormViewModel::class.java]
        initUI()
        observe()
    }

    private fun initUI() {
        val info = viewModel.meetupSpecialInfo
        // The examples banner (shown with the templates) opens the speaker meetup examples sheet
        binding.wbExamples.accessor.title = getString(R.string.speakerMeetup_examples_bannerTitle)
        binding.wbExamples.accessor.body = getString(R.string.speakerMeetup_examples_bannerBody)
        binding.wbExamples.accessor.btnText = getString(R.string.speakerMeetup_examples_bannerButton)
        binding.wbExamples.accessor.type = IxsarenBanner.Type.WithButton
        binding.wbExamples.accessor.btnClickListener = IxsarenBanner.OnClickListener {
            SpeakerMeetupExamplesBottomSheet.build().show(supportFragmentManager, SpeakerMeetupExamplesBottomSheet.TAG)
        }
        // Each template, tapped, gives the meetup its title, and its description unless I wrote my own
        for (template in viewModel.templateList) {
            val row = ItemSpeakerMeetupFormTemplateBinding.inflate(layoutInflater, binding.llTemplatesList, true)
            row.tvLabel.text = getString(template["label"] as Int)
            row.btnUse.setOnClickListener {
                binding.inputTitle.accessor.text = getString(template["title"] as Int)
                if (!viewModel.hasEditedDescription) {
                    binding.inputDescription.accessor.text = getString(template["description"] as Int)
                    viewModel.hasEditedDescription = false
                }
            }
        }
        binding.inputTitle.accessor.label = getString(R.string.hangout_form_label_title)
        binding.inputTitle.accessor.errorText = getString(R.string.validation_mandatory, binding.inputTitle.accessor.label)
        binding.inputTitle.accessor.text = info.title
        binding.inputTitle.accessor.required = true   // after the first text, whose setting checks it: no error before a Post
        viewModel.onMeetupTitleChanged(info.title)
        binding.inputTitle.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) = viewModel.onMeetupTitleChanged(inputText.accessor.text)
        }
        binding.inputDescription.accessor.label = getString(R.string.hangout_form_label_desc)
        binding.inputDescription.accessor.text = info.desc
        binding.inputDescription.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) {
                viewModel.meetupSpecialInfo.desc = inputText.accessor.text
                viewModel.hasEditedDescription = true
            }
        }
        binding.inputLocation.accessor.label = getString(R.string.generic_location)
        binding.inputLocation.accessor.text = info.loc
        binding.inputLocation.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) { viewModel.meetupSpecialInfo.loc = inputText.accessor.text }
        }
        binding.datePicker.accessor.label = getString(R.string.hangout_form_label_date)
        binding.datePicker.accessor.required = true
        binding.datePicker.accessor.hint = getString(R.string.ebb_hangout_date_placeholder)
        binding.datePicker.accessor.requiredErrorText = getString(R.string.validation_mandatory, binding.datePicker.accessor.label)
        binding.datePicker.accessor.date = viewModel.date
        binding.datePicker.accessor.onDateSetListener = object : IxsarenDatePicker.OnDateSetListener {
            override fun onDateSet(datePicker: IxsarenDatePicker) { viewModel.date = datePicker.accessor.date; datePicker.accessor.validate() }
        }
        binding.timePicker.accessor.label = getString(R.string.hangout_form_label_time)
        binding.timePicker.accessor.required = true
        binding.timePicker.accessor.hint = getString(R.string.ebb_hangout_time_placeholder)
        binding.timePicker.accessor.requiredErrorText = getString(R.string.validation_mandatory, binding.timePicker.accessor.label)
        binding.timePicker.accessor.time = viewModel.time
        binding.timePicker.accessor.onTimeSetListener = object : IxsarenTimePicker.OnTimeSetListener {
            override fun onTimeSet(timePicker: IxsarenTimePicker) { viewModel.time = timePicker.accessor.time; timePicker.accessor.validate() }
        }
        binding.wsCapacity.accessor.label = getString(R.string.ebb_hangout_capacityTitle)
        binding.wsCapacity.accessor.optionList = viewModel.capacityOptionList
        if (info.capacity.isNotEmpty()) binding.wsCapacity.accessor.selection = info.capacity
        binding.wsCapacity.accessor.onItemSelectedListener = object : IxsarenSpinner.OnItemSelectedListener {
            override fun onItemSelected(spinner: IxsarenSpinner) = viewModel.onMeetupCapacityChanged(spinner.accessor.selection.toString())
        }
        binding.wcbCapacityFlexible.accessor.label = getString(R.string.ebb_hangout_capacityFlexible)
        binding.wcbCapacityFlexible.accessor.checked = info.capacityFlexible
        binding.wcbCapacityFlexible.accessor.onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { _, checked ->
            viewModel.meetupSpecialInfo.capacityFlexible = checked
        }
        binding.btnInviteSpeakers.setOnClickListener {
            inviteLauncher.launch(InviteSpeakersActivity.buildForMeetup(this, viewModel.eventId, viewModel.selectedIndividualPidsList,
                viewModel.getPidsListToDisable("invited"), viewModel.getPidsListToDisable("going"), true, true, true))
        }
        binding.btnPost.setOnClickListener {
            val valid = listOf(binding.inputTitle.accessor.validate(), binding.datePicker.accessor.validate(),
                binding.timePicker.accessor.validate()).all { it }
            if (valid) viewModel.postMeetup(this)
        }
        binding.btnDelete.setLabel(getString(R.string.generic_delete))
        binding.btnDelete.setOnClickListener { viewModel.deleteMeetup() }
    }

    private fun observe() {
        viewModel.shouldShowTemplatesSection.observe(this) { binding.llTemplatesSection.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.isEdit.observe(this) { binding.btnDelete.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.btnPostLabelStringRes.observe(this) { binding.btnPost.setLabel(getString(it)) }
        viewModel.datePickerDescriptionStringRes.observe(this) { binding.datePicker.accessor.description = getString(it) }
        viewModel.shouldEnableCapacityFlexible.observe(this) { binding.wcbCapacityFlexible.isEnabled = it }
        viewModel.shouldCheckCapacityFlexible.observe(this) { binding.wcbCapacityFlexible.accessor.checked = it }
        viewModel.isPosting.observe(this) { binding.btnPost.setIsUpdating(it) }
        viewModel.isDeleting.observe(this) { binding.btnDelete.setIsUpdating(it) }
        viewModel.postMeetupCallback.observe(this) { result ->
            if (result["succeed"] != true) return@observe
            setResult(RESULT_OK, Intent()
                .putExtra(SpecialMessageFormFragment.MESSAGE, viewModel.previousServerAttempt?.serialize() ?: "")
                .putExtra(SpecialMessageFormFragment.IS_EDIT, viewModel.isEdit.value == true))
            finish()
        }
        viewModel.deleteMeetupCallback.observe(this) { result ->
            if (result["succeed"] != true) {
                BoostActivity.broadcastBackendFailure(result["errorMsg"] as? String, null)
                return@observe
            }
            setResult(RESULT_OK, Intent()
                .putExtra(SpecialMessageFormFragment.MESSAGE, viewModel.editedMeetup?.serialize() ?: "")
                .putExtra(SpecialMessageFormFragment.IS_DELETE, true))
            finish()
        }
    }
}
