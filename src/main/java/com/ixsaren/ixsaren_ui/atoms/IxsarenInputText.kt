/*
 * Builds a labelled text input from an inflated layout, with an optional description, required
 * marker, character counter, prefix, clear and remove buttons, and an error row. Settings come
 * from XML attributes in initAttrs. After that, every change goes through render, which redraws
 * only what differs from the stored fields and then overwrites them. Callers read and change state
 * through the Accessor, and each of its setters calls render with a single named argument. Text
 * edits, loss of focus and the Done key all lead to validate, which sets the status back through
 * the Accessor so the box background and error row follow the result.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil
import com.ixsaren.ixsaren_ui.utils.UIUtil

class IxsarenInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    // Declare views here

    private lateinit var rlRoot: RelativeLayout
    private lateinit var rlInfo: RelativeLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvLabelContent: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvRequired: TextView
    private lateinit var rlInput: RelativeLayout
    /**
     * The edit field that holds the text, input type, filters, IME options and the
     * shouldEnableAutofill flag that updateShouldEnableAutofill writes.
     */
    private lateinit var etInput: IxsarenEditText
    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView
    private lateinit var llValidation: LinearLayout
    private lateinit var tvValidation: TextView
    /**
     * The counter is shown only when maxChars is above 0 and the status is not Error.
     */
    private lateinit var tvCount: TextView
    private lateinit var tvClear: TextView
    private lateinit var tvRemove: TextView
    private lateinit var tvPrefix: TextView

    // Declare constants here

    enum class Type(val value: Int) {
        Normal(0),
        LargeField(1),
        Password(2),
        NormalExpand(3),
        LargeFieldExpand(4),
        Numbers(5);

        /**
         * Only the input class and the multi-line flag vary here. LargeField, NormalExpand and
         * LargeFieldExpand return the same bits and differ only in the height and IME handling in
         * updateType. Password sets the password variation here, and updateType adds the masking
         * transformation.
         */
        fun toInputTypeConst(): Int {
            return when (this) {
                Normal -> InputType.TYPE_CLASS_TEXT
                LargeField -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                Password -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                NormalExpand -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                LargeFieldExpand -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                Numbers -> InputType.TYPE_CLASS_NUMBER
            }
        }

        companion object {
            /**
             * A dp value used as the minimum height of the large types, as the floor for their
             * maximum height, and as the default for the max-height attribute.
             */
            const val LARGE_FIELD_MIN_HEIGHT = 104

            /**
             * Any integer outside 0..5 falls back to Normal instead of failing, so an unknown
             * attribute value renders a plain text field.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> Normal
                    1 -> LargeField
                    2 -> Password
                    3 -> NormalExpand
                    4 -> LargeFieldExpand
                    5 -> Numbers
                    else -> Normal
                }
            }
        }
    }

    enum class LetterCase(val value: Int) {
        LOWER(0),
        UPPER(1),
        SENTENCE(2),
        TITLE(3);

        /**
         * Returns flags that updateType ORs onto the type bits. LOWER contributes 0, so no
         * capitalisation flag is set. For example, LargeField with TITLE gives TYPE_CLASS_TEXT |
         * TYPE_TEXT_FLAG_MULTI_LINE | TYPE_TEXT_FLAG_CAP_WORDS.
         */
        fun toInputTypeConst(): Int {
            return when (this) {
                LOWER -> 0
                UPPER -> InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                SENTENCE -> InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                TITLE -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
            }
        }

        companion object {
            /**
             * Unknown values fall back to LOWER.
             */
            fun fromValue(value: Int): LetterCase {
                return when (value) {
                    0 -> LOWER
                    1 -> UPPER
                    2 -> SENTENCE
                    3 -> TITLE
                    else -> LOWER
                }
            }
        }
    }

    enum class Status(val value: Int) {
        Normal(0),
        Error(1),
        Disabled(2);

        @DrawableRes
        fun toBackground(hasFocus: Boolean): Int {
            return when (this) {
                Normal -> {
                    if (hasFocus) {
                        R.drawable.shape_box_checked
                    } else {
                        R.drawable.shape_box_normal
                    }
                }
                Error -> R.drawable.shape_box_error
                Disabled -> R.drawable.shape_box_disabled
            }
        }

        companion object {
            /**
             * Unknown values fall back to Normal.
             */
            fun fromValue(value: Int): Status {
                return when (value) {
                    0 -> Normal
                    1 -> Error
                    2 -> Disabled
                    else -> Normal
                }
            }
        }
    }

    // Declare properties here

    override val accessor: Accessor = Accessor()

    /**
     * These fields are the stored state. render compares incoming values against them, and
     * updateInternalState overwrites them, so views and fields stay in step as long as changes go
     * through render.
     */
    private var label: CharSequence = ""
    private var labelContent: String = ""
    private var description: CharSequence = ""
    private var status: Status = Status.Normal
    private var type: Type = Type.Normal
    private var letterCase: LetterCase = LetterCase.LOWER
    private var required: Boolean = false
    private var hint: String = ""
    private var errorText: String = ""
    private var validationText: String = ""
    /**
     * 0 or less means no counter and no length filter.
     */
    private var maxChars: Int = 0
    private var withClear: Boolean = false
    private var withRemove: Boolean = false
    private var prefix: String = ""
    /**
     * Held in pixels; the 8 dp default is converted here and in initAttrs.
     */
    private var verticalPadding: Int = UIUtil.dpToPixel(context, 8)
    /**
     * Treated as dp by updateType, not pixels.
     */
    private var largeFieldMaxHeight: Int = 104
    /**
     * null lets updateType pick a per-type IME action.
     */
    private var imeOption: Int? = null
    private var autofillHint: String = ""
    /**
     * Passed to the edit field by updateShouldEnableAutofill.
     */
    private var shouldEnableAutofill: Boolean = true

    /**
     * Listeners are read at the moment they fire, so replacing them needs no view update.
     */
    private var textChangedListener: TextChangedListener? = null
    private var extraValidation: ValidationCallback? = null
    private var removeClickedListener: OnClickListener? = null

    /**
     * Order matters here. The property initializers above run first, and initAttrs then overwrites
     * them. The layout must be inflated and bound before render, because render's updaters touch
     * the lateinit views.
     */
    init {
        initAttrs(attrs)

        View.inflate(context, R.layout.ixsaren_input_text, this)
        bindChildViews()

        // fullRender forces every updater to run once. Without it nothing would run, because the
        // stored fields already equal render's defaults and no comparison would differ.
        render(fullRender = true)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindChildViews() {
        rlRoot = findViewById(R.id.rl_root)
        rlInfo = findViewById(R.id.rl_info)
        tvLabel = findViewById(R.id.tv_label)
        tvLabelContent = findViewById(R.id.tv_label_content)
        tvDescription = findViewById(R.id.tv_description)
        tvRequired = findViewById(R.id.tv_required)
        rlInput = findViewById(R.id.rl_input)
        etInput = findViewById(R.id.et_input)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)
        llValidation = findViewById(R.id.ll_validation)
        tvValidation = findViewById(R.id.tv_validation)
        tvCount = findViewById(R.id.tv_count)
        tvClear = findViewById(R.id.tv_clear)
        tvRemove = findViewById(R.id.wit_tv_remove)
        tvPrefix = findViewById(R.id.tv_prefix)

        // Others

        etInput.setOnFocusChangeListener { _, hasFocus ->
            updateStatus(status, hasFocus)
            // The status is redrawn first so the focus-dependent background updates. Validation
            // runs only when focus leaves, which can switch the status to Error through the
            // Accessor.
            if (!hasFocus) validate()
        }

        // Let the field scroll its own content instead of the parent while it is focused
        etInput.setOnTouchListener { view, event ->
            if (view.hasFocus()) {
                // Only a field whose content can scroll in at least one direction holds the parent
                // off; otherwise the parent keeps handling the gesture.
                if (view.canScrollVertically(-1) || view.canScrollVertically(1)) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // On finger up the hold is released, so the parent can intercept the next
                    // gesture again.
                    if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false leaves the event to the edit field itself, so focus and cursor
            // handling still happen.
            false
        }

        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including setText from the Accessor and the clear button. The
            // listener is told first, then the counter text is refreshed, then validate may move
            // the status between Normal and Error. The counter is rewritten even while hidden: 5
            // characters with maxChars 20 shows 5/20.
            override fun afterTextChanged(s: Editable?) {
                textChangedListener?.onTextChanged(this@IxsarenInputText)
                tvCount.text = "${s.toString().length}/${maxChars}"
                tvCount.contentDescription = context.resources.getString(
                    R.string.contentDescription_textInput_characterLimit,
                    s.toString().length, maxChars
                )
                validate()
            }
        })

        etInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Dropping focus fires the focus listener, so pressing Done validates the field.
                etInput.clearFocus()
            }
            // Returning false leaves the action unconsumed.
            false
        }
        // Replaces the layout id with a generated one after binding, so several instances in one
        // hierarchy do not share one id for their edit fields. etInput is already bound, so later
        // access goes through the field.
        etInput.id = generateViewId()
        // A tap anywhere on the input box, not only on the edit field itself, focuses the field
        // and opens the keyboard.
        rlInput.setOnClickListener {
            etInput.requestFocus()
            KeyboardUtil.showKeyboardForced(context, etInput)
        }
    }

    /**
     * Reads styled attributes only when an AttributeSet is given. withRemove, imeOption and
     * autofillHint have no attribute here and keep their defaults until set through the Accessor.
     * Enum attributes pass through fromValue, so unknown integers fall back to the first constant.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            context?.let {
                val ta = it.obtainStyledAttributes(
                    attrs,
                    R.styleable.IxsarenInputText,
                    0,
                    0
                )

                label = ta.getString(R.styleable.IxsarenInputText_ixsaren_input_text_label) ?: ""
                labelContent = ta.getString(R.styleable.IxsarenInputText_ixsaren_input_text_label_content) ?: ""
                description = ta.getString(R.styleable.IxsarenInputText_ixsaren_input_text_description) ?: ""
                status = Status.fromValue(ta.getInt(R.styleable.IxsarenInputText_ixsaren_input_text_status, Status.Normal.value))
                type = Type.fromValue(ta.getInt(R.styleable.IxsarenInputText_ixsaren_input_text_type, Type.Normal.value))
                letterCase = LetterCase.fromValue(ta.getInt(R.styleable.IxsarenInputText_ixsaren_input_text_letter_case, LetterCase.LOWER.value))
                required = ta.getBoolean(R.styleable.IxsarenInputText_ixsaren_input_text_required, false)
                hint = ta.getString(R.styleable.IxsarenInputText_ixsaren_input_text_hint) ?: ""
                errorText = ta.getString(R.styleable.IxsarenInputText_ixsaren_input_text_errorText) ?: ""
                validationText = ta.getString(R.styleable.IxsarenInputText_ixsaren_input_text_validationText) ?: ""
                maxChars = ta.getInt(R.styleable.IxsarenInputText_ixsaren_input_text_maxChars, 0)
                withClear = ta.getBoolean(R.styleable.IxsarenInputText_ixsaren_input_text_with_clear, false)
                prefix = ta.getString(R.styleable.IxsarenInputText_ixsaren_input_text_prefix) ?: ""
                // getDimensionPixelSize already returns pixels. largeFieldMaxHeight, read on the
                // next line, is instead a plain integer that is later treated as dp.
                verticalPadding = ta.getDimensionPixelSize(R.styleable.IxsarenInputText_ixsaren_input_text_vertical_padding, UIUtil.dpToPixel(context, 8))
                largeFieldMaxHeight = ta.getInt(R.styleable.IxsarenInputText_ixsaren_input_large_field_max_height, Type.LARGE_FIELD_MIN_HEIGHT)
                shouldEnableAutofill = ta.getBoolean(R.styleable.IxsarenInputText_ixsaren_input_text_shouldEnableAutofill, true)

                // The TypedArray is recycled only after the last read.
                ta.recycle()
            }
        }
    }

    /**
     * Each parameter defaults to the stored field, so a caller names only what changes. Each block
     * compares against the stored field and runs its updater only when the value differs.
     * updateInternalState must stay last, because the comparisons read the old fields. Listener
     * and extraValidation changes have no updater and are only stored.
     */
    private fun render(
        label: CharSequence = this.label,
        labelContent: String = this.labelContent,
        description: CharSequence = this.description,
        status: Status = this.status,
        type: Type = this.type,
        letterCase: LetterCase = this.letterCase,
        required: Boolean = this.required,
        hint: String = this.hint,
        errorText: String = this.errorText,
        validationText: String = this.validationText,
        maxChars: Int = this.maxChars,
        withClear: Boolean = this.withClear,
        withRemove: Boolean = this.withRemove,
        prefix: String = this.prefix,
        verticalPadding: Int = this.verticalPadding,
        largeFieldMaxHeight: Int = this.largeFieldMaxHeight,
        imeOption: Int? = this.imeOption,
        autofillHint: String = this.autofillHint,
        shouldEnableAutofill: Boolean = this.shouldEnableAutofill,
        textChangedListener: TextChangedListener? = this.textChangedListener,
        extraValidation: ValidationCallback? = this.extraValidation,
        removeClickedListener: OnClickListener? = this.removeClickedListener,
        fullRender: Boolean = false
    ) {
        if (fullRender || label != this.label) {
            updateLabelText(label)
        }

        if (fullRender || labelContent != this.labelContent) {
            updateLabelContentText(labelContent)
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

        // All four inputs feed updateType, so a change in any one of them re-applies the whole
        // input type and height setup.
        if (fullRender || type != this.type ||
            letterCase != this.letterCase ||
            largeFieldMaxHeight != this.largeFieldMaxHeight ||
            imeOption != this.imeOption) {
            updateType(type, letterCase, largeFieldMaxHeight, imeOption)
        }

        if (fullRender || maxChars != this.maxChars) {
            updateMaxChars(maxChars)
        }

        if (fullRender || errorText != this.errorText) {
            updateErrorText(errorText)
        }

        if (fullRender || validationText != this.validationText) {
            updateValidationText(validationText)
        }

        if (fullRender || status != this.status) {
            // Passes the current focus so that a Normal status picks the focused or unfocused
            // background.
            updateStatus(status, etInput.hasFocus())
        }

        if (fullRender || withClear != this.withClear) {
            updateWithClear(withClear)
        }

        if (fullRender || withRemove != this.withRemove) {
            updateWithRemove(withRemove)
        }

        // Listeners are compared by reference, so setting the same listener object again skips the
        // call.
        if (fullRender || removeClickedListener != this.removeClickedListener) {
            updateRemoveClickedListener(removeClickedListener)
        }

        if (fullRender || prefix != this.prefix) {
            updateWithPrefix(prefix)
        }

        if (fullRender || verticalPadding != this.verticalPadding) {
            updateVerticalPadding(verticalPadding)
        }

        if (fullRender || autofillHint != this.autofillHint) {
            updateAutofillHint(autofillHint)
        }

        if (fullRender || shouldEnableAutofill != this.shouldEnableAutofill) {
            updateShouldEnableAutofill(shouldEnableAutofill)
        }

        updateInternalState(
            label,
            labelContent,
            description,
            status,
            type,
            letterCase,
            required,
            hint,
            errorText,
            validationText,
            maxChars,
            withClear,
            withRemove,
            prefix,
            verticalPadding,
            largeFieldMaxHeight,
            imeOption,
            autofillHint,
            shouldEnableAutofill,
            textChangedListener,
            extraValidation,
            removeClickedListener
        )
    }

    private fun updateInternalState(
        label: CharSequence,
        labelContent: String,
        description: CharSequence,
        status: Status,
        type: Type,
        letterCase: LetterCase,
        required: Boolean,
        hint: String,
        errorText: String,
        validationText: String,
        maxChars: Int,
        withClear: Boolean,
        withRemove: Boolean,
        prefix: String,
        verticalPadding: Int,
        largeFieldMaxHeight: Int,
        imeOption: Int?,
        autofillHint: String,
        shouldEnableAutofill: Boolean,
        textChangedListener: TextChangedListener?,
        extraValidation: ValidationCallback?,
        removeClickedListener: OnClickListener?
    ) {
        this.label = label
        this.labelContent = labelContent
        this.description = description
        this.status = status
        this.type = type
        this.letterCase = letterCase
        this.required = required
        this.hint = hint
        this.errorText = errorText
        this.validationText = validationText
        this.maxChars = maxChars
        this.withClear = withClear
        this.withRemove = withRemove
        this.prefix = prefix
        this.verticalPadding = verticalPadding
        this.largeFieldMaxHeight = largeFieldMaxHeight
        this.imeOption = imeOption
        this.autofillHint = autofillHint
        this.shouldEnableAutofill = shouldEnableAutofill
        this.textChangedListener = textChangedListener
        this.extraValidation = extraValidation
        this.removeClickedListener = removeClickedListener
    }

    /**
     * An empty label hides the whole info row as well as the label. Otherwise the accessibility
     * text reads the stored required field, which the required block of render refreshes when it
     * changes.
     */
    private fun updateLabelText(label: CharSequence) {
        if (label.isEmpty()) {
            rlInfo.visibility = View.GONE
            tvLabel.visibility = View.GONE
        } else {
            rlInfo.visibility = View.VISIBLE
            tvLabel.visibility = View.VISIBLE
            tvLabel.text = label
            tvLabel.contentDescription = if (required) {
                context.resources.getString(R.string.contentDescription_genericLabelRequired, label.toString())
            } else {
                label.toString()
            }
        }
    }

    private fun updateLabelContentText(labelContent: String) {
        if (labelContent.isEmpty()) {
            tvLabelContent.visibility = View.GONE
        } else {
            tvLabelContent.visibility = View.VISIBLE
            tvLabelContent.text = labelContent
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
     * Rebuilds the label's accessibility text from what the label currently shows, so it stays
     * correct after a required change without the label itself changing.
     */
    private fun updateRequired(required: Boolean) {
        if (required) {
            tvRequired.visibility = View.VISIBLE
            tvLabel.contentDescription = context.resources.getString(R.string.contentDescription_genericLabelRequired, tvLabel.text.toString())
        } else {
            tvRequired.visibility = View.GONE
            tvLabel.contentDescription = tvLabel.text.toString()
        }
    }

    private fun updateHint(hint: String) {
        etInput.hint = hint
    }

    private fun updateType(type: Type, letterCase: LetterCase, largeFieldMaxHeight: Int, imeOption: Int?) {
        // The input type combines the type bits with the letter-case bits. For example, Password
        // with SENTENCE gives TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD |
        // TYPE_TEXT_FLAG_CAP_SENTENCES.
        etInput.inputType = type.toInputTypeConst() or letterCase.toInputTypeConst()
        when (type) {
            Type.Normal -> {
                etInput.isNestedScrollingEnabled = true
                // A null imeOption picks the per-type default: Done for the single-line types, and
                // unspecified for LargeField and LargeFieldExpand.
                etInput.imeOptions = imeOption ?: EditorInfo.IME_ACTION_DONE
                etInput.minHeight = 0
            }
            Type.LargeField -> {
                etInput.isNestedScrollingEnabled = true
                etInput.imeOptions = imeOption ?: EditorInfo.IME_ACTION_UNSPECIFIED
                etInput.minHeight = UIUtil.dpToPixel(context, Type.LARGE_FIELD_MIN_HEIGHT)
                // The maximum is the configured dp height raised to at least 104 dp before
                // conversion to pixels. For example, 80 becomes 104 and 200 stays 200.
                etInput.maxHeight = UIUtil.dpToPixel(context, largeFieldMaxHeight.coerceAtLeast(Type.LARGE_FIELD_MIN_HEIGHT))
            }
            Type.Password -> {
                etInput.isNestedScrollingEnabled = true
                etInput.imeOptions = imeOption ?: EditorInfo.IME_ACTION_DONE
                etInput.transformationMethod = PasswordTransformationMethod.getInstance()
                etInput.minHeight = 0
            }
            // NormalExpand sets no height limits here, and LargeFieldExpand below sets only the
            // 104 dp minimum.
            Type.NormalExpand -> {
                etInput.isNestedScrollingEnabled = true
                etInput.imeOptions = imeOption ?: EditorInfo.IME_ACTION_DONE
            }
            Type.LargeFieldExpand -> {
                etInput.isNestedScrollingEnabled = true
                etInput.imeOptions = imeOption ?: EditorInfo.IME_ACTION_UNSPECIFIED
                etInput.minHeight = UIUtil.dpToPixel(context, Type.LARGE_FIELD_MIN_HEIGHT)
            }
            Type.Numbers -> {
                etInput.isNestedScrollingEnabled = true
                etInput.imeOptions = imeOption ?: EditorInfo.IME_ACTION_DONE
                etInput.minHeight = 0
            }
        }
    }

    private fun updateMaxChars(maxChars: Int) {
        // Zero or a negative value means no limit display. The else branch removes any
        // LengthFilter added by an earlier positive value.
        if (maxChars > 0) {
            tvCount.visibility = View.VISIBLE
            // With maxChars 20 and 5 characters typed, the counter reads 5/20.
            tvCount.text = "${etInput.text.length}/${maxChars}"
            // Assigns a one-element array, so any other filter on the field is replaced along with
            // an older LengthFilter.
            etInput.filters = arrayOf<InputFilter>(LengthFilter(maxChars))
            tvCount.contentDescription = context.resources.getString(
                R.string.contentDescription_textInput_characterLimit,
                etInput.text.length, maxChars
            )
        } else {
            tvCount.visibility = View.GONE
            etInput.filters = etInput.filters.filterNot { it is LengthFilter }.toTypedArray()
        }
    }

    private fun updateErrorText(errorText: String) {
        tvError.text = errorText
    }

    private fun updateValidationText(validationText: String) {
        tvValidation.text = validationText
    }

    /**
     * Error hides the description and counter and shows the error row instead. Other statuses
     * restore the description and counter from the stored description and maxChars fields. Only
     * Disabled turns off editing.
     */
    private fun updateStatus(status: Status, hasFocus: Boolean) {
        rlInput.setBackgroundResource(status.toBackground(hasFocus))
        if (status == Status.Error) {
            tvDescription.visibility = View.GONE
            llError.visibility = View.VISIBLE
            tvCount.visibility = View.GONE
        } else {
            tvDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            tvCount.visibility = if (maxChars > 0) View.VISIBLE else View.GONE
            llError.visibility = View.GONE
        }
        etInput.isEnabled = status != Status.Disabled
    }

    private fun updateWithClear(withClear: Boolean) {
        if (withClear) {
            tvClear.visibility = View.VISIBLE
            // Clearing goes through the Accessor's text setter, so the text watcher runs and a
            // required field turns to Error.
            tvClear.setOnClickListener { accessor.text = "" }
        } else {
            tvClear.visibility = View.GONE
        }
    }

    private fun updateWithRemove(withRemove: Boolean) {
        tvRemove.visibility = if (withRemove) View.VISIBLE else View.GONE
    }

    private fun updateRemoveClickedListener(removeClickedListener: OnClickListener?) {
        tvRemove.setOnClickListener(removeClickedListener)
    }

    private fun updateWithPrefix(prefix: String) {
        // A prefix removes the edit field's left padding; without one the left padding is 12 dp.
        // Top and bottom are 10 dp and the right side 12 dp in both cases.
        if (prefix.isNotEmpty()) {
            tvPrefix.visibility = View.VISIBLE
            tvPrefix.text = prefix
            etInput.setPadding(
                UIUtil.dpToPixel(context, 0),
                UIUtil.dpToPixel(context, 10),
                UIUtil.dpToPixel(context, 12),
                UIUtil.dpToPixel(context, 10)
            )
        } else {
            tvPrefix.visibility = View.GONE
            etInput.setPadding(
                UIUtil.dpToPixel(context, 12),
                UIUtil.dpToPixel(context, 10),
                UIUtil.dpToPixel(context, 12),
                UIUtil.dpToPixel(context, 10)
            )
        }
    }

    private fun updateVerticalPadding(verticalPadding: Int) {
        // Only top and bottom change; the root's current left and right padding are kept. The
        // value is already in pixels.
        rlRoot.setPadding(rlRoot.paddingLeft, verticalPadding, rlRoot.paddingRight, verticalPadding)
    }

    private fun updateAutofillHint(autofillHint: String) {
        etInput.setAutofillHints(autofillHint)
    }

    private fun updateShouldEnableAutofill(shouldEnableAutofill: Boolean) {
        etInput.shouldEnableAutofill = shouldEnableAutofill
    }

    /**
     * Returns true when the field is valid. A disabled field passes with no status change. For a
     * required field, whitespace counts as empty, so "   " fails with the configured error text.
     * Otherwise, a non-null string from extraValidation fails with that string as the message.
     * Status changes go through the Accessor, so render redraws only when the status actually
     * changes.
     */
    private fun validate(): Boolean {
        if (status == Status.Disabled) return true
        if (required && etInput.text.trim().isEmpty()) {
            accessor.status = Status.Error
            updateErrorText(errorText)
            return false
        }
        // The callback is invoked here and again on the next line to fetch the message. It
        // therefore runs twice on failure and must return the same result both times.
        if (extraValidation?.extraValidate(this) != null) {
            accessor.status = Status.Error
            updateErrorText(extraValidation?.extraValidate(this)!!)
            return false
        }
        accessor.status = Status.Normal
        // Puts back the configured error text, replacing any message the callback set earlier.
        updateErrorText(errorText)
        return true
    }

    fun interface TextChangedListener {
        /**
         * Called after every text change, before the counter and validation update.
         */
        fun onTextChanged(inputText: IxsarenInputText)
    }

    fun interface ValidationCallback {
        /**
         * Return null when the text is acceptable; a non-null string marks an error and becomes
         * the shown error message.
         */
        fun extraValidate(inputText: IxsarenInputText): String?
    }

    /**
     * Each getter reads the stored field. Each setter calls render with only that argument, so
     * just the matching part of the view is redrawn and stored.
     */
    inner class Accessor : IxsarenComponent.Accessor {
        var label: CharSequence
            get() = this@IxsarenInputText.label
            set(value) {
                render(label = value)
            }
        var labelContent: String
            get() = this@IxsarenInputText.labelContent
            set(value) {
                render(labelContent = value)
            }
        var description: CharSequence
            get() = this@IxsarenInputText.description
            set(value) {
                render(description = value)
            }
        var status: Status
            get() = this@IxsarenInputText.status
            set(value) {
                render(status = value)
            }
        var type: Type
            get() = this@IxsarenInputText.type
            set(value) {
                render(type = value)
            }
        var letterCase: LetterCase
            get() = this@IxsarenInputText.letterCase
            set(value) {
                render(letterCase = value)
            }
        var required: Boolean
            get() = this@IxsarenInputText.required
            set(value) {
                render(required = value)
            }
        var hint: String
            get() = this@IxsarenInputText.hint
            set(value) {
                render(hint = value)
            }
        var errorText: String
            get() = this@IxsarenInputText.errorText
            set(value) {
                render(errorText = value)
            }
        var validationText: String
            get() = this@IxsarenInputText.validationText
            set(value) {
                render(validationText = value)
            }
        var maxChars: Int
            get() = this@IxsarenInputText.maxChars
            set(value) {
                render(maxChars = value)
            }
        var withClear: Boolean
            get() = this@IxsarenInputText.withClear
            set(value) {
                render(withClear = value)
            }
        var withRemove: Boolean
            get() = this@IxsarenInputText.withRemove
            set(value) {
                render(withRemove = value)
            }
        var largeFieldMaxHeight: Int
            get() = this@IxsarenInputText.largeFieldMaxHeight
            set(value) {
                render(largeFieldMaxHeight = value)
            }
        var textChangedListener: TextChangedListener?
            get() = this@IxsarenInputText.textChangedListener
            set(value) {
                render(textChangedListener = value)
            }
        var extraValidation: ValidationCallback?
            get() = this@IxsarenInputText.extraValidation
            set(value) {
                render(extraValidation = value)
            }
        var removeClickedListener: OnClickListener?
            get() = this@IxsarenInputText.removeClickedListener
            set(value) {
                render(removeClickedListener = value)
            }
        var prefix: String
            get() = this@IxsarenInputText.prefix
            set(value) {
                render(prefix = value)
            }
        var verticalPadding: Int
            get() = this@IxsarenInputText.verticalPadding
            set(value) {
                render(verticalPadding = value)
            }
        var imeOption: Int?
            get() = this@IxsarenInputText.imeOption
            set(value) {
                render(imeOption = value)
            }
        var autofillHint: String
            get() = this@IxsarenInputText.autofillHint
            set(value) {
                render(autofillHint = value)
            }
        var shouldEnableAutofill: Boolean
            get() = this@IxsarenInputText.shouldEnableAutofill
            set(value) {
                render(shouldEnableAutofill = value)
            }
        /**
         * The same check that runs on focus loss and text change. It also updates the status, so
         * calling it can show the error row.
         */
        fun validate(): Boolean {
            return this@IxsarenInputText.validate()
        }

        // Custom Fields
        var text: String
            get() = etInput.text.toString()
            set(text) {
                // Writes straight to the edit field without going through render. The text watcher
                // then updates the counter and runs validate.
                etInput.setText(text)
            }
        fun setCursorToEnd() {
            // Places the cursor after the last character, at the current text length.
            etInput.setSelection(etInput.text.length)
        }
        @JvmName("getTextFn") fun getText() = text
        @JvmName("setTextFn") fun setText(value: String) { text = value }
        @JvmName("setLabelFn") fun setLabel(value: CharSequence) { label = value }
        @JvmName("setDescriptionFn") fun setDescription(value: CharSequence) { description = value }
        @JvmName("setErrorTextFn") fun setErrorText(value: String) { errorText = value }
        @JvmName("setHintFn") fun setHint(value: String) { hint = value }
        @JvmName("setImeOptionFn") fun setImeOption(value: Int?) { imeOption = value }
        @JvmName("setRequiredFn") fun setRequired(value: Boolean) { required = value }
        @JvmName("setStatusFn") fun setStatus(value: Status) { status = value }
        @JvmName("setTypeFn") fun setType(value: Type) { type = value }
        @JvmName("setTextChangedListenerFn") fun setTextChangedListener(value: TextChangedListener?) { textChangedListener = value }
        @JvmName("setExtraValidationFn") fun setExtraValidation(value: ValidationCallback?) { extraValidation = value }
    }
}
