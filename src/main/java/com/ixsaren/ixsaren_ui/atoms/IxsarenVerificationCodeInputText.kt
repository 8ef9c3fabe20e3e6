/*
 * A compound view for entering a six-character code, with six one-character boxes plus an optional
 * label, a required marker and an error row. Attributes from XML seed the private fields in
 * initAttrs, then the layout is inflated, the boxes are found and wired, and render(fullRender =
 * true) draws everything once. Later changes come through Accessor, whose setters call render with
 * one argument changed; render compares each argument with its stored field to decide which views
 * to redraw, then stores all of them. Characters typed into the boxes reach the shared
 * verificationCode array through each box's text watcher, where the zero character marks an empty
 * slot.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixsaren.ixsaren_ui.R
import kotlin.jvm.JvmOverloads

class IxsarenVerificationCodeInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    /**
     * value is the integer the XML status attribute holds; fromValue maps any unknown integer to
     * Normal, so 5 gives Normal.
     */
    enum class Status(val value: Int) {
        Normal(0),
        Error(1),
        Disabled(2);

        @DrawableRes
        fun toBackground(hasFocus: Boolean): Int {
            return when (this) {
                Normal -> if (hasFocus) { R.drawable.shape_box_checked_with_shadow } else { R.drawable.shape_box_normal }
                Error -> R.drawable.shape_box_error
                Disabled -> R.drawable.shape_box_disabled
            }
        }

        companion object {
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

    /**
     * Each property reads its private field and writes through render, so the matching views are
     * redrawn. Listener and requiredErrorText setters only store the value because render draws
     * nothing for them.
     */
    inner class Accessor : IxsarenComponent.Accessor {
        var label: String
            get() = inputLabel
            set(value) {
                render(label = value)
            }

        var status: Status
            get() = inputStatus
            set(value) {
                render(status = value)
            }

        var required: Boolean
            get() = inputRequired
            set(value) {
                render(required = value)
            }

        var requiredErrorText: String
            get() = inputRequiredErrorText
            set(value) {
                render(requiredErrorText = value)
            }

        var errorText: String
            get() = inputErrorText
            set(value) {
                render(errorText = value)
            }

        var textChangedListener: TextChangedListener?
            get() = inputTextChangedListener
            set(value) {
                render(textChangedListener = value)
            }

        var inputFilledListener: InputFilledListener?
            get() = inputFilledHandler
            set(value) {
                render(inputFilledListener = value)
            }

        fun validate(): Boolean {
           return this@IxsarenVerificationCodeInputText.validate()
        }

        /**
         * Filtering out the zero sentinel closes gaps, so boxes 1 and 3 filled with "4" and "9"
         * read back as "49".
         */
        var text: String
            get() {
                val code = verificationCode.filter { it != 0.toChar() }
                return code.joinToString(separator = "")
            }
            set(value) {
                // This is always exactly 6 slots: short input is padded with the 0 sentinel and
                // long input is cut. Each box then shows its slot, and its text watcher stores the
                // same value back.
                verificationCode = value.padEnd(6, 0.toChar()).take(6).toCharArray()
                // The loop reads a snapshot, so writes the box watchers make to verificationCode
                // while each setText runs cannot change the values still to be shown. Each
                // non-empty box also moves focus forward, and a sixth character fires the filled
                // listener from the last box.
                val code = verificationCode.copyOf()
                for (i in 0 until etInputList.size) {
                    etInputList[i].setText(if (code[i] == 0.toChar()) "" else code[i].toString())
                }
            }
    }

    override val accessor: Accessor = Accessor()

    private lateinit var rlInfo: RelativeLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvRequired: TextView
    private lateinit var etInputOne: EditText
    private lateinit var etInputTwo: EditText
    private lateinit var etInputThree: EditText
    private lateinit var etInputFour: EditText
    private lateinit var etInputFive: EditText
    private lateinit var etInputSix: EditText
    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView

    private var inputLabel: String = ""
    private var inputStatus: Status = Status.Normal
    private var inputRequired: Boolean = false
    private var inputRequiredErrorText: String = ""
    private var inputErrorText: String = ""
    /**
     * Six slots whose indexes match the boxes in etInputList; the zero character means the slot is
     * empty.
     */
    private var verificationCode: CharArray = CharArray(6)
    private var inputTextChangedListener: TextChangedListener? = null
    private var inputFilledHandler: InputFilledListener? = null
    /**
     * Boxes one to six in order, so a box's position is also its slot index in verificationCode.
     */
    private var etInputList: ArrayList<EditText> = ArrayList()

    interface TextChangedListener {
        fun onTextChanged(inputText: IxsarenVerificationCodeInputText)
    }

    interface InputFilledListener {
        fun onInputFilled()
    }

    /**
     * The order matters: initAttrs fills the fields first and bindChildViews sets the lateinit
     * views that render touches. fullRender is needed because the fields already equal render's
     * default arguments, so without it no comparison would differ and nothing would be drawn.
     */
    init {
        initAttrs(attrs)
        inflate(context, R.layout.ixsaren_verification_code_input_text, this)
        bindChildViews()
        render(fullRender = true)
    }

    /**
     * Each box gets click, focus, key and text listeners, and every lambda captures its own index
     * i to find its slot and neighbours.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindChildViews() {
        rlInfo = findViewById(R.id.rl_info)
        tvLabel = findViewById(R.id.tv_label)
        tvRequired = findViewById(R.id.tv_required)
        etInputOne = findViewById(R.id.et_code_1)
        etInputTwo = findViewById(R.id.et_code_2)
        etInputThree = findViewById(R.id.et_code_3)
        etInputFour = findViewById(R.id.et_code_4)
        etInputFive = findViewById(R.id.et_code_5)
        etInputSix = findViewById(R.id.et_code_6)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)

        etInputList.add(etInputOne)
        etInputList.add(etInputTwo)
        etInputList.add(etInputThree)
        etInputList.add(etInputFour)
        etInputList.add(etInputFive)
        etInputList.add(etInputSix)


        for (i in 0 until etInputList.size) {
            // Boxes one to five show Next on the keyboard and box six shows Done.
            etInputList[i].imeOptions = if (i < etInputList.size - 1) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            // Posting lets the click's own cursor placement finish first, then moves the cursor to
            // the end of the box's text.
            etInputList[i].setOnClickListener {
                etInputList[i].post {
                    etInputList[i].setSelection(etInputList[i].length())
                }
            }
            // Any focus change on any box turns Error back to Normal by writing the field
            // directly, then repaints all six boxes because the focused highlight has moved. The
            // inner loop's i shadows the box index.
            etInputList[i].setOnFocusChangeListener { _, _ ->
                if (inputStatus == Status.Error) {
                    inputStatus = Status.Normal
                }
                for (i in 0 until etInputList.size) {
                    updateStatus(inputStatus, etInputList[i])
                }
            }
            etInputList[i].setOnKeyListener { _, keyCode, event ->
                if (event.action != KeyEvent.ACTION_DOWN) {
                    // Returning true reports every non-down event as handled, so only ACTION_DOWN
                    // reaches the checks below.
                    return@setOnKeyListener true
                }
                // Back drops focus but returns false, so the key still goes on to its usual
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    etInputList[i].clearFocus()
                    return@setOnKeyListener false
                }
                // Delete on an empty box after the first clears the previous box and focuses it;
                // with box 3 empty, delete clears box 2 and moves there. Every path after the down
                // check returns false, so the box still does its own key handling.
                if (etInputList[i].length() == 0 && keyCode == KeyEvent.KEYCODE_DEL && i > 0) {
                    etInputList[i - 1].setText("")
                    etInputList[i - 1].requestFocus()
                    return@setOnKeyListener false
                } else {
                    return@setOnKeyListener false
                }
            }
            etInputList[i].addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // A box that became empty resets its slot to the zero sentinel and tells the
                    // change listener.
                    if (p0.isNullOrEmpty()) {
                        if (p0 != null) {
                            verificationCode[i] = if (p0.isEmpty()) {
                                0.toChar()
                            } else {
                                p0[0]
                            }
                            inputTextChangedListener?.onTextChanged(this@IxsarenVerificationCodeInputText)
                        }
                    } else {
                        // Any non-empty text moves focus forward. On the last box it drops focus,
                        // and the code is reported as filled once the digit is stored below.
                        if (i < etInputList.size - 1) {
                            etInputList[i + 1].requestFocus()
                        } else {
                            etInputList[etInputList.size - 1].clearFocus()
                        }
                        // More than one character in a box: keep one here and push the rest into the next box
                        if (p0.length > 1) {
                            // The slot was empty, so the first character stays and the rest go to
                            // the next box, whose watcher repeats this. Pasting "123" into empty
                            // box 1 leaves "1" there, appends "23" to box 2, which keeps "2" and
                            // passes "3" to box 3. On box 6 the rest is dropped.
                            if (verificationCode[i] == 0.toChar()) {
                                etInputList[i].setText(p0.subSequence(0, 1))
                                if (i < etInputList.size - 1) {
                                    etInputList[i + 1].text.append(p0.subSequence(1, p0.length))
                                }
                            } else {
                                // The slot already held a character, so the second one is kept: a
                                // box holding "4" that becomes "47" is reset to "7", and anything
                                // past that goes to the next box.
                                etInputList[i].setText(p0.subSequence(1, 2))
                                if (i < etInputList.size - 1 && p0.length > 2) {
                                    etInputList[i + 1].text.append(p0.subSequence(2, p0.length))
                                }
                            }
                        } else {
                            // A single character is stored and reported. On box 6 the filled
                            // listener fires whenever this happens, without looking at the other
                            // slots; validate is what checks them.
                            if (p0 != null) {
                                verificationCode[i] = if (p0.isEmpty()) {
                                    0.toChar()
                                } else {
                                    p0[0]
                                }
                                inputTextChangedListener?.onTextChanged(this@IxsarenVerificationCodeInputText)
                                if (i == etInputList.size - 1) {
                                    inputFilledHandler?.onInputFilled()
                                }
                            }
                        }
                    }
                }
            })
        }

    }

    /**
     * Missing string attributes become empty strings and the status integer goes through
     * fromValue. The typed array is recycled once every value has been read.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            context?.let {
                val typedArray =
                    it.obtainStyledAttributes(
                        attrs,
                        R.styleable.IxsarenVerificationCodeInputText,
                        0,
                        0
                    )
                inputLabel =
                    typedArray.getString(R.styleable.IxsarenVerificationCodeInputText_ixsaren_verification_code_input_text_label)
                        ?: ""
                inputStatus = Status.fromValue(
                    typedArray.getInt(
                        R.styleable.IxsarenVerificationCodeInputText_ixsaren_verification_code_input_text_status,
                        Status.Normal.value
                    )
                )
                inputRequired =
                    typedArray.getBoolean(R.styleable.IxsarenVerificationCodeInputText_ixsaren_verification_code_input_text_required, false)
                inputRequiredErrorText =
                    typedArray.getString(R.styleable.IxsarenVerificationCodeInputText_ixsaren_verification_code_input_text_requiredErrorText)
                        ?: ""
                inputErrorText =
                    typedArray.getString(R.styleable.IxsarenVerificationCodeInputText_ixsaren_verification_code_input_text_errorText) ?: ""
                typedArray.recycle()
            }
        }
    }

    /**
     * Each default is the stored field, so an omitted argument counts as unchanged. The
     * comparisons run before updateInternalState overwrites the fields. The error row is redrawn
     * when either the text or the status changes, because its visibility depends on both.
     */
    private fun render(
        label: String = inputLabel,
        status: Status = inputStatus,
        required: Boolean = inputRequired,
        requiredErrorText: String = inputRequiredErrorText,
        errorText: String = inputErrorText,
        textChangedListener: TextChangedListener? = inputTextChangedListener,
        inputFilledListener: InputFilledListener? = inputFilledHandler,
        fullRender: Boolean = false
    ) {
        if (fullRender || label != inputLabel) {
            updateLabelText(label)
        }
        if (fullRender || required != inputRequired) {
            updateRequired(required)
        }
        if (fullRender || errorText != inputErrorText || status != inputStatus) {
            updateErrorText(errorText, status)
        }
        if (fullRender || status != inputStatus) {
            inputStatus = status
            for (i in 0 until etInputList.size) {
                updateStatus(status, etInputList[i])
            }
        }
        updateInternalState(
            label,
            status,
            required,
            requiredErrorText,
            errorText,
            textChangedListener,
            inputFilledListener)
    }

    private fun updateInternalState(
        label: String,
        status: Status,
        required: Boolean,
        requiredErrorText: String,
        errorText: String,
        textChangedListener: TextChangedListener?,
        inputFilledListener: InputFilledListener?
    ) {
        inputLabel = label
        inputStatus = status
        inputRequired = required
        inputRequiredErrorText = requiredErrorText
        inputErrorText = errorText
        inputTextChangedListener = textChangedListener
        inputFilledHandler = inputFilledListener
    }

    /**
     * An empty label hides the whole info row as well as the label.
     */
    private fun updateLabelText(label: String) {
        if (label.isEmpty()) {
            rlInfo.visibility = GONE
            tvLabel.visibility = GONE
        } else {
            rlInfo.visibility = VISIBLE
            tvLabel.visibility = VISIBLE
            tvLabel.text = label
        }
    }

    private fun updateRequired(required: Boolean) {
        if (required) {
            tvRequired.visibility = VISIBLE
        } else {
            tvRequired.visibility = GONE
        }
    }

    /**
     * The row shows only for Error with non-empty text; Error with an empty text stays hidden,
     * though the text is still set.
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
     * The background comes from the status and this box's focus, and a focused box gets its cursor
     * moved to the end after pending layout. Error-row visibility here uses the text already shown
     * in tvError, and Disabled also disables the box.
     */
    private fun updateStatus(status: Status, etInput: EditText) {
        etInput.setBackgroundResource(status.toBackground(etInput.hasFocus()))
        if (etInput.hasFocus()) {
            etInput.post {
                etInput.setSelection(etInput.length())
            }
        }
        if (status == Status.Error && tvError.text.isNotEmpty()) {
            llError.visibility = VISIBLE
        } else {
            llError.visibility = GONE
        }
        etInput.isEnabled = status != Status.Disabled
    }

    /**
     * A disabled input always passes. Otherwise any zero slot makes the code incomplete, and that
     * fails only when required: status becomes Error and the required error text is shown, both
     * through the accessor so the views redraw. Any pass sets status to Normal, which hides the
     * error row but keeps its text.
     */
    private fun validate() : Boolean {
        if (inputStatus == Status.Disabled){
            return true
        }

        val empty = verificationCode.any { it == 0.toChar() }

        if (inputRequired && empty) {
            accessor.status = Status.Error
            accessor.errorText = inputRequiredErrorText
            return false
        }
        accessor.status = Status.Normal
        return true
    }
}
