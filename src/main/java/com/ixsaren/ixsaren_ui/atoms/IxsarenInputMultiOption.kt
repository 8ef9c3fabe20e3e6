/*
 * A form field that collects a variable-length list of text answers, each shown as an
 * IxsarenInputText row under a label, an optional description and a required marker, with a button
 * that appends rows until a maximum is reached. Settings come from XML attributes once in init and
 * later through Accessor, whose setters each call render with the single changed value. render
 * compares each argument against the stored field, pushes only the differences to the child views,
 * then commits all fields through updateInternalState. Rows are created only in addNewChild, which
 * copies the current hint, error text, status, listener and IME setup into each new row.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.UIUtil
import kotlin.math.min

class IxsarenInputMultiOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0): RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {
    /**
     * Public handle for reading and changing settings; every setter goes through render, so the
     * view and the stored fields stay in step.
     */
    override val accessor = Accessor()

    inner class Accessor: IxsarenComponent.Accessor {
        /**
         * Text of label on top of input
         */
        var label
            get() = this@IxsarenInputMultiOption.label
            set(value) {
                // Only label differs from the stored values, so render refreshes just the label
                // text before committing the state.
                render(label=value)
            }

        /**
         * Text of description below label
         */
        var description
            get() = this@IxsarenInputMultiOption.description
            set(value) {
                render(description=value)
            }

        /**
         * A boolean if this component is required to be filled
         */
        var required
            get() = this@IxsarenInputMultiOption.required
            set(value) {
                render(required=value)
            }

        /**
         * Hint text shown in the first option
         */
        var hint
            get() = this@IxsarenInputMultiOption.hint
            set(value) {
                render(hint=value)
            }

        /**
         * Error text passed to every option
         */
        var errorText
            get() = this@IxsarenInputMultiOption.errorText
            set(value) {
                render(errorText=value)
            }

        /**
         * Status of the input component. One of normal, error and disabled
         */
        var status
            get() = this@IxsarenInputMultiOption.status
            set(value) {
                render(status=value)
            }

        /**
         * Text of button for adding more options
         */
        var addOptionButtonLabel
            get() = this@IxsarenInputMultiOption.addOptionButtonLabel
            set(value) {
                render(addOptionButtonLabel=value)
            }

        /**
         * Maximum number of options to render
         */
        var maxNumOfOptions
            get() = this@IxsarenInputMultiOption.maxNumOfOptions
            set(value) {
                render(maxNumOfOptions=value)
            }

        /**
         * Minimum number of options to render
         */
        var minNumOfOptions
            get() = this@IxsarenInputMultiOption.minNumOfOptions
            set(value) {
                render(minNumOfOptions=value)
            }

        /**
         * Current texts of the options; setting it re-renders the options
         */
        var values
            get() = this@IxsarenInputMultiOption.getValues()
            set(value) {
                // Setting a list equal to the stored one changes nothing in render; any other list
                // rebuilds every row, so text the user typed is replaced by this list.
                render(values=value)
            }

        /**
         * IME action of the last option; the other options use next
         */
        var imeOption
            get() = this@IxsarenInputMultiOption.imeOption
            set(value) {
                render(imeOption=value)
            }

        /**
         * Listener notified when an option's text changes or options are added or removed
         */
        var textChangedListener
            get() = this@IxsarenInputMultiOption.textChangedListener
            set(value) {
                render(textChangedListener=value)
            }

        /**
         * The component will compulsively validate itself
         */
        fun validate() {
            this@IxsarenInputMultiOption.validate()
        }
    }

    /**
     * Status that input component can be
     */
    enum class Status(val value: Int) {
        Normal(0),
        Error(1),
        Disabled(2);

        companion object {
            /**
             * Any unrecognised integer from XML falls back to Normal instead of failing.
             */
            fun fromValue(value: Int) = when(value) {
                0 -> Normal
                1 -> Error
                2 -> Disabled
                else -> Normal
            }
        }
    }

    // Internal data

    private var label = ""
    private var description: CharSequence = ""
    private var required = false
    private var hint = ""
    private var errorText = ""
    private var status = Status.Normal
    private var addOptionButtonLabel = ""
    /**
     * Default when the XML attribute is absent; the add button is hidden once this many rows
     * exist.
     */
    private var maxNumOfOptions = 5
    /**
     * Number of leading rows that get no remove control, and the number of rows always built, even
     * for an empty value list.
     */
    private var minNumOfOptions = 1
    /**
     * Last list given to render, cut to maxNumOfOptions; it is not updated as the user types, so
     * getValues reads the rows instead.
     */
    private var values: ArrayList<String> = arrayListOf()
    /**
     * Null means the last row uses the done action.
     */
    private var imeOption: Int? = null
    private var textChangedListener: IxsarenInputText.TextChangedListener? = null

    private lateinit var tvLabel: TextView
    private lateinit var tvRequired: TextView
    private lateinit var tvDescription: TextView
    private lateinit var llOptions: LinearLayout
    private lateinit var btnAddOption: IxsarenButton

    // UI data
    private var optionsViewList: ArrayList<IxsarenInputText> = arrayListOf()

    /**
     * Runs after the property initializers above, so initAttrs overwrites the defaults; the child
     * views must be bound before the full render touches them.
     */
    init {
        initAttrs(attrs)
        inflate(context, R.layout.ixsaren_input_multi_option, this)
        bindChildViews()
        render(fullRender=true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Without XML attributes, as when built in code, every field keeps its default.
        if (attrs == null) return
        val context = context ?: return

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.IxsarenInputMultiOption,
            0, 0
        )

        label = a.getString(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_label) ?: ""
        description = a.getString(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_description) ?: ""
        hint = a.getString(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_hint) ?: ""
        required = a.getBoolean(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_required, false)
        errorText = a.getString(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_error_text) ?: ""
        status = Status.fromValue(
            a.getInt(
                R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_status,
                Status.Normal.value
            )
        )
        addOptionButtonLabel = a.getString(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_add_option_btn_label) ?: ""
        maxNumOfOptions = a.getInt(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_max_num_of_options, 5)
        minNumOfOptions = a.getInt(R.styleable.IxsarenInputMultiOption_ixsaren_input_multi_option_min_num_of_options, 1)

        // The TypedArray must be recycled once all attributes are read.
        a.recycle()
    }

    private fun bindChildViews() {
        tvLabel = findViewById(R.id.tv_label)
        tvRequired = findViewById(R.id.tv_required)
        tvDescription = findViewById(R.id.tv_description)
        llOptions = findViewById(R.id.ll_options)

        btnAddOption = findViewById(R.id.btn_add_option)

        btnAddOption.setOnClickListener {
            // A tap appends one row, prefilled from the stored values at the new row's index if
            // that entry exists and is non-empty.
            addNewChild(values, minNumOfOptions)
        }
    }

    /**
     * Drops every existing row and builds exactly minNumOfOptions fresh ones, taking texts from
     * values by index.
     */
    private fun initOptionListView(values: ArrayList<String>, minNumOfOptions: Int) {
        optionsViewList.clear()
        llOptions.removeAllViews()
        for (i in 0 until minNumOfOptions) {
            addNewChild(values, minNumOfOptions)
        }
    }

    /**
     * The row's position is the current row count, which decides its hint, removability and
     * prefilled text.
     */
    private fun addNewChild(values: ArrayList<String>, minNumOfOptions: Int) {
        if (context == null) return

        val curSize = optionsViewList.size

        val childView = IxsarenInputText(context)
        // Only the first row shows the hint.
        if (curSize == 0) {
            childView.accessor.hint = hint
        }
        // With minNumOfOptions 2, rows at index 0 and 1 cannot be removed, and the row at index 2
        // and every later one get a remove control.
        childView.accessor.withRemove = curSize >= minNumOfOptions
        childView.accessor.errorText = errorText
        childView.accessor.required = required
        childView.accessor.status =
            IxsarenInputText.Status.fromValue(status.value)
        childView.accessor.textChangedListener = this.textChangedListener
        childView.accessor.verticalPadding = UIUtil.dpToPixel(context, 4)
        // A row past the end of values, or with an empty entry, starts blank.
        if (values.size > curSize) {
            if (values[curSize].isNotEmpty()) {
                childView.accessor.text = values[curSize]
            }
        }
        // Removal detaches the row from both the list and the layout, may show the add button
        // again, and notifies the listener with the removed row.
        childView.accessor.removeClickedListener = OnClickListener {
            optionsViewList.remove(childView)
            llOptions.removeView(childView)
            toggleAddOptionsBtnVisibility()
            textChangedListener?.onTextChanged(childView)

            // The former second-to-last row may now be last, so IME actions are reassigned.
            updateImeOption(this.imeOption)
        }

        optionsViewList.add(childView)
        llOptions.addView(childView)
        toggleAddOptionsBtnVisibility()
        // The listener hears about every added row, including each row built during a rebuild.
        textChangedListener?.onTextChanged(childView)

        // Reassigns IME actions so the previous last row switches to next and the new row gets the
        // final action.
        updateImeOption(this.imeOption)
    }

    private fun toggleAddOptionsBtnVisibility() {
        val curSize = optionsViewList.size
        // Uses >= so that if minNumOfOptions exceeds maxNumOfOptions and more rows than the
        // maximum exist, the button still stays hidden.
        if (curSize >= maxNumOfOptions) {
            btnAddOption.visibility = View.GONE
        } else {
            btnAddOption.visibility = View.VISIBLE
        }
    }

    /**
     * Each parameter defaults to the stored field, so callers pass only what changed; fullRender
     * forces every update, as in init, where stored and passed values are equal.
     */
    private fun render(
        label: String = this.label,
        description: CharSequence = this.description,
        required: Boolean = this.required,
        hint: String = this.hint,
        errorText: String = this.errorText,
        status: Status = this.status,
        addOptionButtonLabel: String = this.addOptionButtonLabel,
        maxNumOfOptions: Int = this.maxNumOfOptions,
        minNumOfOptions: Int = this.minNumOfOptions,
        values: ArrayList<String> = this.values,
        imeOption: Int? = this.imeOption,
        textChangedListener: IxsarenInputText.TextChangedListener? = this.textChangedListener,
        fullRender: Boolean = false,
    ) {
        if (fullRender || label != this.label) {
            updateLabelText(label)
        }
        if (fullRender || description != this.description) {
            updateDescription(description)
        }
        if (fullRender || required != this.required) {
            updateRequired(required)
        }
        if (fullRender || hint != this.hint) {
            updateHint(hint)
        }
        if (fullRender || errorText != this.errorText) {
            updateErrorText(errorText)
        }
        if (fullRender || status != this.status) {
            updateStatus(status)
        }
        if (fullRender || addOptionButtonLabel != this.addOptionButtonLabel) {
            updateAddOptionButtonLabel(addOptionButtonLabel)
        }
        // Any change to the list or either bound rebuilds all rows; values is compared by content,
        // so an equal new list does not rebuild.
        if (fullRender || values != this.values || maxNumOfOptions != this.maxNumOfOptions || minNumOfOptions != this.minNumOfOptions) {
            updateValues(values, maxNumOfOptions, minNumOfOptions)
        }
        if (fullRender || textChangedListener != this.textChangedListener) {
            updateTextChangedListener(textChangedListener)
        }
        if (fullRender || imeOption != this.imeOption) {
            updateImeOption(imeOption)
        }

        // Runs last so that the comparisons above see the old values; until then, rows created in
        // updateValues read the previous stored fields.
        updateInternalState(
            label = label,
            description = description,
            required = required,
            hint = hint,
            errorText = errorText,
            status = status,
            addOptionButtonLabel = addOptionButtonLabel,
            maxNumOfOptions = maxNumOfOptions,
            minNumOfOptions = minNumOfOptions,
            values = values,
            imeOption = imeOption,
            textChangedListener = textChangedListener
        )
    }

    private fun updateInternalState(
        label: String,
        description: CharSequence,
        required: Boolean,
        hint: String,
        errorText: String,
        status: Status,
        addOptionButtonLabel: String,
        maxNumOfOptions: Int,
        minNumOfOptions: Int,
        values: ArrayList<String>,
        imeOption: Int?,
        textChangedListener: IxsarenInputText.TextChangedListener?,
    ) {
        this.label = label
        this.description = description
        this.required = required
        this.hint = hint
        this.errorText = errorText
        this.status = status
        this.addOptionButtonLabel = addOptionButtonLabel
        this.maxNumOfOptions = maxNumOfOptions
        this.minNumOfOptions = minNumOfOptions
        // Uses the maxNumOfOptions assigned just above, so a larger new maximum keeps more
        // entries: with max 3 and values of 5, only the first 3 are stored.
        this.values = ArrayList(values.subList(0, min(values.size, this.maxNumOfOptions)))
        this.imeOption = imeOption
        this.textChangedListener = textChangedListener
    }

    private fun updateLabelText(label: String) {
        tvLabel.text = label
    }

    private fun updateDescription(description: CharSequence) {
        tvDescription.text = description
    }

    /**
     * Toggles the marker next to the label and also passes the flag to every existing row, so
     * their own validation follows it.
     */
    private fun updateRequired(required: Boolean) {
        if (required) {
            tvRequired.visibility = View.VISIBLE
        } else {
            tvRequired.visibility = View.GONE
        }
        for (option in optionsViewList) {
            option.accessor.required = required
        }
    }

    private fun updateHint(hint: String) {
        // With no rows yet, there is nothing to show the hint on; rows created later pick it up in
        // addNewChild.
        if (optionsViewList.isEmpty()) return
        optionsViewList[0].accessor.hint = hint
    }

    private fun updateErrorText(errorText: String) {
        for (option in optionsViewList) {
            option.accessor.errorText = errorText
        }
    }

    /**
     * Row status is converted by its integer value; Disabled also disables the add button, and any
     * other status enables it.
     */
    private fun updateStatus(status: Status) {
        for (option in optionsViewList) {
            option.accessor.status = IxsarenInputText.Status.fromValue(status.value)
        }

        if (status == Status.Disabled) {
            btnAddOption.setIsEnabled(false)
        } else {
            btnAddOption.setIsEnabled(true)
        }
    }

    private fun updateAddOptionButtonLabel(addOptionButtonLabel: String) {
        btnAddOption.setLabel(addOptionButtonLabel)
    }

    /**
     * Row count ends at the larger of minNumOfOptions and the cut list size, with max 5 and min 1,
     * seven values give one initial row plus four more, five in total.
     */
    private fun updateValues(values: ArrayList<String>, maxNumOfOptions: Int, minNumOfOptions: Int) {
        // The stored list is emptied during the rebuild; updateInternalState stores the cut list
        // afterwards.
        this.values = arrayListOf()

        val constrainedValues = ArrayList(values.subList(0, min(values.size, maxNumOfOptions)))
        initOptionListView(constrainedValues, minNumOfOptions)
        val size = constrainedValues.size

        // Empty when the cut list is no longer than minNumOfOptions, since initOptionListView
        // already covered those indices.
        for (i in minNumOfOptions until size) {
            addNewChild(constrainedValues, minNumOfOptions)
        }
    }

    private fun updateImeOption(imeOption: Int?) {
        if (optionsViewList.isEmpty()) return
        // Every row but the last moves focus forward with next; with one row, this loop does
        // nothing.
        for (i in 0 until optionsViewList.size - 1) {
            optionsViewList[i].accessor.imeOption = EditorInfo.IME_ACTION_NEXT
        }

        // Last option uses the given IME action, or done by default
        optionsViewList[optionsViewList.size - 1].accessor.imeOption = imeOption ?: EditorInfo.IME_ACTION_DONE
    }

    /**
     * Replaces the listener on existing rows; rows added later take this.textChangedListener
     * directly.
     */
    private fun updateTextChangedListener(textChangedListener: IxsarenInputText.TextChangedListener?) {
        for (option in optionsViewList) {
            option.accessor.textChangedListener = textChangedListener
        }
    }

    /**
     * Reads the live text of each row in display order, so the result reflects typing and
     * removals, unlike the stored values field.
     */
    private fun getValues(): ArrayList<String> {
        val ret = arrayListOf<String>()

        for (option in optionsViewList) {
            ret.add(option.accessor.text)
        }

        return ret
    }

    /**
     * Asks each row to validate itself in order; the label and description are not checked.
     */
    private fun validate() {
        for (option in optionsViewList) {
            option.accessor.validate()
        }
    }
}
