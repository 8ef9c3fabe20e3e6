package com.ixsaren.me_tab.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.me_tab.fragments.ProfileAboutFormFragment
import com.ixsaren.me_tab.lists.ProfileCustomFieldAdapterItem.Type
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_ui.atoms.CheckboxData
import com.ixsaren.ixsaren_ui.atoms.RadioData
import com.ixsaren.ixsaren_ui.atoms.IxsarenInputText

/**
 * Adapter showing profile question sections, each having a different format (header section, check box
 * section, radio group section, drop down section, text field sections).
 */

class ProfileCustomFieldAdapter(private val context: Context, // context is needed to retrieve the strings from strings.xml
                                // a list of data to be shown in the recyclerview
                                private val items: List<ProfileCustomFieldAdapterItem>, private val handler: InteractionHandler): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the integer value of Type, set in getItemViewType. Type.fromValue has
        // to map it back to the same enum entry, or the holder casts in onBindViewHolder will
        // fail.
        return when (Type.fromValue(viewType)) {
            Type.Header-> ViewHolderProfileCustomFieldsHeader(inflater.inflate(R.layout.item_profile_custom_fields_header, parent, false))
            Type.CheckBox-> ViewHolderProfileCustomFieldsCheckboxGroup(inflater.inflate(R.layout.item_profile_custom_fields_checkbox_group, parent, false))
            Type.RadioGroup-> ViewHolderProfileCustomFieldsRadioGroup(inflater.inflate(R.layout.item_profile_custom_fields_radio_group, parent, false))
            Type.DropDown-> ViewHolderProfileCustomFieldsDropDown(inflater.inflate(R.layout.item_profile_custom_fields_dropdown, parent, false))
            Type.ShortAnswer-> ViewHolderProfileCustomFieldsTextInput(inflater.inflate(R.layout.item_profile_custom_fields_text_input, parent, false))
            Type.Paragraph-> ViewHolderProfileCustomFieldsTextInputLargeField(inflater.inflate(R.layout.item_profile_custom_fields_text_input_large_field, parent, false))
            // Bio reuses the paragraph layout and holder class, so the two types share one holder
            // class. The cast in onBindViewHolder relies on this.
            Type.Bio-> ViewHolderProfileCustomFieldsTextInputLargeField(inflater.inflate(R.layout.item_profile_custom_fields_text_input_large_field, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (Type.fromValue(getItemViewType(position))) {
            Type.Header-> initHolderHeader(holder as ViewHolderProfileCustomFieldsHeader, position)
            Type.CheckBox-> initHolderCheckBox(holder as ViewHolderProfileCustomFieldsCheckboxGroup, position)
            Type.RadioGroup->  initHolderRadioGroup(holder as ViewHolderProfileCustomFieldsRadioGroup, position)
            Type.DropDown-> initHolderDropDown(holder as ViewHolderProfileCustomFieldsDropDown, position)
            Type.ShortAnswer-> initHolderShortAnswer(holder as ViewHolderProfileCustomFieldsTextInput, position)
            Type.Paragraph-> initHolderParagraph(holder as ViewHolderProfileCustomFieldsTextInputLargeField, position)
            Type.Bio-> initHolderBio(holder as ViewHolderProfileCustomFieldsTextInputLargeField, position)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * Returns the item in the given list at the given position, or an empty item if the position is out of range.
     */
    private fun getItem(position: Int): ProfileCustomFieldAdapterItem {
        // Any position past the end returns a default item instead of throwing. Because of this,
        // getItemViewType falls back to that default item's type.
        return if (position >= items.size) ProfileCustomFieldAdapterItem() else items[position]
    }

    /**
     * Initializes a Header holder.
     */
    private fun initHolderHeader(holder: ViewHolderProfileCustomFieldsHeader, position: Int) {
        getItem(position).customField.let {
            val title = ParsingUtil.safeGetStr(it, "title", "")
            val helpText = ParsingUtil.safeGetStr(it, "help_text", "")
            if (title.isNotEmpty()) {
                holder.title.visibility = View.VISIBLE
                holder.title.text = title
            } else {
                holder.title.visibility = View.GONE
            }
            if (helpText.isNotEmpty()) {
                holder.helpText.visibility = View.VISIBLE
                holder.helpText.text = helpText
            } else {
                holder.helpText.visibility = View.GONE
            }
        }
    }

    /**
     * Initializes a CheckBox group holder.
     */
    private fun initHolderCheckBox(holder: ViewHolderProfileCustomFieldsCheckboxGroup, position: Int) {
        // Read from item.
        val item = getItem(position)
        val customField = item.customField
        val optionStatus = item.optionStatus
        val answerId = item.id
        val title = ParsingUtil.safeGetStr(customField, "title", "")
        val helpText = ParsingUtil.safeGetStr(customField, "help_text", "")
        // A missing min_num_options or max_num_options becomes -1, and this value is passed
        // straight to the checkbox group.
        val minOptions = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(customField, "min_num_options", "-1"))
        val maxOptions = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(customField, "max_num_options", "-1"))

        // Make checkbox data list.
        val checkboxDataList = arrayListOf<CheckboxData>()
        val options = ParsingUtil.safeGetArrayMap(customField, "options", arrayListOf())
        for (option in options) {
            val optionType = ParsingUtil.safeGetStr(option, "type", "")
            val optionName = ParsingUtil.safeGetStr(option, "name", "")
            if (optionType == "normal") {
                // Is a regular checkbox option
                val checkboxData = CheckboxData(optionName, "",
                        optionStatus?.get(optionName) == true,
                        com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox.Status.Normal,
                        { _, isChecked ->
                            item.optionStatus?.put(optionName, isChecked)
                            handler.onCheckboxSelected(answerId, optionName, isChecked)
                        }
                )
                checkboxDataList.add(checkboxData)
            } else if (optionType == "text") {
                // Is a text-input checkbox option
                val textInputElement = IxsarenInputText(context)
                textInputElement.accessor.hint = context.getString(R.string.attendeeProfile_input_text_hint)
                textInputElement.accessor.errorText = context.getString(R.string.attendeeProfile_input_text_hint)
                textInputElement.accessor.setRequired(true)
                textInputElement.accessor.setTextChangedListener {
                    // item.text is shared by every text-type option in this field. If there were
                    // two text options, they would overwrite each other's stored text.
                    item.text = textInputElement.accessor.text
                    handler.onTextChanged(answerId, ProfileAboutFormFragment.Companion.InputTextPurpose.CHECKBOX, textInputElement.accessor.text)
                }
                // Set up char limit.
                if (item.charLimit > 0) {
                    textInputElement.accessor.maxChars = item.charLimit
                } else {
                    // A charLimit of zero or less sets maxChars to 0.
                    textInputElement.accessor.maxChars = 0
                }
                // Populate the checkbox back from item.
                if (item.text.isNotEmpty()) {
                    // Text is only written back when it is non-empty. This avoids firing the
                    // change listener with an empty string on a fresh bind.
                    textInputElement.accessor.text = item.text
                }
                // Rerender warning for empty field if needed.
                if (item.shouldValidateComponent) {
                    textInputElement.accessor.validate()
                }

                val checkboxData = CheckboxData(optionName, "",
                        optionStatus?.get(optionName) == true,
                        com.ixsaren.ixsaren_ui.atoms.IxsarenCheckbox.Status.Normal,
                        { _, isChecked ->
                            item.optionStatus?.put(optionName, isChecked)
                            handler.onCheckboxSelected(answerId, optionName, isChecked)
                        },
                        textInputElement
                )
                checkboxDataList.add(checkboxData)
            }
        }

        // Render checkbox group.
        holder.checkboxGroup.accessor.checkboxDataList = checkboxDataList
        holder.checkboxGroup.accessor.minOptions = minOptions
        holder.checkboxGroup.accessor.maxOptions = maxOptions
        holder.checkboxGroup.accessor.label = title
        holder.checkboxGroup.accessor.topDescription = helpText

        // Validate the checkbox group whenever it's needed.
        if (item.shouldValidateComponent) {
            holder.checkboxGroup.accessor.validate()
        }
        // Reset [shouldValidateComponent] status after validating.
        item.shouldValidateComponent = false
    }

    /**
     * Initializes a Radio group holder.
     */
    private fun initHolderRadioGroup(holder: ViewHolderProfileCustomFieldsRadioGroup, position: Int) {
        // Read from item.
        val item = getItem(position)
        val customField = item.customField
        val optionStatus = item.optionStatus
        val answerId = item.id

        // Make radio data list.
        val radioDataList = arrayListOf<RadioData>()
        val options = ParsingUtil.safeGetArrayMap(customField, "options", arrayListOf())
        for (option in options) {
            val optionType = ParsingUtil.safeGetStr(option, "type", "")
            val optionName = ParsingUtil.safeGetStr(option, "name", "")
            if (optionType == "normal") {
                // Only options typed "normal" or "text" are rendered. Any other type is skipped
                // without notice.
                val initCheckedStatus = (optionStatus?.get(optionName) == true)
                // Is a regular radio option
                val radioData = RadioData(optionName, "", initCheckedStatus,
                        com.ixsaren.ixsaren_ui.atoms.IxsarenRadio.Status.Normal,
                        { _, isChecked ->
                            item.optionStatus?.put(optionName, isChecked)
                            if (isChecked) {
                                handler.onRadioGroupSelected(answerId, optionName)
                            }
                        }
                )
                radioDataList.add(radioData)
            } else if (optionType == "text") {
                // Is a text-input radio option
                val textInputElement = IxsarenInputText(context)
                textInputElement.accessor.hint = context.getString(R.string.attendeeProfile_input_text_hint)
                textInputElement.accessor.errorText = context.getString(R.string.attendeeProfile_input_text_hint)
                textInputElement.accessor.setRequired(true)
                textInputElement.accessor.setTextChangedListener {
                    item.text = textInputElement.accessor.text
                    handler.onTextChanged(answerId, ProfileAboutFormFragment.Companion.InputTextPurpose.RADIO_GROUP, textInputElement.accessor.text)
                }
                // Set up char limit.
                if (item.charLimit > 0) {
                    textInputElement.accessor.maxChars = item.charLimit
                } else {
                    textInputElement.accessor.maxChars = 0
                }
                // Populate the radio group back from item.
                if (item.text.isNotEmpty()) {
                    textInputElement.accessor.text = item.text
                }
                // Rerender warning for empty field if needed.
                if (item.shouldValidateComponent) {
                    textInputElement.accessor.validate()
                    // In a radio group the flag is cleared only inside a text option. A group
                    // without a text option keeps the flag set, and its group itself is never
                    // validated here.
                    item.shouldValidateComponent = false
                }
                val initCheckedStatus = (optionStatus?.get(optionName) == true)
                val radioData = RadioData(optionName, "", initCheckedStatus,
                        com.ixsaren.ixsaren_ui.atoms.IxsarenRadio.Status.Normal,
                        { _, isChecked ->
                            item.optionStatus?.put(optionName, isChecked)
                            if (isChecked) {
                                handler.onRadioGroupSelected(answerId, optionName)
                            }
                        },
                        textInputElement
                )
                radioDataList.add(radioData)
            }
        }
        // Add the "no response".
        val optionName = context.getString(R.string.attendeeProfile_no_response)
        // The "NoResponse" key is fixed, so the same key reaches the handler whatever language the
        // visible label is in. The dropdown listener maps its placeholder to this same key.
        val key = "NoResponse"
        val checkedStatus = optionStatus?.get("NoResponse") == true
        val radioData = RadioData(optionName, "", checkedStatus,
                com.ixsaren.ixsaren_ui.atoms.IxsarenRadio.Status.Normal,
                { _, isChecked ->
                    item.optionStatus?.put(key, isChecked)
                    if (isChecked) {
                        handler.onRadioGroupSelected(answerId, key)
                    }
                },
                null
        )
        // The no-response radio is always appended last, after all configured options, and it has
        // no text input.
        radioDataList.add(radioData)

        // Render radio group.
        holder.radioGroup.accessor.setRadioDataList(radioDataList)
    }

    /**
     * Initializes a Dropdown holder.
     */
    private fun initHolderDropDown(holder: ViewHolderProfileCustomFieldsDropDown, position: Int) {
        // Read from item.
        val item = getItem(position)
        val customField = item.customField
        val optionStatus = item.optionStatus
        val answerId = item.id

        // Make DropDown data list.
        val options = ParsingUtil.safeGetArrayMap(customField, "options", arrayListOf())
        // A missing "name" becomes an empty entry, so the spinner positions stay aligned
        // one-to-one with options (plus the placeholder).
        val data = options.map { it["name"] ?: "" }.toMutableList()
        val noResponse = context.getString(R.string.attendeeProfile_dropdown_placeholder)
        data.add(0, noResponse)

        // Initialize drop down box.
        val adapter = ArrayAdapter(context, R.layout.item_profile_custom_fields_spinner, data)
        holder.spinner.setAdapter(adapter)
        // Default selection is the placeholder
        holder.spinner.setSelection(0)

        // If the item in the model has selected status to be true, update it.
        for ((index, option) in options.withIndex()) {
            val optionName = ParsingUtil.safeGetStr(option, "name", "")
            val checkedStatus = (optionStatus?.get(optionName) == true)
            if (checkedStatus) {
                // Offset by one for the placeholder at index 0.
                holder.spinner.setSelection(index + 1)
            }
        }

        // The listener is attached after the selections have been set up, so those setup calls are
        // not reported to the handler as user choices. The spinner can still report the current
        // selection once it lays out, and this includes the placeholder as "NoResponse".
        holder.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val options = parent.getItemAtPosition(position).toString()
                // The spinner holds only display strings, so the placeholder is found by comparing
                // against the same localized string added at index 0. A real option whose name
                // equals that string would also be reported as "NoResponse".
                val optionName = if (options == context.getString(R.string.attendeeProfile_dropdown_placeholder)) "NoResponse" else options
                // User checks the current drop down option, and only that one stays checked.
                item.optionStatus?.entries?.forEach { it.setValue(false) }
                item.optionStatus?.put(optionName, true)
                handler.onDropDownSelected(answerId, optionName)
            }
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Initializes a TextField holder.
     */
    private fun initHolderShortAnswer(holder: ViewHolderProfileCustomFieldsTextInput, position: Int) {
        // Read from item.
        val item = getItem(position)
        val answerId = item.id
        // Set text change listener
        holder.textInput.accessor.setTextChangedListener {
            item.text = holder.textInput.accessor.text
            handler.onTextChanged(answerId, ProfileAboutFormFragment.Companion.InputTextPurpose.SHORT_ANSWER, holder.textInput.accessor.text)
        }
        // Set up char limit.
        if (item.charLimit > 0) {
            holder.textInput.accessor.maxChars = item.charLimit
        } else {
            holder.textInput.accessor.maxChars = 0
        }
        // Populate field.
        holder.textInput.accessor.text = item.text
    }

    /**
     * Initializes a paragraph holder.
     */
    private fun initHolderParagraph(holder: ViewHolderProfileCustomFieldsTextInputLargeField, position: Int) {
        // Read from item.
        val item = getItem(position)
        val answerId = item.id
        // Set text change listener
        holder.textInputLargeField.accessor.setTextChangedListener {
            item.text = holder.textInputLargeField.accessor.text
            handler.onTextChanged(answerId, ProfileAboutFormFragment.Companion.InputTextPurpose.PARAGRAPH, holder.textInputLargeField.accessor.text)
        }
        // Set up char limit.
        if (item.charLimit > 0) {
            holder.textInputLargeField.accessor.maxChars = item.charLimit
        } else {
            holder.textInputLargeField.accessor.maxChars = 0
        }
        // Populate field.
        holder.textInputLargeField.accessor.text = item.text
    }

    /**
     * Initializes a bio holder.
     */
    private fun initHolderBio(holder: ViewHolderProfileCustomFieldsTextInputLargeField, position: Int) {
        // Read from item.
        val item = getItem(position)
        // Set text change listener
        holder.textInputLargeField.accessor.setTextChangedListener {
            item.text = holder.textInputLargeField.accessor.text
            // Bio has no answer id. It is reported with an empty id and identified only by the BIO
            // purpose.
            handler.onTextChanged("", ProfileAboutFormFragment.Companion.InputTextPurpose.BIO, holder.textInputLargeField.accessor.text)
        }
        // Populate field.
        holder.textInputLargeField.accessor.text = item.text
    }

    /**
     * Callbacks receive the field's answer id and the option key. That key is the option's name,
     * or "NoResponse" when no response is chosen.
     */
    interface InteractionHandler {
        /**
         * A checkbox is selected.
         * @param id answerId for the field
         * @param name the key of the selected option
         * @param checked To indicate if this option is ticked.
         */
        fun onCheckboxSelected(id: String, name: String, checked: Boolean)

        /**
         * A drop down option is selected.
         * @param id answerId of the field
         * @param name key of the selected option
         */
        fun onDropDownSelected(id: String, name: String)

        /**
         * A radio is selected.
         * @param id answerId of the field
         * @param name key of the selected option
         */
        fun onRadioGroupSelected(id: String, name: String)

        /**
         * The text of a field changed, for the given purpose:
         * a short answer, a paragraph, the bio,
         * a checkbox with a text input or a radio with a text input.
         */
        fun onTextChanged(id: String, purpose: ProfileAboutFormFragment.Companion.InputTextPurpose, text: String)
    }
}
