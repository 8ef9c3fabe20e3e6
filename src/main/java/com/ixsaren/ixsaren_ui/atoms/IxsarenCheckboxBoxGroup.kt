/*
 * A form field that shows a label, an optional required marker, a vertical list of checkbox boxes
 * built from data, a description and an error row. Callers change state only through the Accessor.
 * Each setter calls render with one changed value, and render compares it to the stored field,
 * updates only the views that differ, then stores all values. The init block reads XML attributes,
 * inflates the layout and does one full render. Toggling any box calls that item's listener and
 * then validate, which sets box statuses and the error row.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R

class IxsarenCheckboxBoxGroup @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
    : RelativeLayout(context, attributeSet, defStyle, defStyleRes),
    IxsarenComponent {

    /**
     * Public handle for reading and setting state; each setter goes through render so the views
     * and the stored fields stay in step.
     */
    override val accessor = Accessor()

    private val llLabel: LinearLayout
    private val tvLabel: TextView
    private val tvRequired: TextView
    private val llList: LinearLayout
    private val tvDescription: TextView
    private val llError: LinearLayout
    private val tvError: TextView

    /**
     * Holds the boxes in the same order as checkboxBoxDataList, so an index in one matches the
     * other; it is rebuilt whenever the data list changes.
     */
    private var checkboxBoxList = arrayListOf<IxsarenCheckboxBox>()
    private var checkboxBoxDataList: List<CheckboxBoxData> = listOf()
    private var label: CharSequence = ""
    private var description: CharSequence = ""
    private var disabled = false
    private var required = false
    private var errorText: String = ""

    inner class Accessor: IxsarenComponent.Accessor{
        var checkboxBoxDataList: List<CheckboxBoxData>
            get() = this@IxsarenCheckboxBoxGroup.checkboxBoxDataList
            set(value){
                render(checkboxBoxDataList = value)
            }

        var label: CharSequence
            get() = this@IxsarenCheckboxBoxGroup.label
            set(value) {
                render(label = value)
            }

        var description: CharSequence
            get() = this@IxsarenCheckboxBoxGroup.description
            set(value) {
                render(description = value)
            }

        var disabled: Boolean
            get() = this@IxsarenCheckboxBoxGroup.disabled
            set(value) {
                render(disabled = value)
            }

        var required: Boolean
            get() = this@IxsarenCheckboxBoxGroup.required
            set(value) {
                render(required = value)
            }

        var errorText: String
            get() = this@IxsarenCheckboxBoxGroup.errorText
            set(value) {
                render(errorText = value)
            }

        fun validate() {
            this@IxsarenCheckboxBoxGroup.validate()
        }

        /**
         * Collects the labels of checked boxes in list order, e.g. boxes A (checked), B and C
         * (checked) give [A, C]; the result is empty when none are checked or there are no boxes.
         */
        fun getChecked(): List<CharSequence> {
            val checkedList:MutableList<CharSequence> = mutableListOf()
            for (checkboxBox in checkboxBoxList) {
                if (checkboxBox.accessor.checked) {
                    checkedList.add(checkboxBox.accessor.label)
                }
            }
            return checkedList
        }
    }

    init {
        // Attributes are only stored in fields here; they reach the views in the full render
        // below, which must run after the views are looked up.
        initAttrs(attributeSet)
        View.inflate(
                context, R.layout.ixsaren_checkbox_group, this)

        llLabel = findViewById(R.id.ll_label)
        tvLabel = findViewById(R.id.tv_label)
        tvRequired = findViewById(R.id.tv_required)
        llList = findViewById(R.id.ll_checkbox_list)
        tvDescription = findViewById(R.id.tv_description)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)

        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        val theContext = context ?: return
        val a = theContext.obtainStyledAttributes(
                attrs, R.styleable.IxsarenCheckboxBoxGroup, 0, 0)

        label = a.getString(R.styleable.IxsarenCheckboxBoxGroup_ixsaren_checkbox_box_group_label) ?: ""

        description = a.getString(R.styleable.IxsarenCheckboxBoxGroup_ixsaren_checkbox_box_group_description) ?: ""

        disabled = a.getBoolean(R.styleable.IxsarenCheckboxBoxGroup_ixsaren_checkbox_box_group_disabled, false)
        required = a.getBoolean(R.styleable.IxsarenCheckboxBoxGroup_ixsaren_checkbox_box_group_required, false)

        errorText = a.getString(R.styleable.IxsarenCheckboxBoxGroup_ixsaren_checkbox_box_group_errorText) ?: ""

        a.recycle()
    }

    /**
     * Each argument defaults to the stored value, so a caller passes only what changed. The stored
     * fields still hold the old values while the update helpers run, so the comparisons catch a
     * real change, and helpers that read fields such as disabled or required see the current value
     * of those fields.
     */
    private fun render(checkboxBoxDataList: List<CheckboxBoxData> = this.checkboxBoxDataList,
                       label: CharSequence = this.label,
                       description: CharSequence = this.description,
                       disabled: Boolean = this.disabled,
                       required: Boolean = this.required,
                       errorText: String = this.errorText,
                       fullRender: Boolean = false) {
        if (fullRender || checkboxBoxDataList != this.checkboxBoxDataList){
            updateCheckboxBoxDataList(checkboxBoxDataList)
        }
        // On a full render the label is set before required is applied, so updateRequired sees the
        // new label text when it writes the content description.
        if (fullRender || label != this.label) {
            updateLabelText(label)
        }

        if (fullRender || description != this.description){
            updateDescription(description)
        }

        if (fullRender || disabled != this.disabled){
            updateDisabled(disabled)
        }

        if (fullRender || required != this.required){
            updateRequired(required)
        }

        if (fullRender || errorText != this.errorText){
            updateErrorText(errorText)
        }

        // Saved last so the comparisons above could see the previous values.
        updateInternalState(checkboxBoxDataList, label, description, disabled, required, errorText)
    }

    private fun updateInternalState(checkboxBoxDataList: List<CheckboxBoxData>,
                                    label: CharSequence,
                                    description: CharSequence,
                                    disabled: Boolean,
                                    required: Boolean,
                                    errorText: String) {
        this.checkboxBoxDataList = checkboxBoxDataList
        this.label = label
        this.description = description
        this.disabled = disabled
        this.required = required
        this.errorText = errorText
    }

    private fun updateLabelText(label: CharSequence) {
        // An empty label hides the label row and leaves the old text in the TextView.
        if (label.isEmpty()) {
            llLabel.visibility = View.GONE
            return
        }
        llLabel.visibility = View.VISIBLE
        tvLabel.text = label

        // Uses the stored required flag; when required changes later, updateRequired rewrites this
        // content description.
        tvLabel.contentDescription =
                if (required)
                    context.resources.getString(R.string.contentDescription_genericLabelRequired, tvLabel.text)
                else
                    tvLabel.text
    }

    private fun updateDescription(description: CharSequence) {
        if (description.isEmpty()) {
            tvDescription.visibility = View.GONE
            return
        }
        tvDescription.visibility = View.VISIBLE
        tvDescription.text = description
    }

    private fun updateCheckboxBoxDataList(checkboxBoxDataList: List<CheckboxBoxData>) {
        // Every change to the list discards and recreates all boxes, so a check made since the
        // data was set goes back to the data's checked value.
        llList.removeAllViews()
        checkboxBoxList.clear()

        for (checkboxBoxData in checkboxBoxDataList) {
            val checkboxBox = IxsarenCheckboxBox(context)
            checkboxBox.accessor.label = checkboxBoxData.label
            checkboxBox.accessor.description = checkboxBoxData.description
            checkboxBox.accessor.checked = checkboxBoxData.checked
            // A disabled group overrides each item's own status; updateDisabled restores it later
            // from the data at the same index.
            checkboxBox.accessor.status =
                if (disabled)
                    IxsarenCheckboxBox.Status.Disabled
                else
                    checkboxBoxData.status
            // The item's own listener runs first, then validate, so statuses are refreshed on
            // every toggle whether or not the group is required.
            checkboxBox.accessor.onCheckedChange = IxsarenCheckboxBox.OnCheckChangedListener { checkboxBox, isChecked ->
                checkboxBoxData.onCheckedChange?.onCheckedChanged(checkboxBox, isChecked)
                validate()
            }
            checkboxBox.accessor.subHeader = checkboxBoxData.subHeader
            checkboxBox.accessor.subDesc = checkboxBoxData.subDesc
            checkboxBox.accessor.sub2Header = checkboxBoxData.sub2Header
            checkboxBox.accessor.sub2Desc = checkboxBoxData.sub2Desc

            llList.addView(checkboxBox)
            checkboxBoxList.add(checkboxBox)
        }
    }

    private fun validate() {
        // When required, one checked box is enough: every box returns to its last non-error status
        // and the error row hides. With none checked, all boxes get Error status, and the error
        // row shows only if error text is set.
        if (required) {
            for (checkboxBox in checkboxBoxList) {
                if (checkboxBox.accessor.checked) {
                    for (validatedCheckboxBox in checkboxBoxList) {
                        validatedCheckboxBox.accessor.status = validatedCheckboxBox.accessor.mostRecentNotErrorStatus
                    }
                    llError.visibility = GONE
                    return
                }
            }
            for (checkboxBox in checkboxBoxList) {
                checkboxBox.accessor.status = IxsarenCheckboxBox.Status.Error
            }
            if (tvError.text.isNotEmpty()) {
                llError.visibility = VISIBLE
            }
        } else {
            // A group that is not required never shows errors, so any Error status left from an
            // earlier required state is cleared.
            for (checkboxBox in checkboxBoxList) {
                checkboxBox.accessor.status = checkboxBox.accessor.mostRecentNotErrorStatus
            }
            llError.visibility = GONE
        }
    }

    private fun updateDisabled(disabled: Boolean) {
        for ((index, checkboxBox) in checkboxBoxList.withIndex()) {
            if (disabled) {
                checkboxBox.accessor.status = IxsarenCheckboxBox.Status.Disabled
            } else {
                // Boxes that were disabled go back to their own data status; other statuses are kept.
                if (checkboxBox.accessor.status == IxsarenCheckboxBox.Status.Disabled) {
                    // Reads the stored data list, whose items line up with the boxes by index.
                    checkboxBox.accessor.status =
                        checkboxBoxDataList.getOrNull(index)?.status ?: IxsarenCheckboxBox.Status.Normal
                }
            }
        }
    }

    private fun updateRequired(required:Boolean) {
        // This also replaces the label's content description, which updateLabelText wrote using
        // the required value at that time.
        if (required) {
            tvRequired.visibility = View.VISIBLE
            tvLabel.contentDescription = context.resources.getString(R.string.contentDescription_genericLabelRequired, tvLabel.text)
        }  else {
            tvRequired.visibility = View.GONE
            tvLabel.contentDescription = tvLabel.text
        }
    }

    private fun updateErrorText(errorText: String) {
        // Only the text changes here; the error row's visibility is left to validate, so setting
        // text alone does not show the row.
        tvError.text = errorText
    }
}
