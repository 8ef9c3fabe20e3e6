package com.ixsaren.ixsaren_ui.atoms

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ixsaren.ixsaren_ui.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.LocalTime

class IxsarenTimePicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    /**
     * Returns the object to access the public properties of IxsarenTimePicker
     */
    override val accessor: Accessor = Accessor()

    /**
     * A single time value for this picker selected by the user.
     */
    private var time: LocalTime? = null

    /**
     * Used to print the selected time onto the time input field.
     */
    private var printFormat: String = "h:mm a"

    private var label: String = ""

    /**
     * Description text shown below the label and above the time input field.
     * It can be styled with Spanned.
     *
     * For example,
     *
     * ```
     * description = "This is a simple description"
     * ```
     *
     * You can also style the text, for example,
     *
     * ```
     * val spannable = SpannableString("I like this color")
     * spannable.setSpan(urlSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
     * description = spannable
     * ```
     */
    private var description: CharSequence = ""

    private var status: Status = Status.NORMAL

    /**
     * Should this component be verified before submission in a form?
     */
    private var required: Boolean = false

    /**
     * The error text to be shown for error status when this component is mandatory but is not
     * entered.
     */
    private var requiredErrorText: String = ""

    /**
     * When the user hasn't yet entered anything in the time field, a hint will be shown in gray
     * color to indicate to the user what will be entered to the field.
     */
    private var hint: String = ""
    private var errorText: String = ""
    private var selectableTimeList: List<Timepoint>? = null
    private var onTimeSetListener: OnTimeSetListener? = null

    private lateinit var rlInfo: RelativeLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvRequired: TextView

    private lateinit var rlInput: RelativeLayout
    private lateinit var tvTime: TextView
    private lateinit var ivIcon: ImageView

    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView

    /**
     * The dialog to show when user taps on the input component of this Ixsaren Time Picker.
     */
    private lateinit var timePickerDialog: TimePickerDialog

    /**
     * Attributes must be read and the dialog created before render, because render calls
     * updateTime and updateSelectableTimeList, which touch timePickerDialog, and reads the fields
     * filled by initAttrs.
     */
    init {
        initAttrs(attrs)
        initPickerDialog()

        // Inflation and binding must come before render, since the update steps write to the
        // lateinit child views and would throw if they were still unset.
        inflate(context, R.layout.ixsaren_time_picker, this)
        bindChildViews()
        render(fullRender = true)
    }

    /**
     * Public APIs.
     */
    inner class Accessor : IxsarenComponent.Accessor {
        var time
            get() = this@IxsarenTimePicker.time
            set(value) = render(time = value)

        var printFormat
            get() = this@IxsarenTimePicker.printFormat
            set(value) = render(printFormat = value)

        var label
            get() = this@IxsarenTimePicker.label
            set(value) = render(label = value)

        var description
            get() = this@IxsarenTimePicker.description
            set(value) = render(description = value)

        var status
            get() = this@IxsarenTimePicker.status
            set(value) = render(status = value)

        var required
            get() = this@IxsarenTimePicker.required
            set(value) = render(required = value)

        var requiredErrorText
            get() = this@IxsarenTimePicker.requiredErrorText
            set(value) = render(requiredErrorText = value)

        var hint
            get() = this@IxsarenTimePicker.hint
            set(value) = render(hint = value)

        var errorText
            get() = this@IxsarenTimePicker.errorText
            set(value) = render(errorText = value)

        var selectableTimeList
            get() = this@IxsarenTimePicker.selectableTimeList
            set(value) = render(selectableTimeList = value)

        var onTimeSetListener
            get() = this@IxsarenTimePicker.onTimeSetListener
            set(value) = render(onTimeSetListener = value)

        fun validate() = this@IxsarenTimePicker.validate()

        /**
         * Set this time picker to include only times at 15 mins interval.
         */
        fun set15MinIntervalSelectableTimes() {
            // Gives 24 hours times 4 minutes (0, 15, 30, 45) = 96 time points, from 00:00 to
            // 23:45.
            val times = IntRange(0, 23).flatMap { hour ->
                IntRange(0, 59).step(15).map { minute ->
                    Timepoint(hour, minute, 0)
                }
            }
            selectableTimeList = times.toList()
        }
    }

    /**
     * Reconstruct the list of selectable time points based on the input list.
     */
    private fun updateSelectableTimeList(selectableTimeList: List<Timepoint>?) {
        // A null list leaves the dialog's previous selectable times in place, so setting the list
        // back to null does not restore all times.
        selectableTimeList?.let {
            timePickerDialog.setSelectableTimes(it.toTypedArray())
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            context?.let {
                val a = it.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.IxsarenTimePicker, 0, 0)

                // A missing printFormat attribute keeps the default pattern rather than an empty
                // one.
                printFormat = a.getString(R.styleable.IxsarenTimePicker_ixsaren_time_picker_printFormat) ?: printFormat
                label = a.getString(R.styleable.IxsarenTimePicker_ixsaren_time_picker_label) ?: ""
                description = a.getString(R.styleable.IxsarenTimePicker_ixsaren_time_picker_description) ?: ""
                // Unknown status values fall back to NORMAL through fromValue.
                status = Status.fromValue(a.getInt(
                        R.styleable.IxsarenTimePicker_ixsaren_time_picker_status, Status.NORMAL.value))
                required = a.getBoolean(R.styleable.IxsarenTimePicker_ixsaren_time_picker_required, false)
                requiredErrorText = a.getString(R.styleable.IxsarenTimePicker_ixsaren_time_picker_requiredErrorText) ?: ""
                hint = a.getString(R.styleable.IxsarenTimePicker_ixsaren_time_picker_hint) ?: ""
                errorText = a.getString(R.styleable.IxsarenTimePicker_ixsaren_time_picker_errorText) ?: ""

                // The typed array must be recycled after all reads; reading from it afterwards is
                // not allowed.
                a.recycle()
            }
        }
    }

    /**
     * Initialize the time picker dialog by binding it to the onTimeSetListener of this Ixsaren Time
     * Picker.
     */
    private fun initPickerDialog() {
        val now = LocalTime()
        timePickerDialog = TimePickerDialog.newInstance(
                { view, hourOfDay, minute, second ->
                    time = LocalTime()
                            .withHourOfDay(hourOfDay)
                            .withMinuteOfHour(minute)
                            .withSecondOfMinute(second)
                    updateTime(time!!, printFormat)
                    // The listener fires only for times picked in the dialog, never for times set
                    // through the accessor.
                    onTimeSetListener?.onTimeSet(this)
                },
                now.hourOfDay, now.minuteOfHour, now.secondOfMinute, false
        )
    }

    /**
     * Find and initialize all the child views by binding them to the Kotlin property.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindChildViews() {
        rlInfo = findViewById(R.id.rl_info)
        tvLabel = findViewById(R.id.tv_label)
        tvDescription = findViewById(R.id.tv_description)
        tvRequired = findViewById(R.id.tv_required)

        rlInput = findViewById(R.id.rl_input)
        tvTime = findViewById(R.id.tv_time)
        ivIcon = findViewById(R.id.iv_icon)

        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)

        rlInput.setOnClickListener {
            if (context != null) {
                if (context is AppCompatActivity) {
                    // The tag doubles as a guard: if a dialog with this tag is already attached, a
                    // second tap does nothing, so rapid taps cannot stack two dialogs. Taps are
                    // ignored entirely when the context is not an AppCompatActivity, because the
                    // dialog needs its support fragment manager.
                    if ((context as AppCompatActivity).supportFragmentManager.findFragmentByTag("time_picker_dialog") as TimePickerDialog? == null)
                        timePickerDialog.show((context as AppCompatActivity).supportFragmentManager, "time_picker_dialog")
                }
            }
        }
    }

    /**
     * Before rendering the view, compare the internal state properties with the input property
     * values to any of the rendering functions only when necessary.
     *
     * At the end, updates the internal state properties to the new input property value.
     */
    private fun render(
        time: LocalTime? = this.time,
        printFormat: String = this.printFormat,
        label: String = this.label,
        description: CharSequence = this.description,
        status: Status = this.status,
        required: Boolean = this.required,
        requiredErrorText: String = this.requiredErrorText,
        hint: String = this.hint,
        errorText: String = this.errorText,
        selectableTimeList: List<Timepoint>? = this.selectableTimeList,
        onTimeSetListener: OnTimeSetListener? = this.onTimeSetListener,
        fullRender: Boolean = false
    ) {
        if (fullRender || time != this.time || printFormat != this.printFormat)
            updateTime(time, printFormat)

        if (fullRender || label != this.label)
            updateLabelText(label)

        if (fullRender || description != this.description)
            updateDescription(description)

        if (fullRender || required != this.required)
            updateRequired(required)

        if (fullRender || hint != this.hint)
            updateHint(hint)

        // Status is part of the check because the error row is shown only when status is ERROR and
        // the text is non-empty.
        if (fullRender || errorText != this.errorText || status != this.status)
            updateErrorText(errorText, status)

        if (fullRender || selectableTimeList != this.selectableTimeList)
            updateSelectableTimeList(selectableTimeList)

        // updateStatus runs after updateDescription and updateErrorText and can override their
        // visibility: while in error with text, the description is hidden and the error row is
        // shown.
        if (fullRender || status != this.status)
            updateStatus(status, tvTime.hasFocus())

        // State is written only after every update step has compared new values against the old
        // fields, so this call must stay last; moving it earlier would make every comparison see
        // equal values and skip all rendering.
        updateInternalState(time, printFormat, label, description, status, required,
            requiredErrorText, hint, errorText, selectableTimeList, onTimeSetListener)
    }

    /**
     * Update the internal state to be the same as the properties.
     */
    private fun updateInternalState(
        time: LocalTime?,
        printFormat: String,
        label: String,
        description: CharSequence,
        status: Status,
        required: Boolean,
        requiredErrorText: String,
        hint: String,
        errorText: String,
        selectableTimeList: List<Timepoint>?,
        onTimeSetListener: OnTimeSetListener?
    ) {
        this.time = time
        this.printFormat = printFormat
        this.label = label
        this.description = description
        this.status = status
        this.required = required
        this.requiredErrorText = requiredErrorText
        this.hint = hint
        this.errorText = errorText
        this.selectableTimeList = selectableTimeList
        this.onTimeSetListener = onTimeSetListener
    }

    private fun updateTime(time: LocalTime?, printFormat: String) {
        val initialTime = time ?: LocalTime()

        // The dialog is re-initialized with its own listener so that reopening it starts at the
        // selected time; with no time selected it starts at the current time.
        timePickerDialog.initialize(
            timePickerDialog.onTimeSetListener,
            initialTime.hourOfDay, initialTime.minuteOfHour, initialTime.secondOfMinute, false
        )

        // A null time clears the field so the hint shows. Formatting uses Locale.US, so the
        // default "h:mm a" gives, for 14:05, "2:05 PM" whatever the device language.
        tvTime.text = time?.let {
            // The time is attached to today's date only because SimpleDateFormat needs a Date; the
            // date part never reaches the output for time-only patterns.
            SimpleDateFormat(printFormat, Locale.US).format(it.toDateTimeToday().toDate())
        } ?: ""
    }

    private fun updateLabelText(label: String) {
        if (label.isEmpty()) {
            rlInfo.visibility = View.GONE
            tvLabel.visibility = View.GONE
            return
        }
        rlInfo.visibility = View.VISIBLE
        tvLabel.visibility = View.VISIBLE
        tvLabel.text = label
    }

    private fun updateDescription(description: CharSequence) {
        if (description.isEmpty()) {
            tvDescription.visibility = View.GONE
            return
        }
        tvDescription.visibility = if (status == Status.ERROR && errorText.isNotEmpty()) View.GONE else View.VISIBLE
        tvDescription.text = description
    }

    private fun updateRequired(required: Boolean) {
        tvRequired.visibility = if (required) View.VISIBLE else View.GONE
    }

    private fun updateHint(hint: String) {
        tvTime.hint = hint
    }

    private fun updateErrorText(errorText: String, status: Status) {
        tvError.text = errorText
        if (status == Status.ERROR && errorText.isNotEmpty()) {
            tvDescription.visibility = View.GONE
            llError.visibility = View.VISIBLE
            return
        }
        tvDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        llError.visibility = View.GONE
    }

    private fun updateStatus(status: Status, hasFocus: Boolean) {
        rlInput.setBackgroundResource(status.toBackground(hasFocus))
        // This reads the errorText field, not the value being rendered. When errorText and status
        // change in the same call, the field still holds the old text here; updateErrorText, run
        // earlier with the new values, has already set the row.
        if (status == Status.ERROR && errorText.isNotEmpty()) {
            tvDescription.visibility = View.GONE
            llError.visibility = View.VISIBLE
        } else {
            if (description.isNotEmpty())
                tvDescription.visibility = View.VISIBLE
            else
                tvDescription.visibility = View.GONE
            llError.visibility = View.GONE
        }
        // Disabling the input row blocks taps, so a disabled picker never opens the dialog.
        rlInput.isEnabled = status != Status.DISABLED
    }

    /**
     * Validate the component form fields and return true for success; otherwise, return false
     */
    private fun validate(): Boolean {
        // A disabled picker always passes and keeps its status unchanged.
        if (status == Status.DISABLED) return true

        if (required && time == null) {
            // Status is set before errorText, so the error row may be decided on the old text in
            // updateStatus; the following errorText render then shows or hides it using the
            // required error text.
            accessor.status = Status.ERROR
            accessor.errorText = requiredErrorText
            return false
        }
        // A passing check clears any earlier error status, but the old errorText stays stored.
        accessor.status = Status.NORMAL
        return true
    }

    /**
     * Listener called when the user sets a time in the dialog.
     */
    interface OnTimeSetListener {
        fun onTimeSet(timePicker: IxsarenTimePicker)
    }

    /**
     * The possible status of this Ixsaren Time Picker component.
     */
    enum class Status(val value: Int) {
        NORMAL(0),
        ERROR(1),
        DISABLED(2);

        companion object {
            fun fromValue(value: Int): Status {
                // Values must match the status attribute's integers; anything else maps to NORMAL
                // instead of failing.
                return when (value) {
                    0 -> NORMAL
                    1 -> ERROR
                    2 -> DISABLED
                    else -> NORMAL
                }
            }
        }

        @DrawableRes
        fun toBackground(hasFocus: Boolean): Int {
            return when (this) {
                // Only NORMAL reflects focus; ERROR and DISABLED use the same background whether
                // focused or not.
                NORMAL -> if (hasFocus) R.drawable.shape_box_checked else R.drawable.shape_box_normal
                ERROR -> R.drawable.shape_box_error
                DISABLED -> R.drawable.shape_box_disabled
            }
        }
    }
}
