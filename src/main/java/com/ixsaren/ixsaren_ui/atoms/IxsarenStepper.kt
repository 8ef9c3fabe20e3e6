/*
 * A numeric stepper view: a text field holding an integer, plus and minus buttons, and an error
 * line for values outside the bounds. The text field drives everything: the buttons and
 * setCurrentVal only call setText, and the internal TextWatcher parses the text into currentValue
 * and then refreshes button and error state. Bounds default to the full Int range and can come
 * from XML or from setMin and setMax, which also trigger a refresh. Callers may attach one extra
 * TextWatcher of their own, which replaces any earlier one.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R

class IxsarenStepper: LinearLayout {
    /**
     * Kept so that a later setExternalTextWatcher call can detach the previous watcher.
     */
    private var externalTextWatcher: TextWatcher? = null

    private var llMinus: LinearLayout? = null
    private var llPlus: LinearLayout? = null
    private var actvNum: AutoCompleteTextView? = null
    private var tvError: TextView? = null

    private var minVal: Int = Integer.MIN_VALUE
    private var maxVal: Int = Integer.MAX_VALUE
    /**
     * Null means the field is empty.
     */
    private var currentValue: Int? = null

    // Constructors

    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    // Init.

    private fun init(attrs: AttributeSet?) {
        // The UI goes first so the internal watcher is already attached when initAttrs sets the
        // start value, letting that value reach currentValue and the button state.
        initUI()
        initAttrs(attrs)
    }

    private fun initUI() {
        inflate(context, R.layout.ixsaren_stepper, this)
        llMinus = findViewById(R.id.ll_minus)
        llPlus = findViewById(R.id.ll_plus)
        actvNum = findViewById(R.id.actv_num)
        tvError = findViewById(R.id.tv_error)

        addInternalTextWatcher()
        addInternalClickListeners()
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let { attribute ->
            context?.let { context ->
                val ta = context.theme.obtainStyledAttributes(attribute, R.styleable.IxsarenStepper, 0, 0)
                try {
                    // The hasValue checks keep the full-range defaults for any attribute left out
                    // of the XML.
                    if (ta.hasValue(R.styleable.IxsarenStepper_ixsaren_stepper_max)) {
                        maxVal = ta.getInt(
                            R.styleable.IxsarenStepper_ixsaren_stepper_max,
                            Integer.MAX_VALUE
                        )
                    }

                    if (ta.hasValue(R.styleable.IxsarenStepper_ixsaren_stepper_min)) {
                        minVal = ta.getInt(
                            R.styleable.IxsarenStepper_ixsaren_stepper_min,
                            Integer.MIN_VALUE
                        )
                    }

                    if (ta.hasValue(R.styleable.IxsarenStepper_ixsaren_stepper_start)) {
                        // The watcher overwrites this value with the parsed text once
                        // setCurrentVal calls setText.
                        currentValue = ta.getInteger(
                            R.styleable.IxsarenStepper_ixsaren_stepper_start,
                            0
                        )
                        setCurrentVal(currentValue)
                    }

                } finally {
                    ta.recycle()
                }
            }
        }
    }

    private fun addInternalTextWatcher() {
        actvNum?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                val strVal = s.toString()

                // Empty text maps to null; text that does not parse as an Int, such as "-" alone
                // or a number outside Int range, maps to 0, while the field still shows the raw
                // text.
                currentValue = if (strVal.isEmpty()) {
                    null
                } else {
                    try {
                        strVal.toInt()
                    } catch (e: Exception) {
                        0
                    }
                }
                toggleUI()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun addInternalClickListeners() {
        llPlus?.setOnClickListener {
            // With no value, either button writes "0" instead of stepping, so plus on an empty
            // field gives 0, not 1.
            currentValue?.let {
                actvNum?.setText((it + 1).toString())
            } ?: actvNum?.setText("0")
        }

        llMinus?.setOnClickListener {
            currentValue?.let {
                actvNum?.setText((it - 1).toString())
            } ?: actvNum?.setText("0")

        }
    }

    private fun toggleUI() {
        toggleButtonUI()
        toggleErrorUI()
    }

    private fun toggleButtonUI() {
        currentValue?.let { currentValue ->
            if (minVal + 1 <= currentValue && currentValue < maxVal) {
                llPlus?.alpha = 1.0f
                llMinus?.alpha = 1.0f

                llPlus?.isClickable = true
                llMinus?.isClickable = true
            } else {
                // The >= and <= tests also catch values past the bounds: 7 with max 5 disables
                // plus but leaves minus usable to step back.
                if (currentValue >= maxVal) {
                    llPlus?.alpha = 0.5f
                    llMinus?.alpha = 1.0f

                    llPlus?.isClickable = false
                    llMinus?.isClickable = true
                } else if (currentValue <= minVal) {
                    llPlus?.alpha = 1.0f
                    llMinus?.alpha = 0.5f

                    llPlus?.isClickable = true
                    llMinus?.isClickable = false
                }
            }
        } ?: run {
            // An empty field leaves both buttons active; a tap then writes "0".
            llPlus?.alpha = 1.0f
            llMinus?.alpha = 1.0f

            llPlus?.isClickable = true
            llMinus?.isClickable = true
        }
    }

    private fun toggleErrorUI() {
        context?.let { context ->
            currentValue?.let { currentValue ->
                if (minVal <= currentValue && currentValue <= maxVal) {
                    tvError?.visibility = View.GONE
                } else {
                    if (currentValue > maxVal) {
                        tvError?.visibility = View.VISIBLE
                        // The message is formatted with the bound that was exceeded, for example
                        // the max of 5 when the value is 7.
                        tvError?.text = context.getString(R.string.stepper_max, maxVal)
                    } else if (currentValue < minVal) {
                        tvError?.visibility = View.VISIBLE
                        tvError?.text = context.getString(R.string.stepper_min, minVal)
                    }
                }
            } ?: run {
                tvError?.visibility = View.GONE
            }
        }
    }

    // Getters.

    fun getMin(): Int{
        return minVal
    }

    fun getMax(): Int {
        return maxVal
    }

    fun getCurrentVal(): Int? {
        return currentValue
    }

    // Setters.

    fun setMin(min: Int) {
        // The current value is not clamped; only the button and error state are recomputed against
        // the new bound.
        minVal = min
        toggleUI()
    }

    fun setMax(max: Int) {
        maxVal = max
        toggleUI()
    }

    /**
     * Goes through setText so the internal watcher updates currentValue and the UI, and any
     * external watcher sees the change.
     */
    fun setCurrentVal(currentValue: Int?) {
        if (currentValue == null) {
            actvNum?.setText("")
        } else {
            actvNum?.setText(currentValue.toString())
        }
    }

    fun setExternalTextWatcher(textWatcher: TextWatcher?) {
        // A null argument returns early and leaves any current external watcher attached.
        textWatcher ?: return

        // Only the earlier external watcher is removed; the internal one stays in place.
        externalTextWatcher?.let { actvNum?.removeTextChangedListener(it) }

        externalTextWatcher = textWatcher
        actvNum?.addTextChangedListener(textWatcher)
    }
}
