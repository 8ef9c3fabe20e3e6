/*
 * A compound view that shows a labelled list of IxsarenCheckbox rows built from CheckboxData, with
 * optional top and bottom descriptions, a required marker and an error area. Construction reads
 * XML attributes into fields, inflates the layout, binds the child views and then does a full
 * render. After that, each change goes through an Accessor setter, which calls render with one new
 * value. render compares that value with the stored fields, redraws only the parts that differ and
 * then stores everything. Each checkbox toggle runs validate, which checks the required rule first
 * and the min/max limits second, and puts every row into Error when either fails.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R

/**
 * JvmOverloads generates the Java constructors that layout inflation calls. The four-argument
 * RelativeLayout super constructor it delegates to exists only from API 21.
 */
class IxsarenCheckboxGroup@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    /**
     * Rows are kept in the same order as checkboxDataList, so an index into one list matches the
     * other; updateDisabled relies on this.
     */
    private var checkboxList: ArrayList<IxsarenCheckbox> = arrayListOf()
    /**
     * This is the last list given to render. List equality against it decides whether the rows are
     * rebuilt.
     */
    private var checkboxDataList: List<CheckboxData> = listOf()
    private var label: String = ""
    private var topDescription: CharSequence = ""
    private var description: CharSequence = ""
    private var disabled: Boolean = false
    private var required: Boolean = false
    private var errorText: String = ""
    /**
     * A value of -1 in either limit means no limit: isLimitedCheckbox returns false while either
     * one is -1. initAttrs never sets these two, so limits come only from the Accessor.
     */
    private var minOptions : Int = -1
    private var maxOptions : Int = -1

    private lateinit var llLabel: LinearLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvRequired: TextView
    private lateinit var tvTopDescription: TextView
    private lateinit var llList: LinearLayout
    private lateinit var tvDescription: TextView
    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView

    /**
     * The order matters. Attributes are read first so the full render sees them, and inflation
     * comes before bindChildViews because findViewById needs the children. fullRender forces every
     * update step, because the fields still equal the values being passed.
     */
    init {
        initAttrs(attrs)
        View.inflate(context, R.layout.ixsaren_checkbox_group, this)
        bindChildViews()
        render(fullRender = true)
    }

    /**
     * Extract and store the attributes defined in the layout XML
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // With null attrs, as when the view is built in code with only a context, every field
        // keeps its default.
        if (null != attrs && null != context) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.IxsarenCheckboxGroup, 0, 0
            )

            // Label
            label = array.getString(
                R.styleable.IxsarenCheckboxGroup_ixsaren_checkbox_group_label
            ) ?: ""

            // Top description
            topDescription = array.getString(
                R.styleable.IxsarenCheckboxGroup_ixsaren_checkbox_group_top_description
            ) ?: ""

            // Description
            description = array.getString(
                R.styleable.IxsarenCheckboxGroup_ixsaren_checkbox_group_description
            ) ?: ""

            // Disabled
            disabled = array.getBoolean(
                R.styleable.IxsarenCheckboxGroup_ixsaren_checkbox_group_disabled,
                false
            )

            // Required
            required = array.getBoolean(
                R.styleable.IxsarenCheckboxGroup_ixsaren_checkbox_group_required,
                false
            )

            // Error text
            errorText = array.getString(
                R.styleable.IxsarenCheckboxGroup_ixsaren_checkbox_group_errorText
            ) ?: ""

            // Recycling returns the TypedArray to the framework pool, so every value must be read
            // before this call.
            array.recycle()
        }
    }

    /**
     * Find views in the inflated layout
     */
    private fun bindChildViews() {
        llLabel = findViewById(R.id.ll_label)
        tvLabel = findViewById(R.id.tv_label)
        tvRequired = findViewById(R.id.tv_required)
        tvTopDescription = findViewById(R.id.tv_top_description)
        llList = findViewById(R.id.ll_checkbox_list)
        tvDescription = findViewById(R.id.tv_description)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)
    }

    /**
     * Each parameter defaults to the stored field, so a caller passes only what changes. The
     * checks compare against the fields before updateInternalState writes them, which is why that
     * call must stay last. errorText has no update step here; it is only stored and later shown by
     * validate.
     */
    private fun render (
            checkboxDataList: List<CheckboxData> = this.checkboxDataList,
            label: String = this.label,
            topDescription: CharSequence = this.topDescription,
            description: CharSequence = this.description,
            disabled: Boolean = this.disabled,
            required: Boolean = this.required,
            errorText: String = this.errorText,
            minOptions : Int  = this.minOptions,
            maxOptions : Int = this.maxOptions,
            fullRender: Boolean = false
    ) {
        // A rebuild throws away the old row views, so the checked state comes from the data again,
        // not from what the user had toggled.
        if (fullRender || checkboxDataList != this.checkboxDataList)
            updateCheckboxDataList(checkboxDataList)
        // The label also depends on the list, because the option count decides whether limits
        // apply and which wording is used. Example: min 0 and max 3 with 3 options shows no
        // suffix, but the same limits with 5 options show an "up to 3" style suffix.
        if (fullRender || label != this.label || minOptions != this.minOptions || maxOptions !=this.maxOptions || checkboxDataList != this.checkboxDataList)
            updateLabelText(label, minOptions, maxOptions)
        if (fullRender || topDescription != this.topDescription) updateTopDescription(
            topDescription
        )
        if (fullRender || description != this.description) updateDescription(description)
        if (fullRender || disabled != this.disabled) updateDisabled(disabled)
        if (fullRender || required != this.required)
            updateRequired(required)
        updateInternalState(checkboxDataList, label, topDescription, description, disabled, required, errorText, minOptions, maxOptions)
    }

    private fun updateInternalState(
            checkboxDataList: List<CheckboxData>,
            label: String,
            topDescription: CharSequence,
            description: CharSequence,
            disabled: Boolean,
            required: Boolean,
            errorText: String,
            minOptions: Int,
            maxOptions: Int
    ) {
        this.checkboxDataList = checkboxDataList
        this.label = label
        this.topDescription = topDescription
        this.description = description
        this.disabled = disabled
        this.required = required
        this.errorText = errorText
        this.minOptions = minOptions
        this.maxOptions = maxOptions
    }

    /**
     * An empty label hides the whole label row, including the required marker.
     */
    private fun updateLabelText(label: String, minOptions: Int, maxOptions : Int) {
        if (label.length == 0) {
            llLabel.visibility = View.GONE
            return
        } else { llLabel.visibility = View.VISIBLE}

        // The limit check here uses the minOptions and maxOptions parameters, so a change to only
        // the limits decides using the new limits. Example: label
        // "Topics", min 1, max 3 of 5 options gives "Topics (between 1 and 3)"-style text from the
        // string resource.
        if(isLimitedCheckbox(minOptions, maxOptions)){
            tvLabel.text = label + " (" + computeLimitedOptionsSelectOptionsText(minOptions, maxOptions) + ")"
        }else tvLabel.text = label

        // This reads the stored required field. If required changes in the same render,
        // updateRequired runs afterwards and replaces this content description.
        tvLabel.setContentDescription(if (required) context.getResources().getString(
                R.string.contentDescription_genericLabelRequired, tvLabel.getText()) else tvLabel.getText())
    }

    private fun updateDescription(description: CharSequence) {
        // Empty text hides the view, so no blank space is left under the list;
        // updateTopDescription follows the same rule.
        if (description.length == 0) {
            tvDescription.visibility = View.GONE
            return
        } else tvDescription.visibility = View.VISIBLE

        tvDescription.text = description
    }

    private fun updateTopDescription(topDescription: CharSequence) {
        if (topDescription.length == 0) {
            tvTopDescription.visibility = View.GONE
            return
        } else tvTopDescription.visibility = View.VISIBLE

        tvTopDescription.text = topDescription
    }

    /**
     * Each call builds fresh IxsarenCheckbox views. The caller's own listener from the data runs
     * before validate, so group validation follows every toggle.
     */
    private fun updateCheckboxDataList(checkboxDataList: List<CheckboxData>) {
        llList.removeAllViews()
        checkboxList.clear()
        checkboxDataList.forEach { data ->
            val checkbox = IxsarenCheckbox(context)
            checkbox.accessor.label = data.label
            checkbox.accessor.description = data.description
            checkbox.accessor.checked = data.checked
            checkbox.accessor.status =
                    if (disabled) IxsarenCheckbox.Status.Disabled else data.status
            checkbox.accessor.onCheckedChange = IxsarenCheckbox.OnCheckChangedListener { cb, isChecked ->
                data.onCheckedChange?.onCheckedChanged(cb, isChecked)
                validate()
            }
            checkbox.accessor.child = data.child
            llList.addView(checkbox)
            checkboxList.add(checkbox)
        }
    }

    /**
     * The required rule wins over the limits. With nothing checked, the group goes into error even
     * when errorText is empty; only the message row is hidden then. Limit errors ignore errorText
     * and use text built from the limits instead. Example: 5 options, min 2, max 4, one box
     * checked shows the "between" message.
     */
    private fun validate() {
        if (required && !hasAtLeastOneSelected()) {
            setCheckboxGroupErrorState(true)
            if (errorText.length > 0) {
                updateErrorText(errorText)
                llError.visibility = View.VISIBLE
            } else llError.visibility = View.GONE
            return
        }

        if(isLimitedCheckbox() && !satisfiesSelectionLimits()){
            llError.visibility = View.VISIBLE
            setCheckboxGroupErrorState(true)
            updateErrorText(computeLimitedOptionsErrorText())
            return
        }

        setCheckboxGroupErrorState(false)
        llError.visibility = View.GONE
    }

    private fun hasAtLeastOneSelected(): Boolean {
        // forEach is inline, so the return inside it exits hasAtLeastOneSelected on the first
        // checked row.
        checkboxList.forEach { checkbox ->
            if (checkbox.accessor.checked) return true
        }
        return false
    }

    /**
     * The count is the size of the Accessor's checked label list. Zero checked passes, so an empty
     * selection is only caught by the required rule. Example: min 2, max 3 gives 0 → true, 1 →
     * false, 2 → true, 4 → false.
     */
    private fun satisfiesSelectionLimits(): Boolean{
        val numberOfCheckedOptions = accessor.checked.size
        if(numberOfCheckedOptions <= 0)
            return true
        return  numberOfCheckedOptions >= minOptions &&
                numberOfCheckedOptions <= maxOptions
    }

    /**
     * Clearing the error restores each row's mostRecentNotErrorStatus rather than Normal, so a
     * row's own earlier status comes back.
     */
    private fun setCheckboxGroupErrorState(isError: Boolean) {
        for (checkbox in checkboxList) {
            checkbox.accessor.status =
                    if (isError) IxsarenCheckbox.Status.Error else checkbox.accessor.mostRecentNotErrorStatus
        }
    }

    private fun updateDisabled(disabled: Boolean) {
        // The index pairs each row with its CheckboxData. getOrNull falls back to Normal when the
        // data list is shorter than the rows.
        for ((index, checkbox) in checkboxList.withIndex()) {
            if (disabled) checkbox.accessor.status = IxsarenCheckbox.Status.Disabled else {
                // Only boxes that are currently Disabled go back to their own data status; boxes
                // in other states keep them.
                if (checkbox.accessor.status == IxsarenCheckbox.Status.Disabled) {
                    checkbox.accessor.status =
                        checkboxDataList.getOrNull(index)?.status ?: IxsarenCheckbox.Status.Normal
                }
            }
        }
    }

    /**
     * This repeats the content-description rule of updateLabelText so that a change to required
     * alone still updates what accessibility services read.
     */
    private fun updateRequired(required: Boolean) {
            if (required) {
                tvRequired.visibility = View.VISIBLE
                tvLabel.setContentDescription(context.getResources().getString(
                        R.string.contentDescription_genericLabelRequired, tvLabel.getText()))
            } else {
                tvRequired.visibility = View.GONE
                tvLabel.setContentDescription(tvLabel.getText())
            }
    }

    private fun updateErrorText(errorText: String){
        tvError.text = errorText
    }

    // ---  For Limited Options ---
    private fun getTotalNumberOfOptions() : Int{
        return checkboxList.size
    }

    /**
     * The checks run in this order. Example with 5 options: min 3 max 3 → "exactly 3"; min 2 max 5
     * → "at least 2"; min 0 max 2 → "up to 2"; min 1 max 4 → "between". In each plural call, the
     * first number picks the plural form and the second fills the format.
     */
    private fun computeLimitedOptionsSelectOptionsText(minOptions: Int, maxOptions: Int) : String{
        val maxAvailable = getTotalNumberOfOptions()
        if(minOptions == maxOptions)
            return context.getResources().getQuantityString(R.plurals.limitCheckbox_numberOfSelections_exactly, minOptions, minOptions)
        else if(maxOptions == maxAvailable)
            return context.getResources().getQuantityString(R.plurals.limitCheckbox_numberOfSelections_atLeast, minOptions, minOptions)
        else if(minOptions == 0)
            return context.getResources().getQuantityString(R.plurals.limitCheckbox_numberOfSelections_upTo, maxOptions, maxOptions)
        else
            return context.getString(R.string.limitCheckbox_numberOfSelections_between, minOptions, maxOptions)
    }

    /**
     * The branches match those of the label text, but the minimum and maximum plurals give the
     * wording used in error messages.
     */
    private fun computeLimitedOptionsErrorText() : String{
        val maxAvailable = getTotalNumberOfOptions()
        if(minOptions == maxOptions)
            return context.getResources().getQuantityString(R.plurals.limitCheckbox_numberOfSelections_exactly, minOptions, minOptions)
        else if(maxOptions == maxAvailable)
            return context.getResources().getQuantityString(R.plurals.limitCheckbox_numberOfSelections_minimum, minOptions, minOptions)
        else if(minOptions == 0)
            return context.getResources().getQuantityString(R.plurals.limitCheckbox_numberOfSelections_maximum, maxOptions, maxOptions)
        else
            return context.getString(R.string.limitCheckbox_numberOfSelections_between, minOptions, maxOptions)
    }

    /**
     * The defaults read the stored fields, while updateLabelText passes the new values. Example
     * with 4 options: min 0 max 4 → false, min -1 max 2 → false, min 1 max 4 → true.
     */
    private fun isLimitedCheckbox(minOptions: Int = this.minOptions, maxOptions: Int = this.maxOptions) : Boolean{
        if ((minOptions == 0 && maxOptions == getTotalNumberOfOptions()))
            return false
        if(minOptions == -1 || maxOptions == -1)
            return false
        return true
    }

    // ----- Accessor -------

    override val accessor = Accessor()

    // ----- Inner Classes -----

    inner class Accessor : IxsarenComponent.Accessor {
        var checkboxDataList: List<CheckboxData>
            get() = this@IxsarenCheckboxGroup.checkboxDataList
            set(value) = render(checkboxDataList = value, fullRender = false)

        var label: String
            get() = this@IxsarenCheckboxGroup.label
            set(value) = render(label = value, fullRender = false)

        var topDescription: CharSequence
            get() = this@IxsarenCheckboxGroup.topDescription
            set(value) = render(topDescription = value, fullRender = false)

        var description: CharSequence
            get() = this@IxsarenCheckboxGroup.description
            set(value) = render(description = value, fullRender = false)

        var disabled: Boolean
            get() = this@IxsarenCheckboxGroup.disabled
            set(value) = render(disabled = value, fullRender = false)

        var required: Boolean
            get() = this@IxsarenCheckboxGroup.required
            set(value) = render(required = value, fullRender = false)

        var errorText: String
            get() = this@IxsarenCheckboxGroup.errorText
            set(value) = render(errorText = value, fullRender = false)

        var minOptions: Int
            get() = this@IxsarenCheckboxGroup.minOptions
            set(value) = render(minOptions = value, fullRender = false)

        var maxOptions: Int
            get() = this@IxsarenCheckboxGroup.maxOptions
            set(value) = render(maxOptions = value, fullRender = false)

        // This lets callers run the same check that toggles trigger, for example before any box
        // has been touched.
        fun validate() = this@IxsarenCheckboxGroup.validate()

        // The list is rebuilt on every read, holding the labels of checked rows in row order. Rows
        // sharing a label each add an entry.
        val checked : List<String>
            get(){
                val checkedList = ArrayList<String>()
                for (checkbox in checkboxList){
                    if(checkbox.accessor.checked)
                        checkedList.add(checkbox.accessor.label)
                }
                return checkedList
            }
        // Kotlin already compiles the property setters to setCheckboxDataList, setRequired and
        // setErrorText. The JvmName renames avoid a clash of JVM signatures with those setters.
        @JvmName("setCheckboxDataListFn") fun setCheckboxDataList(value: List<CheckboxData>) { checkboxDataList = value }
        @JvmName("setRequiredFn") fun setRequired(value: Boolean) { required = value }
        @JvmName("setErrorTextFn") fun setErrorText(value: String) { errorText = value }
    }
}
