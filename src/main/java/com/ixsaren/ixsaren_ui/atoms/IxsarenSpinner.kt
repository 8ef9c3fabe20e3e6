/*
 * Builds a labeled dropdown field: an optional label, top and bottom descriptions, a required
 * marker, a hint, a spinner with a caret, and an error row. All displayed values live in private
 * state fields. Each Accessor setter calls render with one changed argument. render compares that
 * argument with the stored field, refreshes only the views that differ, and then saves every
 * argument back into state. Options are (key, text) pairs: the adapter only ever holds the texts,
 * and keys are resolved by list position. Selecting an item notifies the listener and then runs
 * validate, which may push the field into ERROR through the accessor.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixsaren.ixsaren_ui.R

class IxsarenSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {
    /**
     * These are lateinit and are assigned only in bindChildViews, which init calls after inflating
     * the layout; any earlier use throws.
     */
    private lateinit var rlRoot: RelativeLayout
    private lateinit var rlInfo: RelativeLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvTopDescription: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvRequired: TextView
    private lateinit var rlInput: RelativeLayout
    private lateinit var tvHint: TextView
    private lateinit var spinner: Spinner
    private lateinit var ivCaret: ImageView
    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView

    /**
     * This is the public surface. Reads return the stored state, and writes go through render so
     * the views stay in step with that state.
     */
    override val accessor: Accessor = Accessor()

    /* === Accessor === */

    inner class Accessor: IxsarenComponent.Accessor {
        var label: String
            get() = this@IxsarenSpinner.label
            set(value) = render(label = value)

        var topDescription: CharSequence
            get() = this@IxsarenSpinner.topDescription
            set(value) = render(topDescription = value)

        var description: CharSequence
            get() = this@IxsarenSpinner.description
            set(value) = render(description = value)

        var status: Status
            get() = this@IxsarenSpinner.status
            set(value) = render(status = value)

        var required: Boolean
            get() = this@IxsarenSpinner.required
            set(value) = render(required = value)

        var requiredErrorText: String
            get() = this@IxsarenSpinner.requiredErrorText
            set(value) = render(requiredErrorText = value)

        var hint: String
            get() = this@IxsarenSpinner.hint
            set(value) = render(hint = value)

        var errorText: String
            get() = this@IxsarenSpinner.errorText
            set(value) = render(errorText = value)

        // The first element is the caller's key and the second is the display text. Only the texts
        // reach the adapter, so a key is found again by its index.
        var optionList: List<Pair<Any, String>>
            get() = this@IxsarenSpinner.optionList
            set(value) = render(optionList = value)

        var onItemSelectedListener: OnItemSelectedListener?
            get() = this@IxsarenSpinner.onItemSelectedListener
            set(value) = render(onItemSelectedListener = value)

        // Running this can change status and errorText as a side effect, not only return a result.
        fun validate(): Boolean = this@IxsarenSpinner.validate()

        // For an empty spinner, selectedItemPosition is AdapterView.INVALID_POSITION (-1).
        // getOrNull then yields null instead of throwing.
        var selection: Any?
            get() = optionList.getOrNull(spinner.selectedItemPosition)?.first
            set(value) {
                // The first pair whose key equals the value wins, so with duplicate keys the
                // lowest index is chosen. If no key matches, the current selection is left
                // unchanged.
                for (i in 0 until optionList.size) {
                    if (value == optionList[i].first) {
                        spinner.setSelection(i)
                        break
                    }
                }
            }
    }

    /* === Enum === */

    enum class Status(val value: Int) {
        /**
         * These ints match the values read from the ixsaren_spinner_status XML attribute in
         * initAttrs.
         */
        NORMAL(0),
        ERROR(1),
        DISABLED(2);

        companion object {
            /**
             * Any unknown int falls back to NORMAL, for example 5 gives NORMAL.
             */
            fun fromValue(value: Int): Status =
                when (value) {
                    NORMAL.value -> NORMAL
                    ERROR.value -> ERROR
                    DISABLED.value -> DISABLED
                    else -> NORMAL
                }
        }

        /**
         * Only NORMAL depends on focus. With focus it uses the checked box and without it the
         * normal box; ERROR and DISABLED ignore focus.
         */
        @DrawableRes
        fun toBackground(hasFocus: Boolean): Int =
            when (this) {
                NORMAL -> if (hasFocus) R.drawable.shape_box_checked else R.drawable.shape_box_normal
                ERROR -> R.drawable.shape_box_error
                DISABLED -> R.drawable.shape_box_disabled
            }
    }

    /* === State === */

    // label
    private var label: String = ""

    // top description
    private var topDescription: CharSequence = ""

    // (bottom) description
    private var description: CharSequence = ""

    // status
    private var status: Status = Status.NORMAL

    // required
    private var required: Boolean = false

    // required error text
    private var requiredErrorText: String = ""

    // hint
    private var hint: String = ""

    // error text
    private var errorText: String = ""

    // option list
    private var optionList: List<Pair<Any, String>> = listOf()

    // on item selected listener
    private var onItemSelectedListener: OnItemSelectedListener? = null

    /* === Inner Variables === */

    private var adapter: ArrayAdapter<String>

    /* === Initialize === */

    init {
        // The adapter is created first because it is a non-lateinit property. bindChildViews
        // attaches it to the spinner, and the full render fills it.
        adapter = ArrayAdapter(context, R.layout.ixsaren_spinner_option)
        // Attributes are written straight into the state fields, bypassing render. The views
        // therefore still have to be pushed once afterwards.
        initAttrs(attrs)
        inflate(context, R.layout.ixsaren_spinner, this)
        bindChildViews()
        // Because initAttrs already stored the values, every render comparison would find no
        // change. fullRender forces each update to run once.
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            context?.let { context ->
                context.obtainStyledAttributes(it, R.styleable.IxsarenSpinner, 0, 0).apply {
                    // A missing string attribute becomes "", which the update methods treat as
                    // hidden.
                    label = getString(R.styleable.IxsarenSpinner_ixsaren_spinner_label) ?: ""
                    topDescription = getString(R.styleable.IxsarenSpinner_ixsaren_spinner_top_description) ?: ""
                    description = getString(R.styleable.IxsarenSpinner_ixsaren_spinner_description) ?: ""
                    status = Status.fromValue(getInt(R.styleable.IxsarenSpinner_ixsaren_spinner_status, Status.NORMAL.value))
                    required = getBoolean(R.styleable.IxsarenSpinner_ixsaren_spinner_required, false)
                    requiredErrorText = getString(R.styleable.IxsarenSpinner_ixsaren_spinner_requiredErrorText) ?: ""
                    hint = getString(R.styleable.IxsarenSpinner_ixsaren_spinner_hint) ?: ""
                    errorText = getString(R.styleable.IxsarenSpinner_ixsaren_spinner_errorText) ?: ""
                }.recycle()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindChildViews() {
        // Bind Child Views
        rlRoot = findViewById(R.id.rl_root)
        rlInfo = findViewById(R.id.rl_info)
        tvLabel = findViewById(R.id.tv_label)
        tvTopDescription = findViewById(R.id.tv_top_description)
        tvDescription = findViewById(R.id.tv_description)
        tvRequired = findViewById(R.id.tv_required)
        rlInput = findViewById(R.id.rl_input)
        tvHint = findViewById(R.id.tv_hint)
        spinner = findViewById(R.id.spinner)
        ivCaret = findViewById(R.id.iv_caret)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)

        // Bind Actions
        // <Spinner> Adapter
        spinner.adapter = adapter

        // <Spinner> Item Select
        spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The external listener fires before validate, so inside the callback status and
                // errorText still show the state from before this selection.
                onItemSelectedListener?.onItemSelected(this@IxsarenSpinner)
                validate()

                // Update hint when an option is selected
                updateHint(hint, selection = adapter.getItem(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // This runs when the selection is lost, for example after the option list is
                // emptied. A required field then turns to ERROR.
                validate()
            }
        }

        // <ImageView> Caret Click
        ivCaret.setOnClickListener {
            // The caret simply forwards taps to the spinner so it opens its dropdown.
            spinner.performClick()
        }
    }
    /* === Render === */

    private fun render(
        label: String = this.label,
        topDescription: CharSequence = this.topDescription,
        description: CharSequence = this.description,
        status: Status = this.status,
        required: Boolean = this.required,
        requiredErrorText: String = this.requiredErrorText,
        hint: String = this.hint,
        errorText: String = this.errorText,
        optionList: List<Pair<Any, String>> = this.optionList,
        onItemSelectedListener: OnItemSelectedListener? = this.onItemSelectedListener,
        fullRender: Boolean = false
    ) {
        // Compare then submit
        if (fullRender || label != this.label) updateLabelText(label)
        if (fullRender || topDescription != this.topDescription) updateTopDescription(topDescription)
        if (fullRender || description != this.description) updateDescription(description)
        if (fullRender || required != this.required) updateRequired(required)
        // The cast holds because the adapter only contains Strings. Without a selection it is
        // null, so the hint stays visible.
        if (fullRender || hint != this.hint) updateHint(hint, selection = spinner.selectedItem as String?)
        if (fullRender || errorText != this.errorText) updateErrorText(errorText)
        // Focus is read at render time. A later focus change does not redraw the background unless
        // status changes again.
        if (fullRender || status != this.status) updateStatus(status, spinner.hasFocus())
        // List equality compares the pairs element by element, so an equal new list does not
        // rebuild the adapter.
        if (fullRender || optionList != this.optionList) updateOptionList(optionList)

        // Save as internal state
        updateInternalState(
            label = label,
            topDescription = topDescription,
            description = description,
            status = status,
            required = required,
            requiredErrorText = requiredErrorText,
            hint = hint,
            errorText = errorText,
            optionList = optionList,
            onItemSelectedListener = onItemSelectedListener
        )
    }

    private fun updateInternalState(
        label: String,
        topDescription: CharSequence,
        description: CharSequence,
        status: Status,
        required: Boolean,
        requiredErrorText: String,
        hint: String,
        errorText: String,
        optionList: List<Pair<Any, String>>,
        onItemSelectedListener: OnItemSelectedListener?
    ) {
        // This runs after all the update calls. Those calls therefore read old values from the
        // fields, for example status and errorText in updateDescription.
        this.label = label
        this.topDescription = topDescription
        this.description = description
        this.status = status
        this.required = required
        this.requiredErrorText = requiredErrorText
        this.hint = hint
        this.errorText = errorText
        this.optionList = optionList
        this.onItemSelectedListener = onItemSelectedListener
    }

    /* === Update UI === */

    private fun updateLabelText(label: String) {
        // An empty label hides the whole rl_info container, not just the label text.
        when(label.count()) {
            0 -> {
                rlInfo.visibility = View.GONE
                tvLabel.visibility = View.GONE
            }
            else -> {
                rlInfo.visibility = View.VISIBLE
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = label
            }
        }
    }

    private fun updateTopDescription(topDescription: CharSequence) {
        when(topDescription.count()) {
            0 -> {
                tvTopDescription.visibility = View.GONE
            }
            else -> {
                tvTopDescription.visibility = View.VISIBLE
                tvTopDescription.text = topDescription
            }
        }
    }

    private fun updateDescription(description: CharSequence) {
        when(description.count()) {
            0 -> {
                tvDescription.visibility = View.GONE
            }
            else -> {
                // The bottom description gives way to the error row when the stored status is
                // ERROR and the stored errorText is non-empty.
                tvDescription.visibility = if (status == Status.ERROR && errorText.count() > 0) View.GONE else View.VISIBLE
                tvDescription.text = description
            }
        }
    }

    private fun updateRequired(required: Boolean) {
        if (required) {
            tvRequired.visibility = View.VISIBLE
        }
        else {
            tvRequired.visibility = View.GONE
        }
    }

    private fun updateHint(hint: String, selection: String?) {
        // The hint text shows only when nothing is selected or the selected text is empty. With
        // "Apple" selected it becomes "".
        tvHint.hint = if (selection.isNullOrEmpty()) hint else ""
    }

    private fun updateErrorText(errorText: String) {
        // The text is always written, but the row is shown only under ERROR, using the stored
        // status.
        tvError.text = errorText

        // The error row and the bottom description are never shown together: error wins when it
        // has text.
        if (status == Status.ERROR && errorText.count() > 0) {
            tvDescription.visibility = View.GONE
            llError.visibility = View.VISIBLE
        }
        else {
            tvDescription.visibility = if (description.count() > 0) View.VISIBLE else View.GONE
            llError.visibility = View.GONE
        }
    }

    private fun updateStatus(status: Status, hasFocus: Boolean) {
        // Update box background
        rlInput.setBackgroundResource(status.toBackground(hasFocus))

        // Update description visibility
        if (status == Status.ERROR && errorText.count() > 0) {
            tvDescription.visibility = View.GONE
            llError.visibility = View.VISIBLE
        }
        else {
            if (description.count() > 0) {
                tvDescription.visibility = View.VISIBLE
            }
            else { // Bottom Description is empty
                tvDescription.visibility = View.GONE
            }
            llError.visibility = View.GONE
        }

        // DISABLED turns off the spinner itself, and validate then skips its checks.
        spinner.isEnabled = status != Status.DISABLED
    }

    private fun updateOptionList(optionList: List<Pair<Any, String>>) {
        // clear followed by addAll fully replaces the texts. ArrayAdapter notifies the spinner by
        // default, which refreshes its items.
        adapter.clear()
        adapter.addAll(optionList.map { it.second })
    }

    /* === Validation === */

    private fun validate(): Boolean {
        // Skip validation when it's disabled
        if (status == Status.DISABLED) return true

        // Validate Required
        if (required && (spinner.selectedItem as String?).isNullOrEmpty()) {
            // The status is set before the text, each through its own render call. By the time the
            // second call runs, updateErrorText sees ERROR in the stored status and shows the
            // error row.
            accessor.status = Status.ERROR
            accessor.errorText = requiredErrorText
            return false
        }

        // Back to normal (clear error)
        accessor.status = Status.NORMAL
        return true
    }

    /**
     * The callback receives the whole component, so a listener can read accessor.selection to get
     * the chosen key.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(spinner: IxsarenSpinner)
    }
}
