/*
 * Hosts a vertical list of IxsarenRadioBox views under a label, with a description and an error
 * row, and keeps at most one box checked. Construction reads the XML attributes, inflates the
 * layout, binds its child views and does a full render. Later changes go through the Accessor
 * setters, which call render with a single changed argument. Boxes come either from a RadioBoxData
 * list, which rebuilds the list wholesale, or from addView. Both paths wrap each box's check
 * listener so that it unchecks the other boxes and revalidates, and the remove overrides keep
 * radioBoxList in step with llList.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadioBox.Status
import com.ixsaren.ixsaren_ui.utils.TextUtil

class IxsarenRadioBoxGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent  {

    override val accessor: Accessor = Accessor()

    /**
     * Drives selection, validation and getChecked; when built from data its order matches the
     * child order of llList, so indexOf gives the index that uncheckAllOtherRadios skips.
     */
    private val radioBoxList = ArrayList<IxsarenRadioBox>()
    private var radioBoxDataList: List<RadioBoxData> = emptyList()
    private var label: String = ""
    private var description: CharSequence = ""
    private var disabled: Boolean = false
    private var required: Boolean = false
    private var errorText: String = ""

    // Layouts
    private lateinit var tvLabel : TextView
    private lateinit var llList : LinearLayout
    private lateinit var tvDescription : TextView
    private lateinit var llError : LinearLayout
    private lateinit var tvError : TextView

    init {
        // Must run before render, because render takes its default arguments from the fields this
        // fills.
        initAttrs(attrs)
        // inflate attaches the layout through addView; llList is not yet initialized, so the
        // override hands it to RelativeLayout itself.
        inflate(context, R.layout.ixsaren_radio_box_group, this)
        // From here on addView routes new children into llList instead of this layout.
        bindChildViews()
        // fullRender forces every update, since the arguments equal the fields just read from
        // attributes.
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            context?.let {
                // Passes 0 for the default style attribute and resource, so the constructor's
                // defStyleAttr and defStyleRes do not affect these values.
                val styledAttributes: TypedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.IxsarenRadioBoxGroup, 0, 0
                )
                label = styledAttributes.getString(
                    R.styleable.IxsarenRadioBoxGroup_ixsaren_radio_box_group_label
                ) ?: ""
                description = styledAttributes.getString(
                    R.styleable.IxsarenRadioBoxGroup_ixsaren_radio_box_group_description
                ) ?: ""
                disabled = styledAttributes.getBoolean(
                    R.styleable.IxsarenRadioBoxGroup_ixsaren_radio_box_group_disabled, false
                )
                required = styledAttributes.getBoolean(
                    R.styleable.IxsarenRadioBoxGroup_ixsaren_radio_box_group_required, false
                )
                errorText = styledAttributes.getString(
                    R.styleable.IxsarenRadioBoxGroup_ixsaren_radio_box_group_errorText
                ) ?: ""

                styledAttributes.recycle()
            }
        }
    }

    private fun bindChildViews() {
        tvLabel = findViewById(R.id.tv_label)
        llList = findViewById(R.id.ll_checkbox_list)
        tvDescription = findViewById(R.id.tv_description)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)
    }

    private fun render(
        radioBoxDataList: List<RadioBoxData> = this.radioBoxDataList,
        label: String = this.label,
        description: CharSequence = this.description,
        disabled: Boolean = this.disabled,
        required: Boolean = this.required,
        errorText: String = this.errorText,
        fullRender: Boolean = false
    ) {
        // Each part is redrawn only when its argument differs from the stored field, so setting
        // label to its current value touches no views.
        if (fullRender || radioBoxDataList != this.radioBoxDataList) {
            updateRadioBoxDataList(radioBoxDataList)
        }
        // Label text depends on both label and required, so a change to either one redraws it.
        if (fullRender || label != this.label || required != this.required) {
            updateLabelText(label, required)
        }
        if (fullRender || description != this.description) {
            updateDescription(description)
        }
        if (fullRender || disabled != this.disabled) {
            updateDisabled(disabled)
        }
        if (fullRender || errorText != this.errorText) {
            updateErrorText(errorText)
        }

        // The fields are stored only after the updates, so helpers running above, such as
        // updateRadioBoxDataList reading disabled, still see the previous values.
        updateInternalState(
            radioBoxDataList,
            label,
            description,
            disabled,
            required,
            errorText
        )
    }

    private fun updateInternalState(
        radioBoxDataList: List<RadioBoxData>,
        label: String,
        description: CharSequence,
        disabled: Boolean,
        required: Boolean,
        errorText: String
    ) {
        // Parameters
        this.radioBoxDataList = radioBoxDataList
        this.label = label
        this.description = description
        this.disabled = disabled
        this.required = required
        this.errorText = errorText
    }

    private fun updateLabelText(label: String, required: Boolean) {
        if (label.isEmpty()) {
            tvLabel.visibility = View.GONE
        } else {
            tvLabel.visibility = View.VISIBLE
            // A required label is formatted through a suffix string resource, and its content
            // description uses a separate string resource.
            tvLabel.text = if (required) TextUtil.getText(context, R.string.required_suffix, label) else label
            tvLabel.contentDescription = if (required){
                context.resources.getString(R.string.contentDescription_genericLabelRequired, label)
            } else {
                label
            }
        }
    }

    private fun updateDescription(description: CharSequence) {
        if (description.isEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
        }
    }

    private fun updateRadioBoxDataList(radioBoxDataList: List<RadioBoxData>) {
        // Clearing both collections also drops any boxes that were added through addView.
        llList.removeAllViews()
        radioBoxList.clear()

        // Should not show error if no error is detected, or when error text has not been manually set
        llError.visibility = GONE

        for (data in radioBoxDataList) {
            val radioBox = IxsarenRadioBox(context)
            radioBox.accessor.apply {
                this.label = data.label
                this.description = data.description
                this.checked = data.checked
                // A disabled group overrides each item's own status with Disabled.
                this.status = if (disabled) {
                    Status.Disabled
                } else {
                    data.status
                }
                // Make sure only one radio button can be checked at a time
                // and show error text if one might need to be checked
                if (data.status == Status.Error) {
                    // The error row is shown if any item starts with Error status, even when the
                    // group is disabled.
                    llError.visibility = VISIBLE
                }
                // The listener reads this box's accessor checked state rather than isChecked, then
                // unchecks every other box found by its index in radioBoxList.
                this.onCheckedChange = IxsarenRadioBox.OnCheckChangedListener { view, isChecked ->
                    // Run the developer-set callback if it exists
                    data.onCheckedChange?.onCheckedChanged(view, isChecked)
                    if (this.checked) {
                        uncheckAllOtherRadios(radioBoxList.indexOf(radioBox))
                    }
                    validate()
                }
                this.subHeader = data.subHeader
                this.subDesc = data.subDesc
                this.sub2Header = data.sub2Header
                this.sub2Desc = data.sub2Desc
                this.child = data.child
            }
            llList.addView(radioBox)
            radioBoxList.add(radioBox)
        }
    }

    /**
     * Make sure only one radio button can be checked at a time
     */
    private fun uncheckAllOtherRadios(currentIdx: Int) {
        radioBoxList.indices.forEach { i ->
            if (i != currentIdx) {
                radioBoxList[i].accessor.checked = false
            }
        }
    }

    /**
     * Make sure `llError` visibility is set appropriately
     */
    private fun validate(): Boolean {
        // When the group is not required, every box returns to its mostRecentNotErrorStatus, the
        // error row hides and the result is true.
        if (!required) {
            radioBoxList.forEach {
                it.accessor.status = it.accessor.mostRecentNotErrorStatus
            }
            llError.visibility = GONE // Do not show error text if field is not required
            return true
        }

        // Required with nothing checked: every box that is not Disabled turns Error and the result
        // is false, but the error row appears only if the error text is non-empty.
        if (radioBoxList.none { it.accessor.checked }) {
            radioBoxList.forEach {
                if (it.accessor.status != Status.Disabled) {
                    it.accessor.status = Status.Error
                }
            }
            if (tvError.text.isNotEmpty()) {
                llError.visibility = VISIBLE
            }
            return false
        } else {
            // With at least one box checked, statuses are restored and the error row is hidden.
            radioBoxList.forEach {
                it.accessor.status = it.accessor.mostRecentNotErrorStatus
            }
            llError.visibility = GONE
            return true
        }
    }

    private fun updateDisabled(disabled: Boolean) {
        radioBoxList.forEach {
            // Re-enabling sets Disabled boxes to Normal instead of their earlier status.
            if (disabled) {
                it.accessor.status = Status.Disabled
            } else {
                // If a radio box is no longer disabled, change it back to normal
                if (it.accessor.status == Status.Disabled) {
                    it.accessor.status = Status.Normal
                }
            }
        }
    }

    private fun updateErrorText(errorText: String) {
        // Only sets the text; whether llError is visible is decided by validate and
        // updateRadioBoxDataList.
        tvError.text = errorText
    }

    // Allow users to handle addView issue or not
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The other ViewGroup addView overloads end up in this one, so children added after
        // binding, such as views declared inside this group in XML, go into llList; the inflated
        // root and anything added before binding stay in this layout.
        if (::llList.isInitialized && child?.id != R.id.root) {
            llList.addView(child, index, params)
            if (child is IxsarenRadioBox) {
                radioBoxList.add(child)
                // Any listener already on the box is kept and called first, so a caller's callback
                // still runs.
                val original = child.accessor.onCheckedChange
                child.accessor.onCheckedChange = IxsarenRadioBox.OnCheckChangedListener { v, isChecked ->
                    // Run the developer-set callback if it exists
                    original?.onCheckedChanged(v, isChecked)
                    // Unlike the data path, this uses the isChecked argument and locates the box
                    // through the listener's view.
                    if (isChecked) {
                        uncheckAllOtherRadios(radioBoxList.indexOf(v))
                    }
                    validate()
                }
            }
        } else {
            super.addView(child, index, params)
        }
    }

    // Allow users to handle removeView issue or not
    override fun removeView(view: View?) {
        // Only the inflated root is removed from this layout itself; every other view is removed
        // from llList.
        if (view?.id == R.id.root) {
            super.removeView(view)
        } else {
            llList.removeView(view)
            if (view is IxsarenRadioBox) {
                radioBoxList.remove(view)
                // TODO: Does it remove the onCheckedChange callback?
            }
        }
    }

    override fun removeViewAt(index: Int) {
        // The index refers to the children of llList, not to the children of this layout.
        val v = llList.getChildAt(index)
        llList.removeViewAt(index)
        if (v is IxsarenRadioBox) {
            radioBoxList.remove(v)
        }
    }

    override fun removeAllViews() {
        // Empties only the radio list; the inflated layout stays in place and radioBoxDataList
        // keeps its last value.
        llList.removeAllViews()
        radioBoxList.clear()
    }

    inner class Accessor : IxsarenComponent.Accessor {
        /**
         * Returns the live internal list, so later adds and removes show through it.
         */
        val radioBoxList: List<IxsarenRadioBox>
            get() = this@IxsarenRadioBoxGroup.radioBoxList

        @Deprecated("Use IxsarenRadioBoxGroup.addView(view) instead")
        var radioBoxDataList: List<RadioBoxData>
            get() = this@IxsarenRadioBoxGroup.radioBoxDataList
            set(value) {
                // Each setter passes one argument, and render fills the rest from the current
                // fields.
                render(
                    radioBoxDataList = value
                )
            }

        var label: String
            get() = this@IxsarenRadioBoxGroup.label
            set(value) {
                render(
                    label = value
                )
            }

        var description: CharSequence
            get() = this@IxsarenRadioBoxGroup.description
            set(value) {
                render(
                    description = value
                )
            }

        var disabled: Boolean
            get() = this@IxsarenRadioBoxGroup.disabled
            set(value) {
                render(
                    disabled = value
                )
            }

        var required: Boolean
            get() = this@IxsarenRadioBoxGroup.required
            set(value) {
                render(
                    required = value
                )
            }

        var errorText: String
            get() = this@IxsarenRadioBoxGroup.errorText
            set(value) {
                render(
                    errorText = value
                )
            }

        fun validate(): Boolean {
            return this@IxsarenRadioBoxGroup.validate()
        }

        /**
         * Returns the label of the first checked box in list order, or null when no box is
         * checked.
         */
        fun getChecked(): String? {
            for (radioBox in radioBoxList) {
                if (radioBox.accessor.checked) {
                    return radioBox.accessor.label
                }
            }
            return null
        }
        /**
         * The JVM name differs from the property setter, which would otherwise have the same name
         * and signature.
         */
        @JvmName("setRadioBoxDataListFn") fun setRadioBoxDataList(value: List<RadioBoxData>) { radioBoxDataList = value }
    }
}
