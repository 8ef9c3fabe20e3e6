/*
 * Builds a password field view: a RelativeLayout, configurable from XML, that wraps an input, a
 * label with a required marker, an error line, a show/hide toggle and a live list of password
 * requirements. State lives in private fields and changes through the inner Accessor, whose
 * setters call render. Render redraws only the parts whose value differs and then stores the new
 * values. Typing, focus loss and keyboard actions feed validate, which sets each Requirement's
 * status, redraws the requirement list and then sets the field's Status and error text back
 * through the Accessor. Construction must read the attributes, inflate the layout and bind the
 * child views before the first full render.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.KeyboardUtil

import java.util.regex.Pattern

class IxsarenPasswordInputText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    /**
     * Public handle for reading and changing the view's state; each setter goes through render.
     * Kotlin runs property initializers and init blocks in declaration order, so this exists
     * before the init block runs.
     */
    override val accessor = Accessor()

    /**
     * Visual state of the whole field; value is the integer used by the status XML attribute and
     * by fromValue.
     */
    enum class Status(val value: Int) {
        Normal(0),
        Error(1),
        Disabled(2);

        // Only Normal depends on focus: a focused Normal field gets the checked box and an
        // unfocused one the normal box, while Error and Disabled look the same either way.
        @DrawableRes
        fun toBackground(hasFocus: Boolean): Int = when (this) {
            Normal -> if (hasFocus) R.drawable.shape_box_checked else R.drawable.shape_box_normal
            Error -> R.drawable.shape_box_error
            Disabled -> R.drawable.shape_box_disabled
        }

        // Color for the divider beside the show/hide control, chosen by the same focus rule as
        // toBackground.
        @ColorRes
        fun toStrokeColor(hasFocus: Boolean): Int = when (this) {
            Normal -> if (hasFocus) R.color.interactive_50 else R.color.outline_stroke
            Error -> R.color.alert_50
            Disabled -> R.color.outline_stroke
        }

        companion object {
            /**
             * Any integer other than 1 or 2, including 0 and unknown values, maps to Normal, so a
             * bad attribute value falls back to the default look.
             */
            fun fromValue(value: Int): Status = when (value) {
                1 -> Error
                2 -> Disabled
                else -> Normal
            }
        }
    }

    /**
     * A single password rule with three parts: a description shown in the list, a status that the
     * outer validate() writes after each check, and a Validator that reads the input view. When
     * shouldShowIfValid is false, the row is hidden once its status is Valid.
     */
    open class Requirement(
        var description: String,
        var status: Status = Status.Neutral,
        val shouldShowIfValid: Boolean = true,
        private var validator: Validator
    ) {
        /**
         * Functional interface, so a Requirement can be built with a trailing lambda, as
         * setDefaultRequirements does.
         */
        fun interface Validator {
            fun requirementValidate(inputText: IxsarenPasswordInputText): Boolean
        }

        open fun validate(inputText: IxsarenPasswordInputText): Boolean {
            return validator.requirementValidate(inputText)
        }

        /**
         * Per-rule state, separate from the field's own Status: Neutral before failures are shown,
         * Error for a failed rule once shouldShowRequirements is set, and Valid when the validator
         * passes.
         */
        enum class Status(val value: Int) {
            Neutral(0),
            Error(1),
            Valid(2);

            @DrawableRes
            fun toIcon(): Int = when (this) {
                Neutral -> R.drawable.ic_password_requirement_neutral
                Error -> R.drawable.ic_password_requirement_error
                Valid -> R.drawable.ic_ixsaren_check
            }

            companion object {
                fun fromValue(value: Int): Status = when (value) {
                    1 -> Error
                    2 -> Valid
                    else -> Neutral
                }
            }
        }
    }

    /**
     * Combines several rules into one row. The base validator passes only when every
     * sub-requirement passes, which is also true for an empty list. The shown description starts
     * as the first sub-requirement's text, or empty when there is none.
     */
    class GroupRequirement(private val subRequirements: List<Requirement>)
        : Requirement(
        subRequirements.getOrNull(0)?.description ?: "",
        validator = { subRequirements.all { subRequirement -> subRequirement.validate(it) } }) {

        // Resets the description, then walks the sub-requirements from last to first, and each
        // failure overwrites the description. return@forEach only ends that lambda call, so the
        // loop goes on and the text of the lowest-index failure is the one kept. Example for the
        // 8-64 group: 3 characters fail only index 0, showing the at-least-8 text; 70 characters
        // fail only index 1, showing the at-most-64 text. Sub-requirement statuses are not written
        // here.
        override fun validate(inputText: IxsarenPasswordInputText): Boolean {
            description = subRequirements.getOrNull(0)?.description ?: ""
            (subRequirements.size - 1 downTo 0).forEach { // Execute validation from last item to the first
                if (!subRequirements[it].validate(inputText)) {
                    description = subRequirements[it].description
                    // The final super.validate runs the combined validator, which calls every
                    // sub-requirement again, so the result still covers the whole group.
                    return@forEach
                }
            }
            return super.validate(inputText)
        }
    }

    /**
     * Current values of the view's settings. Render compares incoming values with these before
     * updateInternalState overwrites them, so they should change only through render.
     */
    private var label: String = ""
    private var status: Status = Status.Normal

    private var required: Boolean = false
    private var requiredErrorText: String = ""

    private var hint = ""

    private var errorText = ""

    /**
     * Null means the keyboard action falls back to IME_ACTION_DONE in updateImeOption.
     */
    private var imeOption: Int? = null

    private var autofillHint = ""
    private var shouldEnableAutofill = true

    private var showPassword = false

    /**
     * Starts empty, so no rows are drawn until a list is set through the Accessor or
     * setDefaultRequirements.
     */
    private var requirementList = emptyList<Requirement>()

    private var textChangedListener: TextChangedListener? = null

    private var extraValidation: ValidationCallback? = null

    interface TextChangedListener {
        fun onTextChanged(inputText: IxsarenPasswordInputText)
    }

    /**
     * Returns an error message to show, or null when the extra check passes.
     */
    interface ValidationCallback {
        fun extraValidate(inputText: IxsarenPasswordInputText): String?
    }

    interface ImeOptionCallback {
        fun onImeOptionClicked()
    }

    /**
     * Child views from the inflated layout; bindChildViews assigns them, and they must not be
     * touched before it runs.
     */
    private lateinit var rlInfo: RelativeLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvRequired: TextView

    private lateinit var llInput: LinearLayout
    private lateinit var etInput: IxsarenEditText
    private lateinit var rlShowHide: RelativeLayout
    private lateinit var showHideDivider: View
    private lateinit var ivShowHide: ImageView
    private lateinit var tvShowHide: TextView

    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView

    private lateinit var llRequirementList: LinearLayout

    private var imeOptionCallback: ImeOptionCallback? = null

    /**
     * False until the input first loses focus or Accessor.validate() is called, and nothing here
     * sets it back. While it is false, failing rules show as Neutral and an unfocused field hides
     * its list.
     */
    private var shouldShowRequirements = false

    /**
     * Declared above the init block so that it already exists when bindChildViews registers it.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        // Notifies the listener on every change but validates only while the input has focus, so
        // text set from code on an unfocused field does not re-run the rules.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            textChangedListener?.onTextChanged(this@IxsarenPasswordInputText)
            // Validate requirements.
            if (etInput.hasFocus()) {
                validate()
            }
        }
        override fun afterTextChanged(p0: Editable?) {}
    }

    /**
     * Order matters: the attributes fill the fields, inflate attaches the layout to this view, and
     * the child views are looked up. Only then can render(fullRender = true) push every field into
     * them.
     */
    init {
        initAttrs(attrs)
        inflate(context, R.layout.ixsaren_password_input_text, this)
        bindChildViews()
        render(fullRender = true)
    }

    /**
     * Reads the XML attributes into the fields, using the same defaults the fields declare when an
     * attribute is missing. imeOption and autofillHint are not read here; they keep their defaults
     * until set through the Accessor.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray: TypedArray? = context?.obtainStyledAttributes(attrs,
                R.styleable.IxsarenPasswordInputText, 0, 0)

            label = typedArray?.getString(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_label) ?: ""
            status = Status.fromValue(typedArray?.getInt(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_status,
                Status.Normal.value) ?: Status.Normal.value)
            required = typedArray?.getBoolean(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_required, false) ?: false
            requiredErrorText = typedArray?.getString(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_requiredErrorText) ?: ""
            hint = typedArray?.getString(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_hint) ?: ""
            errorText = typedArray?.getString(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_errorText) ?: ""
            shouldEnableAutofill = typedArray?.getBoolean(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_shouldEnableAutofill, true) ?: true
            showPassword = typedArray?.getBoolean(R.styleable.IxsarenPasswordInputText_ixsaren_password_input_text_showPassword, false) ?: false
            typedArray?.recycle()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindChildViews() {
        rlInfo = findViewById(R.id.rl_info)
        tvLabel = findViewById(R.id.tv_label)
        tvRequired = findViewById(R.id.tv_required)

        llInput = findViewById(R.id.ll_input)
        etInput = findViewById(R.id.et_input)
        rlShowHide = findViewById(R.id.rl_show_hide)
        showHideDivider = findViewById(R.id.show_hide_divider)
        ivShowHide = findViewById(R.id.iv_show_hide)
        tvShowHide = findViewById(R.id.tv_show_hide)

        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)

        llRequirementList = findViewById(R.id.ll_requirement_list)

        // On every focus change, the box and divider are restyled for the stored status. On losing
        // focus, failures start being shown as errors and the rules are checked. The list is then
        // redrawn, so it collapses or stays open by the unfocused rules in updateRequirementList.
        etInput.setOnFocusChangeListener { _, isFocus ->
            updateStatus(status, isFocus)
            if (!isFocus) {
                shouldShowRequirements = true
                validate()
            }
            updateRequirementList(requirementList, isFocus)
        }

        // Gives the inner input a fresh id after it has been looked up by its layout id, so
        // several instances on one screen do not share one child id. After this line,
        // findViewById(R.id.et_input) no longer finds it.
        etInput.id = generateViewId()
        // When the focused input can scroll its text vertically, the parent is asked not to take
        // the gesture until the finger lifts. Returning false leaves normal touch handling to the
        // input.
        etInput.setOnTouchListener { view, motionEvent ->
            if (view.hasFocus()) {
                if (view.canScrollVertically(-1) || view.canScrollVertically(1)) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // ACTION_MASK strips the pointer index bits so that the up event is
                    // recognised.
                    if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return@setOnTouchListener false
        }

        etInput.addTextChangedListener(textWatcher)

        // GO, SEARCH and SEND notify imeOptionCallback before clearing focus; DONE only clears
        // focus. Clearing focus fires the focus listener above, which runs validation. Returning
        // false lets the default handling for the action continue.
        etInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND -> {
                    imeOptionCallback?.onImeOptionClicked()
                    etInput.clearFocus()
                }
                EditorInfo.IME_ACTION_DONE -> etInput.clearFocus()
            }
            return@setOnEditorActionListener false
        }

        // Taps anywhere on the surrounding box, not just on the text, focus the input and force
        // the keyboard open.
        llInput.setOnClickListener {
            etInput.requestFocus()
            KeyboardUtil.showKeyboardForced(context, etInput)
        }

        rlShowHide.setOnClickListener {
            // Goes through the Accessor, so render swaps the icon, the caption and the input type
            // and also stores the new value.
            accessor.showPassword = !showPassword
        }

        // These run before the first render, so the input type and transformation method from
        // updateShowPassword are applied after them.
        etInput.setSingleLine()
        etInput.isNestedScrollingEnabled = true
    }

    /**
     * Each argument defaults to the stored value, so a caller passes only what changed. A section
     * is redrawn when fullRender is set or when its argument differs from the stored field. The
     * fields are updated only at the end, so every comparison sees the old values.
     * requiredErrorText and the callbacks have no visible part and are only stored.
     */
    private fun render(label: String = this.label,
                       status: Status = this.status,
                       required: Boolean = this.required,
                       requiredErrorText: String = this.requiredErrorText,
                       hint: String = this.hint,
                       errorText: String = this.errorText,
                       imeOption: Int? = this.imeOption,
                       autofillHint: String = this.autofillHint,
                       shouldEnableAutofill: Boolean = this.shouldEnableAutofill,
                       showPassword: Boolean = this.showPassword,
                       requirementList: List<Requirement> = this.requirementList,
                       textChangedListener: TextChangedListener? = this.textChangedListener,
                       extraValidation: ValidationCallback? = this.extraValidation,
                       imeOptionCallback: ImeOptionCallback? = this.imeOptionCallback,
                       fullRender: Boolean = false) {
        if (fullRender || label != this.label) {
            updateLabelText(label)
        }
        // Runs after updateLabelText, which reads the stored required flag; when both change, this
        // call sets the content description for the new flag.
        if (fullRender || required != this.required) {
            updateRequired(required)
        }
        if (fullRender || hint != this.hint) {
            updateHint(hint)
        }
        // Also redrawn on a status change, because the error line shows only for Error with
        // non-empty text. It runs before updateStatus, which reads the text of tvError.
        if (fullRender || errorText != this.errorText || status != this.status) {
            updateErrorText(errorText, status)
        }
        if (fullRender || status != this.status) {
            updateStatus(status, etInput.hasFocus())
        }
        if (fullRender || imeOption != this.imeOption) {
            updateImeOption(imeOption)
        }
        if (fullRender || autofillHint != this.autofillHint) {
            updateAutofillHint(autofillHint)
        }
        if (fullRender || shouldEnableAutofill != this.shouldEnableAutofill) {
            updateShouldEnableAutofill(shouldEnableAutofill)
        }
        if (fullRender || showPassword != this.showPassword) {
            updateShowPassword(showPassword)
        }
        // Lists compare element by element with ==, and Requirement declares no equals. A new list
        // holding the same Requirement objects in the same order therefore counts as unchanged and
        // is not redrawn.
        if (fullRender || requirementList != this.requirementList) {
            updateRequirementList(requirementList, etInput.hasFocus())
        }
        updateInternalState(label, status, required, requiredErrorText, hint, errorText, imeOption, autofillHint,
            shouldEnableAutofill, showPassword, requirementList, textChangedListener, extraValidation, imeOptionCallback)
    }

    /**
     * Copies every value, changed or not, into the fields; render calls it last.
     */
    private fun updateInternalState(label: String,
                                    status: Status,
                                    required: Boolean,
                                    requiredErrorText: String,
                                    hint: String,
                                    errorText: String,
                                    imeOption: Int?,
                                    autofillHint: String,
                                    shouldEnableAutofill: Boolean,
                                    showPassword: Boolean,
                                    requirementList: List<Requirement>,
                                    textChangedListener: TextChangedListener?,
                                    extraValidation: ValidationCallback?,
                                    imeOptionCallback: ImeOptionCallback?) {
        this.label = label
        this.status = status
        this.required = required
        this.requiredErrorText = requiredErrorText
        this.hint = hint
        this.errorText = errorText
        this.imeOption = imeOption
        this.autofillHint = autofillHint
        this.shouldEnableAutofill = shouldEnableAutofill
        this.showPassword = showPassword
        this.requirementList = requirementList
        this.textChangedListener = textChangedListener
        this.extraValidation = extraValidation
        this.imeOptionCallback = imeOptionCallback
    }

    /**
     * An empty label hides the whole info row, required marker included.
     */
    private fun updateLabelText(label: String) {
        if (label.isEmpty()) {
            rlInfo.visibility = GONE
            tvLabel.visibility = GONE
        } else {
            rlInfo.visibility = VISIBLE
            tvLabel.visibility = VISIBLE
            tvLabel.text = label
            // Reads the stored required flag to choose a spoken label that includes the required
            // wording.
            tvLabel.contentDescription = if (required) context.resources.getString(R.string.contentDescription_genericLabelRequired, tvLabel.text) else tvLabel.text
        }
    }

    private fun updateRequired(required: Boolean) {
        if (required) {
            tvRequired.visibility = VISIBLE
            tvLabel.contentDescription = context.resources.getString(R.string.contentDescription_genericLabelRequired, tvLabel.text)
        } else {
            tvRequired.visibility = GONE
            tvLabel.contentDescription = tvLabel.text
        }
    }

    private fun updateHint(hint: String) {
        etInput.hint = hint
    }

    /**
     * The text is always set, but the line shows only for Error with non-empty text. The
     * requirement-only error in validate sets empty text, so that case shows no line.
     */
    private fun updateErrorText(errorText: String, status: Status) {
        tvError.text = errorText
        if (status == Status.Error && errorText.isNotEmpty()) {
            llError.visibility = VISIBLE
        } else {
            llError.visibility = GONE
        }
    }

    /**
     * Called both by render and by the focus listener, which passes the live focus state. Disabled
     * also disables the input, so it cannot be edited.
     */
    private fun updateStatus(status: Status, hasFocus: Boolean) {
        // Update input background.
        llInput.setBackgroundResource(status.toBackground(hasFocus))
        // Update input divider color.
        showHideDivider.setBackgroundResource(status.toStrokeColor(hasFocus))
        // Update error text.
        if (status == Status.Error && tvError.text.isNotEmpty()) {
            llError.visibility = VISIBLE
        } else {
            llError.visibility = GONE
        }
        // Enable or disable the EditText component.
        etInput.isEnabled = (status != Status.Disabled)
    }

    private fun updateImeOption(imeOption: Int?) {
        // Null falls back to IME_ACTION_DONE, whose action only clears focus in the editor
        // listener.
        etInput.imeOptions = imeOption ?: EditorInfo.IME_ACTION_DONE
    }

    private fun updateAutofillHint(autofillHint: String) {
        etInput.setAutofillHints(autofillHint)
    }

    private fun updateShouldEnableAutofill(shouldEnableAutofill: Boolean) {
        etInput.shouldEnableAutofill = shouldEnableAutofill
    }

    /**
     * These hold a selection only from saveSelection to restoreSelection within one
     * updateShowPassword call; their values are not read at any other time.
     */
    private var selectionStart = 0
    private var selectionEnd = 0

    private fun updateShowPassword(show: Boolean) {
        if (show) {
            // Update eye icon to "hide" and text to "Hide",
            // remove text changed listener,
            // set input type to show password,
            // remove transformation method to display password,
            // re-add text changed listener,
            // and restore selection.
            ivShowHide.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_password_hide))
            tvShowHide.text = context.getString(R.string.hide)
            saveSelection()
            // Detached so that any text callbacks raised while the input type and transformation
            // change reach neither textChangedListener nor validate.
            etInput.removeTextChangedListener(textWatcher)
            etInput.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            etInput.transformationMethod = null
            etInput.addTextChangedListener(textWatcher)
            restoreSelection()

        } else {
            // Update eye icon to "show" and text to "Show",
            // remove text changed listener,
            // reset input type to password,
            // set transformation method to hide password,
            // re-add text changed listener,
            // and restore selection.
            ivShowHide.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_password_show))
            tvShowHide.text = context.getString(R.string.show)
            saveSelection()
            etInput.removeTextChangedListener(textWatcher)
            etInput.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
            etInput.transformationMethod = PasswordTransformationMethod()
            etInput.addTextChangedListener(textWatcher)
            restoreSelection()
        }
    }

    /**
     * Always clears and rebuilds the rows. While focused, every eligible row shows. While
     * unfocused, the list stays empty unless failures are already being shown, at least one rule
     * is not Valid, and the text is not empty.
     */
    private fun updateRequirementList(requirementList: List<Requirement>, hasFocus: Boolean) {
        // Remove all.
        llRequirementList.removeAllViews()
        // Show all if has focus. Otherwise, show them only if not all valid.
        if (!hasFocus) {
            if (!shouldShowRequirements || accessor.hasAllValidRequirements()) {
                return
            }
            if (accessor.text.isEmpty()) {
                return
            }
        }
        // Add requirement one-by-one.
        requirementList.forEach {
            // A row is skipped only when its rule hides itself when valid and is currently Valid.
            // In the defaults, that is the whitespace rule, which starts as Valid and so stays
            // hidden until it fails.
            if (it.shouldShowIfValid || it.status != Requirement.Status.Valid) {
                // Inflated without a parent so it can be added to the list container.
                val view = inflate(context, R.layout.ixsaren_password_requirement, null)
                val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
                val tvDescription = view.findViewById<TextView>(R.id.tv_description)
                ivIcon.setImageDrawable(AppCompatResources.getDrawable(context, it.status.toIcon()))
                tvDescription.text = it.description
                llRequirementList.addView(view)
            }
        }
    }

    private fun saveSelection() {
        selectionStart = etInput.selectionStart
        selectionEnd = etInput.selectionEnd
    }

    private fun restoreSelection() {
        etInput.setSelection(selectionStart, selectionEnd)
    }

    /**
     * Does nothing while Disabled. Otherwise it sets each rule's status and redraws the list. It
     * then sets the field's status by the first matching case: empty required input, an
     * extra-validation message, any failed rule, else Normal.
     */
    private fun validate() {
        if (status == Status.Disabled) {
            return
        }
        var hasRequirementError = false
        requirementList.forEach {
            if (it.validate(this)) {
                it.status = Requirement.Status.Valid
            } else if (shouldShowRequirements) {
                it.status = Requirement.Status.Error
                hasRequirementError = true
            } else {
                it.status = Requirement.Status.Neutral
            }
        }
        updateRequirementList(requirementList, etInput.hasFocus())
        // The text is trimmed, so input of only spaces counts as empty; errorText becomes
        // requiredErrorText.
        if (required && etInput.text.trim().isEmpty()) {
            accessor.status = Status.Error
            accessor.errorText = requiredErrorText
            return
        }
        // When extraValidate returns a message it runs twice: once to test and once to read the
        // text.
        if (extraValidation?.extraValidate(this) != null) {
            accessor.status = Status.Error
            accessor.errorText = extraValidation!!.extraValidate(this)!!
            return
        }
        // Rule failures mark the box as Error with empty error text, so the error line stays
        // hidden and only the requirement rows show what failed.
        if (hasRequirementError) {
            accessor.status = Status.Error
            accessor.errorText = ""
            return
        }
        // errorText is left as it was; the line is hidden because the status is no longer Error.
        accessor.status = Status.Normal
    }

    /**
     * Exposes each setting as a property. Its getter reads the outer field, and its setter calls
     * render with that one argument, so only that section is redrawn.
     */
    inner class Accessor : IxsarenComponent.Accessor {
        var status: Status
            get() = this@IxsarenPasswordInputText.status
            set(value) = render(status = value)

        var label: String
            get() = this@IxsarenPasswordInputText.label
            set(value) = render(label = value)

        var required: Boolean
            get() = this@IxsarenPasswordInputText.required
            set(value) = render(required = value)

        var requiredErrorText: String
            get() = this@IxsarenPasswordInputText.requiredErrorText
            set(value) = render(requiredErrorText = value)

        var hint: String
            get() = this@IxsarenPasswordInputText.hint
            set(value) = render(hint = value)

        var errorText: String
            get() = this@IxsarenPasswordInputText.errorText
            set(value) = render(errorText = value)

        var imeOption: Int?
            get() = this@IxsarenPasswordInputText.imeOption
            set(value) = render(imeOption = value)

        var autofillHint: String
            get() = this@IxsarenPasswordInputText.autofillHint
            set(value) = render(autofillHint = value)

        var shouldEnableAutofill: Boolean
            get() = this@IxsarenPasswordInputText.shouldEnableAutofill
            set(value) = render(shouldEnableAutofill = value)

        var showPassword: Boolean
            get() = this@IxsarenPasswordInputText.showPassword
            set(value) = render(showPassword = value)

        var requirementList: List<Requirement>
            get() = this@IxsarenPasswordInputText.requirementList
            set(value) = render(requirementList = value)

        var textChangedListener: TextChangedListener?
            get() = this@IxsarenPasswordInputText.textChangedListener
            set(value) = render(textChangedListener = value)

        var extraValidation: ValidationCallback?
            get() = this@IxsarenPasswordInputText.extraValidation
            set(value) = render(extraValidation = value)

        var imeOptionCallback: ImeOptionCallback?
            get() = this@IxsarenPasswordInputText.imeOptionCallback
            set(value) = render(imeOptionCallback = value)

        /**
         * Makes failures show as errors even if the input has never lost focus, then runs the full
         * check.
         */
        fun validate() {
            shouldShowRequirements = true
            this@IxsarenPasswordInputText.validate()
        }

        /**
         * Setting text goes through the text watcher, so textChangedListener fires, but the rules
         * re-run only if the input has focus.
         */
        var text: String
            get() = etInput.text.toString()
            set(value) { etInput.setText(value) }

        /**
         * Reads the statuses left by the last validation rather than running the validators; an
         * empty list gives true.
         */
        fun hasAllValidRequirements(): Boolean {
            requirementList.forEach { if (it.status != Requirement.Status.Valid) { return false } }
            return true
        }

        /**
         * Builds the standard rule set and assigns it through this Accessor's requirementList
         * setter, which renders the list. Example: "Passw0rd!" has 9 characters, an uppercase
         * letter, lowercase letters, a digit, '!' and no whitespace, so every rule passes.
         */
        fun setDefaultRequirements() {
            val list = mutableListOf<Requirement>()

            // Requirement : Should contain 8 - 64 characters.
            list.add(GroupRequirement(listOf(
                    Requirement(context.getString(R.string.securePassword_requirement_atLeast_8Characters)) {
                        // Length counts the UTF-16 chars of the current text.
                        it.accessor.text.length >= 8
                    },
                    Requirement(context.getString(R.string.securePassword_requirement_atMost_64Characters)) {
                        it.accessor.text.length <= 64
                    })))

            // Requirement : Should contain at least 1 uppercase.
            list.add(Requirement(
                    context.getString(R.string.securePassword_requirement_atLeast_oneUppercase)) {
                        Pattern.compile(".*[A-Z].*").matcher(it.accessor.text).matches()
                    })

            // Requirement : Should contain at least 1 lowercase.
            list.add(Requirement(
                    context.getString(R.string.securePassword_requirement_atLeast_oneLowercase)) {
                        Pattern.compile(".*[a-z].*").matcher(it.accessor.text).matches()
                    })

            // Requirement : Should contain at least 1 number.
            list.add(Requirement(
                    context.getString(R.string.securePassword_requirement_atLeast_oneNumber)) {
                        Pattern.compile(".*[0-9].*").matcher(it.accessor.text).matches()
                    })

            // Requirement : Should contain at least one of these special characters.
            // Requirement : Should contain only valid alpha-numeric and special characters.
            list.add(GroupRequirement(listOf(
                    Requirement(context.getString(R.string.securePassword_requirement_atLeast_oneSpecialCharacter)) {
                        // matches() must cover the whole text, hence the leading and trailing .*;
                        // the bracket class lists the accepted special characters.
                        Pattern.compile(".*[!@#\$%^&*()\\-_+=,./:?\\[\\]{}~].*").matcher(it.accessor.text).matches()
                    },
                    Requirement(context.getString(R.string.securePassword_requirement_allowedCharacters)) {
                        // This pattern allows whitespace, so "Pass word1!" passes both rules in
                        // this group and fails only the separate whitespace rule below. Empty text
                        // matches here but fails the special-character rule, whose description
                        // then shows for the group.
                        Pattern.compile("[a-zA-Z0-9!@#\$%^&*()\\-_+=,./:?\\[\\]{}~\\s]*").matcher(it.accessor.text).matches()
                    })))

            // Requirement : Should NOT contain any spaces or blank characters.
            list.add(Requirement(context.getString(R.string.securePassword_requirement_noWhitespacesAllowed),
                Requirement.Status.Valid, false) {
                    // Created with status Valid and shouldShowIfValid false, so this row stays
                    // hidden until a validation finds whitespace.
                    !Pattern.compile(".*\\s.*").matcher(it.accessor.text).matches()
                })

            // Inside the inner class this name resolves to the Accessor's own property, so the
            // assignment goes through render.
            requirementList = list
        }
    }
}
