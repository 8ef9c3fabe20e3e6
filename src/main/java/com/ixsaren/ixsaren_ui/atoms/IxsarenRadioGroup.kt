/*
 * Implements a radio group that inflates a shared layout and routes added child views into an
 * inner list, keeping a separate list of the IxsarenRadio children so that at most one stays
 * checked. The constructor reads XML attributes, inflates and binds the layout, then does a full
 * render that pushes every field to the views. After that, each Accessor setter calls render with
 * one changed argument; render updates only the views whose value differs from the stored field,
 * then stores all values. Each radio's check listener unchecks the other radios and runs validate,
 * which switches radios to error status when the group is required and nothing is checked.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R
import kotlin.jvm.JvmOverloads

/**
 * When add a IxsarenRadio (or any child view) into this parent ViewGroup, it
 * will automatically manage the radio check state.
 */
class IxsarenRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes),
    IxsarenComponent
{
    override val accessor = Accessor()
    // Indices count only radios, in the order they were added, so they can differ from child
    // positions in llList when non-radio views sit in the list.
    private var radioList = ArrayList<IxsarenRadio>()
    private var radioDataList: List<RadioData> = listOf()
    private var label: String = ""
    private var topDescription: CharSequence = ""
    private var description: CharSequence = ""
    private var disabled: Boolean = false
    private var required: Boolean = false
    private var errorText: String = ""

    private lateinit var llLabel: LinearLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvRequired: TextView
    private lateinit var llList: LinearLayout
    private lateinit var tvTopDescription: TextView
    private lateinit var tvDescription: TextView
    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView

    // Order matters: attributes must be read before the full render uses them, and while
    // inflating, llList is not yet bound, so addView sends the inflated content to this layout
    // itself.
    init {
        initAttrs(attrs)
        View.inflate(context, R.layout.ixsaren_checkbox_group, this)
        bindChildViews()
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // With no attributes, every field keeps its default, so the full render hides the label,
        // the descriptions and the error row.
        if (attrs == null || context == null)  return
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.IxsarenRadioGroup, 0, 0)
        label = array.getString(R.styleable.IxsarenRadioGroup_ixsaren_radio_group_label) ?: ""
        topDescription = array.getString(R.styleable.IxsarenRadioGroup_ixsaren_radio_group_top_description) ?: ""
        description = array.getString(R.styleable.IxsarenRadioGroup_ixsaren_radio_group_description) ?: ""
        disabled = array.getBoolean(R.styleable.IxsarenRadioGroup_ixsaren_radio_group_disabled, false)
        required = array.getBoolean(R.styleable.IxsarenRadioGroup_ixsaren_radio_group_required, false)
        errorText = array.getString(R.styleable.IxsarenRadioGroup_ixsaren_radio_group_errorText) ?: ""
        array.recycle()
    }

    private fun bindChildViews() {
        llLabel = findViewById(R.id.ll_label)
        tvLabel = findViewById(R.id.tv_label)
        tvRequired = findViewById(R.id.tv_required)
        llList = findViewById(R.id.ll_checkbox_list)
        tvTopDescription = findViewById(R.id.tv_top_description)
        tvDescription = findViewById(R.id.tv_description)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)
    }

    // Each parameter defaults to the stored field, so a call such as render(label = "Name") while
    // label is "" runs only updateLabelText, then stores "Name" along with the unchanged values.
    private fun render(
        radioDataList: List<RadioData> = this.radioDataList,
        label: String = this.label,
        topDescription: CharSequence = this.topDescription,
        description: CharSequence = this.description,
        disabled: Boolean = this.disabled,
        required: Boolean = this.required,
        errorText: String = this.errorText,
        fullRender: Boolean = false,
    ) {
        // Update helpers read the stored fields, which still hold the old values here. If both
        // disabled and the list change, updateRadioDataList applies the old disabled flag, and
        // updateDisabled then corrects every radio.
        if (fullRender || radioDataList != this.radioDataList)
            updateRadioDataList(radioDataList)
        if (fullRender || label != this.label)
            updateLabelText(label)
        if (fullRender || topDescription != this.topDescription)
            updateTopDescription(topDescription)
        if (fullRender || description != this.description)
            updateDescription(description)
        if (fullRender || disabled != this.disabled)
            updateDisabled(disabled)
        if (fullRender || required != this.required)
            updateRequired(required)
        if (fullRender || errorText != this.errorText)
            updateErrorText(errorText)
        // Stored last, so the comparisons above see the previous values.
        updateInternalState(radioDataList, label, topDescription, description, disabled, required, errorText)
    }

    private fun updateInternalState(
        radioDataList: List<RadioData>,
        label: String,
        topDescription: CharSequence,
        description: CharSequence,
        disabled: Boolean,
        required: Boolean,
        errorText: String,
    ) {
        this.radioDataList = radioDataList
        this.label = label
        this.topDescription = topDescription
        this.description = description
        this.disabled = disabled
        this.required = required
        this.errorText = errorText
    }

    private fun updateLabelText(label: String) {
        if (label.isEmpty()) {
            llLabel.visibility = View.GONE
        } else {
            llLabel.visibility = View.VISIBLE
            tvLabel.text = label
            // Reads the stored required flag. When required changes in the same render,
            // updateRequired runs afterwards and overwrites this description.
            tvLabel.contentDescription = if (required) {
                context.resources.getString(R.string.contentDescription_genericLabelRequired, tvLabel.text)
            } else tvLabel.text
        }
    }

    private fun updateTopDescription(topDescription: CharSequence) {
        if (topDescription.isEmpty()) {
            tvTopDescription.visibility = View.GONE
        } else {
            tvTopDescription.visibility = View.VISIBLE
            tvTopDescription.text = topDescription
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

    /**
     * Rebuilds the radio views from the given data. Checking one radio
     * unchecks all the others.
     */
    private fun updateRadioDataList(radioDataList: List<RadioData>) {
        // Clears the whole inner list, so radios and other views added through addView are dropped
        // as well.
        llList.removeAllViews()
        radioList.clear()
        for (data in radioDataList) {
            val radio = IxsarenRadio(context)
            radio.accessor.label = data.label
            radio.accessor.description = data.description
            radio.accessor.checked = data.checked
            // A disabled group overrides each item's own status.
            radio.accessor.status = if (disabled) IxsarenRadio.Status.Disabled else data.status
            radio.accessor.onCheckedChange = IxsarenRadio.OnCheckChangedListener { v, isChecked ->
                data.onCheckedChange?.onCheckedChanged(v, isChecked)
                // The position in radioDataList matches the radio's position in radioList, because
                // both lists are rebuilt in the same loop starting empty.
                if (radio.accessor.checked) uncheckAllOtherRadios(radioDataList.indexOf(data))
                validate()
            }
            radio.accessor.child = data.child
            llList.addView(radio)
            radioList.add(radio)
        }
    }

    private fun uncheckAllOtherRadios(currentIdx: Int) {
        for (i in radioList.indices) {
            if (i != currentIdx) radioList[i].accessor.checked = false
        }
    }

    // Runs after every check change and from Accessor.validate. A group that is not required never
    // shows the error state.
    private fun validate() {
        if (!required) {
            // set to most recent status and exit
            for (radio in radioList) {
                // Restores whatever status each radio held before any error was applied.
                radio.accessor.status = radio.accessor.mostRecentNotErrorStatus
            }
            llError.visibility = View.GONE
            return
        }
        // check if there's any radio being checked or not
        val hasAddedRadio = radioList.any { it.accessor.checked }
        // set all radios to error status if there's none been checked
        if (!hasAddedRadio) {
            for (radio in radioList) {
                radio.accessor.status = IxsarenRadio.Status.Error
            }
            // show error text
            if (tvError.text.isNotEmpty()) llError.visibility = View.VISIBLE
        } else {
            // recover to non-error theme
            for (radio in radioList) {
                radio.accessor.status = radio.accessor.mostRecentNotErrorStatus
            }
            llError.visibility = View.GONE
        }
    }

    private fun updateDisabled(disabled: Boolean) {
        for (radio in radioList) {
            if (disabled) {
                radio.accessor.status = IxsarenRadio.Status.Disabled
            } else if (radio.accessor.status == IxsarenRadio.Status.Disabled) {
                radio.accessor.status = IxsarenRadio.Status.Normal
            }
        }
    }

    private fun updateRequired(required: Boolean) {
        if (required) {
            tvRequired.visibility = View.VISIBLE
            // Built from the label text already shown, so it follows the most recent
            // updateLabelText.
            tvLabel.contentDescription = context.resources.getString(R.string.contentDescription_genericLabelRequired, tvLabel.text)
        } else {
            tvRequired.visibility = View.GONE
            tvLabel.contentDescription = tvLabel.text
        }
    }

    private fun updateErrorText(errorText: String) {
        tvError.text = errorText
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Views added while inflating the own layout go to this layout itself
        if (::llList.isInitialized && child?.id != R.id.root) {
            llList.addView(child, index, params)
            if (child is IxsarenRadio) {
                radioList.add(child)
                val listener = child.accessor.onCheckedChange
                // Wraps any listener already set, so the caller's listener runs before the group
                // unchecks the other radios and validates.
                child.accessor.onCheckedChange = IxsarenRadio.OnCheckChangedListener { view, isChecked ->
                    listener?.onCheckedChanged(view, isChecked)
                    if (isChecked) uncheckAllOtherRadios(radioList.indexOf(view))
                    validate()
                }
            }
            return
        }
        super.addView(child, index, params)
    }

    // Only the inflated root is removed from this layout. Any other view is removed from llList
    // and dropped from the radio list.
    override fun removeView(view: View?) {
        if (view?.id == R.id.root) {
            super.removeView(view)
        } else {
            llList.removeView(view)
            if (view is IxsarenRadio) {
                radioList.remove(view)
            }
        }
    }

    override fun removeViewAt(index: Int) {
        // The index is a position in llList, not among this layout's own children.
        val view = llList.getChildAt(index)
        llList.removeViewAt(index)
        if (view is IxsarenRadio) radioList.remove(view)
    }

    // Leaves the inflated layout in place and empties only the inner list and the radio tracking.
    override fun removeAllViews() {
        llList.removeAllViews()
        radioList.clear()
    }

    // Each setter goes through render, so assigning a value equal to the current one changes no
    // view.
    inner class Accessor: IxsarenComponent.Accessor {
        /**
         * Returns the group's own list object, so it reflects radios added or removed later.
         */
        val radioList: List<IxsarenRadio>
            get() = this@IxsarenRadioGroup.radioList

        /**
         * Setting it rebuilds every radio from the data, which discards radios added with addView.
         */
        @Deprecated("Use IxsarenRadioGroup.addView(view) instead")
        var radioDataList: List<RadioData>
            get() = this@IxsarenRadioGroup.radioDataList
            set(value) { render(radioDataList = value) }

        var label: String
            get() = this@IxsarenRadioGroup.label
            set(value) { render(label = value) }

        var topDescription: CharSequence
            get() = this@IxsarenRadioGroup.topDescription
            set(value) { render(topDescription = value) }

        var description: CharSequence
            get() = this@IxsarenRadioGroup.description
            set(value) { render(description = value) }

        var disabled: Boolean
            get() = this@IxsarenRadioGroup.disabled
            set(value) { render(disabled = value) }

        var required: Boolean
            get() = this@IxsarenRadioGroup.required
            set(value) { render(required = value) }

        var errorText: String
            get() = this@IxsarenRadioGroup.errorText
            set(value) { render(errorText = value) }

        fun validate() {
            this@IxsarenRadioGroup.validate()
        }

        /**
         * Returns the label of the first checked radio in radioList order, or null when none is
         * checked.
         */
        fun getChecked(): String? {
            for (radio in radioList) {
                if (radio.accessor.checked) return radio.accessor.label
            }
            return null
        }
        /**
         * The JVM name avoids a clash with the setRadioDataList setter generated for the property
         * above, which has the same signature.
         */
        @JvmName("setRadioDataListFn") fun setRadioDataList(value: List<RadioData>) { radioDataList = value }
    }
}
