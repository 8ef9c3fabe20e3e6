package com.ixsaren.bulletin_board.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.bulletin_board.fragments.SpecialMessageFormFragment
import com.ixsaren.bulletin_board.models.message.TopicMessage
import com.ixsaren.bulletin_board.models.topic.Topic
import com.ixsaren.bulletin_board.view_models.RelatedConferenceViewModel
import com.ixsaren.bulletin_board.view_models.RelatedConferenceViewModelFactory
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityRelatedConferenceFormBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.ixsaren_ui.atoms.RadioData
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

/**
 * Form to recommend (or edit) a related conference: name, location, date, link, description and
 * whether the poster organizes it. Returns the posted message like the other message forms.
 */
class RelatedConferenceActivity : BoostActivity() {
    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_TOPIC = "topic_serialized"
        private const val EXTRA_MESSAGE = "message_serialized"

        @JvmStatic
        fun buildForCreate(context: Context, eventID: String, topic: Topic): Intent =
            Intent(context, RelatedConferenceActivity::class.java).putExtra(EXTRA_EVENT_ID, eventID)
                .putExtra(EXTRA_TOPIC, topic.serialize())

        @JvmStatic
        fun buildForEdit(context: Context, eventID: String, topic: Topic, conference: TopicMessage): Intent =
            buildForCreate(context, eventID, topic).putExtra(EXTRA_MESSAGE, conference.serialize())
    }

    private lateinit var binding: ActivityRelatedConferenceFormBinding
    private lateinit var viewModel: RelatedConferenceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRelatedConferenceFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle(getString(R.string.relconf_details))
        val topic = Topic().apply { deserialize(intent.getStringExtra(EXTRA_TOPIC)) }
        val edited = intent.getStringExtra(EXTRA_MESSAGE)?.let { s -> TopicMessage().apply { deserialize(s) } }
        viewModel = ViewModelProvider(this, RelatedConferenceViewModelFactory(
            ParsingUtil.safeGet(intent.getStringExtra(EXTRA_EVENT_ID), ""), topic, edited))[RelatedConferenceViewModel::class.java]
        val info = viewModel.conferenceSpecialInfo
        bind(binding.inputName, info.name) { info.name = it }
        bind(binding.inputLoc, info.loc) { info.loc = it }
        bind(binding.inputDate, info.date) { info.date = it }
        bind(binding.inputLink, info.link) { info.link = it }
        bind(binding.inputDesc, info.desc) { info.desc = it }
        binding.wrgIsOrganizer.accessor.radioDataList = listOf(
            RadioData(label = getString(R.string.generic_yes), checked = info.isOrganizer == true,
                onCheckedChange = { _, checked -> if (checked) info.isOrganizer = true }),
            RadioData(label = getString(R.string.generic_no), checked = info.isOrganizer == false,
                onCheckedChange = { _, checked -> if (checked) info.isOrganizer = false }))
        binding.btnPositive.setLabel(getString(R.string.btn_post_relconf))
        binding.btnPositive.setOnClickListener { post(topic) }
        binding.btnNegative.setOnClickListener { finish() }
    }

    private fun bind(input: IxsarenInputText, value: String, onChange: (String) -> Unit) {
        input.accessor.text = value
        input.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) = onChange(inputText.accessor.text.trim())
        }
    }

    private fun post(topic: Topic) {
        if (!binding.inputName.accessor.validate()) return
        val info = viewModel.conferenceSpecialInfo
        val data = HashMap<String, Any>()
        data["name"] = info.name
        data["loc"] = info.loc
        data["date"] = info.date
        data["link"] = info.link
        data["desc"] = info.desc
        data["is_organizer"] = ParsingUtil.boolToString(info.isOrganizer == true)
        val isEdit = viewModel.isEdit.value == true
        val message = viewModel.previousServerAttempt
            ?: (if (isEdit) viewModel.editedConference!! else TopicMessage.create("relconf", data, topic, false))
        viewModel.previousServerAttempt = message
        message.specialInfo = JSONUtil.stringFromObject(data)
        message.body = info.name
        binding.btnPositive.setIsUpdating(true)
        val callback = object : TopicMessage.SendCallback {
            override fun onSuccess(response: Map<String, Any>) {
                setResult(RESULT_OK, Intent().putExtra(SpecialMessageFormFragment.MESSAGE, message.serialize())
                    .putExtra(SpecialMessageFormFragment.IS_EDIT, isEdit))
                finish()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, serverErrorMap: Map<String, Any>?) {
                binding.btnPositive.setIsUpdating(false)
                BoostActivity.broadcastBackendFailure(errorMsg, errorType)
            }
        }
        if (isEdit) {
            message.setIsUpdateSending()
            message.sendUpdate(this, viewModel.eventID, topic, false, callback)
        } else {
            message.setIsSending()
            message.send(this, viewModel.eventID, topic, false, callback)
        }
    }
}
