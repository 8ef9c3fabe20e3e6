/*
 * Lets the user write a new custom message template or edit the stored one, as a name plus content
 * with placeholder words. When editing, the stored template is read through EventUtil and used to
 * seed a view model, which holds the name and content while the form is open. Text listeners write
 * every edit back to the view model, and the tag buttons insert placeholder words at the cursor.
 * save() validates the form, then creates or edits the template through MessageTemplatesTask and
 * finishes with RESULT_OK on success.
 */
package com.ixsaren.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.activity.BoostActivity
import com.ixsaren.event.R
import com.ixsaren.event.databinding.ActivityCreateMessageTemplateBinding
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText
import com.ixsaren.message.tasks.MessageTemplatesTask
import com.ixsaren.message.view_models.CreateMessageTemplateViewModel
import com.ixsaren.message.view_models.CreateMessageTemplateViewModelFactory
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

/**
 * Writes the custom message template (or edits it) with the first name, full name and affiliation
 * placeholders that the templates popup fills in. Extras: event id and whether it edits.
 */
class CreateMessageTemplateActivity : BoostActivity() {
    private lateinit var binding: ActivityCreateMessageTemplateBinding
    private lateinit var viewModel: CreateMessageTemplateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateMessageTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val eventID = intent.getStringExtra(EVENT_ID) ?: ""
        val isEdit = intent.getBooleanExtra(IS_EDIT, false)
        // Read even when creating, but its name and content are used only when isEdit is true.
        val custom = EventUtil.getCustomTemplate(eventID)
        // Localized labels of the three placeholder buttons, in the order the buttons below read
        // them by index.
        val tags = listOf(R.string.messageTemplateForm_button_firstName, R.string.messageTemplateForm_button_fullName,
            R.string.messageTemplateForm_button_affiliation).map { getString(it) }
        // The factory's seed values count only when the view model is first created. After a
        // configuration change the provider returns the existing instance, so text typed so far
        // replaces the stored template.
        viewModel = ViewModelProvider(this, CreateMessageTemplateViewModelFactory(eventID, isEdit,
            if (isEdit) ParsingUtil.safeGetStr(custom, "name", "") ?: "" else "",
            if (isEdit) ParsingUtil.safeGetStr(custom, "content", "") ?: "" else "", tags))[CreateMessageTemplateViewModel::class.java]

        binding.inputTemplateName.accessor.label = getString(R.string.generic_title)
        binding.inputTemplateName.accessor.required = true
        // The field is seeded before its listener is attached, so this first assignment is not
        // reported back to the view model.
        binding.inputTemplateName.accessor.text = viewModel.templateName
        binding.inputTemplateName.accessor.textChangedListener = object : IxsarenInputText.TextChangedListener {
            override fun onTextChanged(inputText: IxsarenInputText) { viewModel.templateName = inputText.accessor.text }
        }
        // Set before the watcher is added, for the same reason as the name field.
        binding.etTemplateContent.setText(viewModel.templateContent)
        binding.etTemplateContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.templateContent = s?.toString() ?: ""
                showCount()
            }
        })
        // Shows the count once for the seeded content, because the watcher runs only on later
        // edits.
        showCount()
        listOf(binding.wbTagFirstName, binding.wbTagFullName, binding.wbTagAffiliation).forEachIndexed { i, button ->
            button.setLabel(viewModel.specialWords[i])
            button.setOnClickListener {
                // selectionStart is -1 when the field has no cursor, so coerceAtLeast(0) puts the
                // word at the start instead.
                binding.etTemplateContent.text.insert(binding.etTemplateContent.selectionStart.coerceAtLeast(0), viewModel.specialWords[i])
            }
        }
        binding.btnSave.setLabel(getString(if (isEdit) R.string.generic_saveChanges else R.string.generic_save))
        binding.btnSave.setOnClickListener { save() }
    }

    private fun showCount() {
        // Counts the content as typed, including the spaces that save() trims off.
        val count = viewModel.templateContent.length
        binding.tvTemplateCharCount.text = "$count/${CreateMessageTemplateViewModel.MAX_CHARS}"
        // Above MAX_CHARS the shared error row shows the limit message. At or below it the row is
        // hidden, which also hides a required-field error set by save().
        if (count > CreateMessageTemplateViewModel.MAX_CHARS) binding.tvErrorText.text = getString(R.string.generic_character_limit_surpassed)
        binding.llErrorText.visibility = if (count > CreateMessageTemplateViewModel.MAX_CHARS) View.VISIBLE else View.GONE
    }

    private fun save() {
        val content = viewModel.templateContent.trim()
        // Saving is blocked for an invalid name, blank content or content over MAX_CHARS. When
        // content is both too long and the name is invalid, the limit message is the one shown.
        if (!binding.inputTemplateName.accessor.validate() || content.isEmpty()
            || content.length > CreateMessageTemplateViewModel.MAX_CHARS) {
            binding.tvErrorText.text = if (content.length > CreateMessageTemplateViewModel.MAX_CHARS) getString(R.string.generic_character_limit_surpassed)
                else getString(R.string.generic_requiredField_message)
            binding.llErrorText.visibility = View.VISIBLE
            return
        }
        // The save button stays busy until the callback answers, on both success and failure.
        binding.btnSave.setIsUpdating(true)
        val callback = object : MessageTemplatesTask.Callback {
            override fun onSuccess() {
                binding.btnSave.setIsUpdating(false)
                // RESULT_OK lets a caller that started this screen for a result tell that a
                // template was saved.
                setResult(RESULT_OK)
                finish()
            }

            override fun onFailure(serverErrorMsg: String?, serverErrorType: String?) {
                binding.btnSave.setIsUpdating(false)
                broadcastBackendFailure(serverErrorMsg, serverErrorType)
            }
        }
        val name = viewModel.templateName.trim()
        if (viewModel.isEdit) {
            // An edit needs the stored template's id, read again from EventUtil when saving. A
            // missing id is sent as an empty string.
            MessageTemplatesTask.editMessageTemplate(viewModel.eventID,
                ParsingUtil.safeGetStr(EventUtil.getCustomTemplate(viewModel.eventID), "id", "") ?: "", name, content, callback)
        } else {
            MessageTemplatesTask.createMessageTemplate(viewModel.eventID, name, content, callback)
        }
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val IS_EDIT = "is_edit"

        /**
         * isEdit decides whether the form is seeded from the stored template and whether save
         * edits or creates.
         */
        fun build(context: Context, eventID: String, isEdit: Boolean): Intent =
            Intent(context, CreateMessageTemplateActivity::class.java).putExtra(EVENT_ID, eventID).putExtra(IS_EDIT, isEdit)
    }
}
