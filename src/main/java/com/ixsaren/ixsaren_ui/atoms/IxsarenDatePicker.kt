/*
 * A form field view that shows a label, a description, a required marker, a date box and an error
 * row, and opens a Material date picker dialog when the box is tapped. State is kept in private
 * fields and changes only through render. render compares each new value with the stored one,
 * updates just the affected views or the dialog, and then commits all values through
 * updateInternalState. Outside code reads and writes state through the Accessor, whose setters
 * each call render with one changed argument. The init block has to create the dialog and bind the
 * child views before the first full render, because that render touches both.
 */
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.ixsaren.ixsaren_ui.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.joda.time.LocalDate

/**
 * DatePicker field. Includes title, description and error text. Clicking the input field will show
 * a date picker dialog.
 *
 * XML usage:
 *
 * ```
 *     <com.ixsaren.ixsaren_ui.atoms.IxsarenDatePicker
 *         android:layout_width="wrap_content"
 *         android:layout_height="wrap_content"
 *         app:ixsaren_date_picker_printFormat="yyyy/MM/dd"
 *         app:ixsaren_date_picker_label="First date picker"
 *         app:ixsaren_date_picker_description="This is what you can do with this date picker."
 *         app:ixsaren_date_picker_status="normal"
 *         app:ixsaren_date_picker_required="false"
 *         app:ixsaren_date_picker_requiredErrorText="This field is required."
 *         app:ixsaren_date_picker_errorText="Can not choose tomorrow."/>
 * ```
 *
 * Code usage:
 *
 * ```
 *     val picker = findViewById<IxsarenDatePicker>(R.id.yourDatePicker)
 *
 *     picker.accessor.apply {
 *         date = LocalDate.now()
 *         minDate = LocalDate.now().minusDays(1)
 *         maxDate = LocalDate.now().plusDays(1)
 *         label = "Your label"
 *         description = "What you can do with this date picker"
 *         status = IxsarenDatePicker.Status.NORMAL
 *         required = true
 *         hint = "Please enter a date"
 *         errorText = "Please check you date."
 *         onDateSetListener = object : IxsarenDatePicker.OnDateSetListener {
 *             override fun onDateSet(datePicker: IxsarenDatePicker) {
 *                 println("Date set.")
 *             }
 *         }
 *     }
 * ```
 */
class IxsarenDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {
    /**
     * Public handle for state. Each setter goes through render, so the views and the dialog follow
     * every change.
     */
    @Suppress("unused")
    override val accessor = Accessor()

    // inner variable
    private var date: LocalDate? = null
    /**
     * Stays null unless set through the accessor. Only a non-null value is handed to the dialog,
     * in updateMinDate.
     */
    private var minDate: LocalDate? = null
    private var maxDate: LocalDate? = null
    /**
     * SimpleDateFormat pattern used by updateDate. The default gives an abbreviated month name,
     * the day without padding and a four-digit year.
     */
    private var printFormat = "MMM d, yyyy"
    private var label: String = ""
    /**
     * Kept as a CharSequence, so styled text survives when it is set from code.
     */
    private var description: CharSequence = ""
    /**
     * Decides the box background, whether the error row replaces the description, and whether the
     * box accepts taps.
     */
    private var status = Status.NORMAL
    private var required = false
    /**
     * Shown only by validate, which copies it into errorText when a required date is missing.
     */
    private var requiredErrorText: String = ""
    private var hint: String = ""
    private var errorText: String = ""
    /**
     * Called only after the user picks a date in the dialog, not when date is set through the
     * accessor.
     */
    private var onDateSetListener: OnDateSetListener? = null

    // other variable
    private lateinit var datePickerDialog: DatePickerDialog

    // children views
    private lateinit var rlInfo: RelativeLayout
    private lateinit var tvLabel: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvRequired: TextView
    private lateinit var rlInput: RelativeLayout
    private lateinit var tvDate: TextView
    private lateinit var ivIcon: ImageView
    private lateinit var llError: LinearLayout
    private lateinit var tvError: TextView

    /**
     * Order matters: attributes seed the fields, the dialog must exist before updateDate runs, and
     * the views must be inflated and bound before any update touches them.
     */
    init {
        initAttrs(attrs)
        initPickerDialog()
        inflate(context, R.layout.ixsaren_date_picker, this)
        bindChildViews()
        // render compares against the same fields it would store, so without fullRender nothing
        // would change and the views would keep their layout defaults.
        render(fullRender = true)
    }

    /**
     * Listener notified when the user picks a date in the dialog.
     */
    interface OnDateSetListener {
        /**
         * Passes the component itself, so the handler can read the new value through
         * accessor.date.
         */
        fun onDateSet(datePicker: IxsarenDatePicker)
    }

    /**
     * Enumeration of the component states.
     * @param value Corresponds to enum value in attrs.xml.
     *
     * @see toBackground
     */
    enum class Status(val value: Int) {
        /**
         * Normal state.
         */
        NORMAL(0),

        /**
         * State like invalid input data.
         */
        ERROR(1),

        /**
         * State like unable to fill the field.
         */
        DISABLED(2);

        /**
         * Map status to its background.
         *
         * @param hasFocus Flag for if the status has focus.
         *
         * @return Corresponding drawable resources id.
         */
        @DrawableRes
        fun toBackground(hasFocus: Boolean): Int = when (this) {
            // Focus changes only the NORMAL background. ERROR and DISABLED look the same with or
            // without focus.
            NORMAL -> if (hasFocus) R.drawable.shape_box_checked else R.drawable.shape_box_normal
            ERROR -> R.drawable.shape_box_error
            DISABLED -> R.drawable.shape_box_disabled
        }

        companion object {
            /**
             * Maps the XML enum integer back to a Status. Any value outside 0..2 becomes NORMAL.
             */
            fun fromValue(value: Int) = when (value) {
                0 -> NORMAL
                1 -> ERROR
                2 -> DISABLED
                else -> NORMAL
            }
        }
    }

    /**
     * Load and store values from xml.
     * @param attrs Xml value set.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // Without XML attributes every field keeps its declared default.
        if (attrs == null) return
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.IxsarenDatePicker, 0, 0) ?: return
        // A missing format keeps the default pattern, whereas the text attributes below fall back
        // to an empty string.
        printFormat = typedArray.getString(R.styleable.IxsarenDatePicker_ixsaren_date_picker_printFormat) ?: printFormat
        label = typedArray.getString(R.styleable.IxsarenDatePicker_ixsaren_date_picker_label) ?: ""
        description = typedArray.getString(R.styleable.IxsarenDatePicker_ixsaren_date_picker_description) ?: ""
        status = Status.fromValue(typedArray.getInt(R.styleable.IxsarenDatePicker_ixsaren_date_picker_status, Status.NORMAL.value))
        required = typedArray.getBoolean(R.styleable.IxsarenDatePicker_ixsaren_date_picker_required, false)
        requiredErrorText = typedArray.getString(R.styleable.IxsarenDatePicker_ixsaren_date_picker_requiredErrorText) ?: ""
        hint = typedArray.getString(R.styleable.IxsarenDatePicker_ixsaren_date_picker_hint) ?: ""
        errorText = typedArray.getString(R.styleable.IxsarenDatePicker_ixsaren_date_picker_errorText) ?: ""
        // Releases the typed array, so every read has to happen before this line.
        typedArray.recycle()
    }

    /**
     * Pre-initialize date picker dialog.
     */
    private fun initPickerDialog() {
        // These initial year, month and day values are replaced during init, because the full
        // render calls updateDate, which re-initializes the dialog.
        val today = LocalDate()
        // The callback receives a zero-based month, so 1 is added for Joda. For example, 0 from
        // the dialog becomes January (1).
        datePickerDialog = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                date = LocalDate()
                        .withYear(year)
                        .withMonthOfYear(monthOfYear + 1)
                        .withDayOfMonth(dayOfMonth)
                // The field is assigned directly, so render would see no change. updateDate is
                // called instead to refresh the text and re-seed the dialog, so it reopens on the
                // picked day.
                updateDate(date, printFormat)
                // Fires after the text is updated, so the listener sees the new date already
                // displayed.
                onDateSetListener?.onDateSet(this)
            }, today.year, today.monthOfYear, today.dayOfMonth)
    }

    /**
     * Bind views and show the picker dialog when the input is clicked.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindChildViews() {
        rlInfo = findViewById(R.id.rl_info)
        tvLabel = findViewById(R.id.tv_label)
        tvDescription = findViewById(R.id.tv_description)
        tvRequired = findViewById(R.id.tv_required)
        rlInput = findViewById(R.id.rl_input)
        tvDate = findViewById(R.id.tv_date)
        ivIcon = findViewById(R.id.iv_icon)
        llError = findViewById(R.id.ll_error)
        tvError = findViewById(R.id.tv_error)
        // Tapping does nothing unless the view's context is an AppCompatActivity, because the
        // dialog needs its fragment manager.
        rlInput.setOnClickListener {
            if (context != null && context is AppCompatActivity) {
                // The tag lookup stops a second dialog from opening while one is already shown,
                // for example after a quick double tap.
                if ((context as AppCompatActivity).supportFragmentManager.findFragmentByTag("date_picker_dialog") == null) {
                    datePickerDialog.show((context as AppCompatActivity).supportFragmentManager, "date_picker_dialog")
                }
            }
        }
    }

    /**
     * Update view and state.
     */
    private fun render(date: LocalDate? = this.date,
                       minDate: LocalDate? = this.minDate,
                       maxDate: LocalDate? = this.maxDate,
                       printFormat: String = this.printFormat,
                       label: String = this.label,
                       description: CharSequence = this.description,
                       status: Status = this.status,
                       required: Boolean = this.required,
                       requiredErrorText: String = this.requiredErrorText,
                       hint: String = this.hint,
                       errorText: String = this.errorText,
                       onDateSetListener: OnDateSetListener? = this.onDateSetListener,
                       fullRender: Boolean = false) {
        // update view
        if (fullRender || date != this.date || printFormat != this.printFormat) updateDate(date, printFormat)
        // Each guard compares an argument with the stored field, so a setter call redraws only the
        // parts tied to the value it changed.
        if (fullRender || minDate != this.minDate) updateMinDate(minDate)
        if (fullRender || maxDate != this.maxDate) updateMaxDate(maxDate)
        if (fullRender || label != this.label) updateLabelText(label)
        if (fullRender || description != this.description) updateDescription(description)
        if (fullRender || required != this.required) updateRequired(required)
        if (fullRender || hint != this.hint) updateHint(hint)
        // Depends on status too: switching to ERROR has to reveal an error text that was already
        // set.
        if (fullRender || errorText != this.errorText || status != this.status) updateErrorText(errorText, status)
        // Focus is read from the date text, and it matters only for the NORMAL background.
        if (fullRender || status != this.status) updateStatus(status, tvDate.hasFocus())

        // update internal state
        updateInternalState(date, minDate, maxDate, printFormat, label, description, status, required, requiredErrorText, hint, errorText, onDateSetListener)
    }

    /**
     * Update internal state. Should only be called at the end of the render function.
     */
    private fun updateInternalState(date: LocalDate?,
                                    minDate: LocalDate?,
                                    maxDate: LocalDate?,
                                    printFormat: String,
                                    label: String,
                                    description: CharSequence,
                                    status: Status,
                                    required: Boolean,
                                    requiredErrorText: String,
                                    hint: String,
                                    errorText: String,
                                    onDateSetListener: OnDateSetListener?) {
        // Runs after all view updates. Until then, updateDescription, updateErrorText and
        // updateStatus read status, errorText and description from these fields, which still hold
        // the previous values.
        this.date = date
        this.minDate = minDate
        this.maxDate = maxDate
        this.printFormat = printFormat
        this.label = label
        this.description = description
        this.status = status
        this.required = required
        this.requiredErrorText = requiredErrorText
        this.hint = hint
        this.errorText = errorText
        this.onDateSetListener = onDateSetListener
    }

    private fun updateDate(date: LocalDate?, printFormat: String) {
        // A null date opens the dialog on today's date but leaves the text blank, so the hint
        // shows.
        val tmpDate = date ?: LocalDate()
        // Re-initializing with the dialog's own listener keeps the selection callback. Joda months
        // are 1-based and the dialog's are zero-based, hence the subtraction.
        datePickerDialog.initialize(
            datePickerDialog.onDateSetListener,
            tmpDate.year,
            tmpDate.monthOfYear - 1,
            tmpDate.dayOfMonth)
        // Locale.US keeps month names in English whatever the device locale is. A new formatter is
        // built on each call.
        tvDate.text = date?.let { SimpleDateFormat(printFormat, Locale.US).format(it.toDate()) } ?: ""
    }

    private fun updateMinDate(minDate: LocalDate?) {
        minDate?.let {
            // Only the day, month and year are overwritten, so the calendar keeps the current time
            // of day from getInstance.
            val cal = Calendar.getInstance()
            cal.set(Calendar.DAY_OF_MONTH, minDate.dayOfMonth)
            cal.set(Calendar.MONTH, minDate.monthOfYear - 1)
            cal.set(Calendar.YEAR, minDate.year)
            datePickerDialog.minDate = cal
        }
    }

    /**
     * Mirrors updateMinDate for the upper bound. A null value leaves the dialog untouched.
     */
    private fun updateMaxDate(maxDate: LocalDate?) {
        maxDate?.let {
            val cal = Calendar.getInstance()
            cal.set(Calendar.DAY_OF_MONTH, maxDate.dayOfMonth)
            cal.set(Calendar.MONTH, maxDate.monthOfYear - 1)
            cal.set(Calendar.YEAR, maxDate.year)
            datePickerDialog.maxDate = cal
        }
    }

    private fun updateLabelText(label: String) {
        // An empty label hides the whole info row, not just the label text.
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
        // While an error message is shown, the description stays hidden so the two never appear
        // together.
        tvDescription.visibility = if (status == Status.ERROR && errorText.isNotEmpty()) View.GONE else View.VISIBLE
        tvDescription.text = description
    }

    private fun updateRequired(required: Boolean) {
        tvRequired.visibility = if (required) View.VISIBLE else View.GONE
    }

    private fun updateHint(hint: String) {
        tvDate.hint = hint
    }

    private fun updateErrorText(errorText: String, status: Status) {
        // The text is set even when it stays hidden, so a later change to ERROR only has to toggle
        // visibility.
        tvError.text = errorText
        if (status == Status.ERROR && errorText.isNotEmpty()) {
            tvDescription.visibility = View.GONE
            llError.visibility = View.VISIBLE
        } else {
            // Clearing the error restores the description only when there is one to show.
            tvDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            llError.visibility = View.GONE
        }
    }

    private fun updateStatus(status: Status, hasFocus: Boolean) {
        rlInput.setBackgroundResource(status.toBackground(hasFocus))
        // Same visibility rule as updateErrorText, applied here because a status change alone must
        // also switch between the description and the error row.
        if (status == Status.ERROR && errorText.isNotEmpty()) {
            tvDescription.visibility = View.GONE
            llError.visibility = View.VISIBLE
        } else {
            tvDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            llError.visibility = View.GONE
        }
        // A disabled box ignores taps, so the dialog cannot open.
        rlInput.isEnabled = status != Status.DISABLED
    }

    /**
     * Validate this component.
     *
     * @return true if input is valid.
     */
    private fun validate(): Boolean {
        // A disabled field always passes validation and its status is left alone.
        if (status == Status.DISABLED) return true
        if (required && date == null) {
            // Status is set first, while the old errorText is still stored. The next line then
            // renders requiredErrorText with ERROR already committed, so the error row shows. The
            // writes go through the accessor, so the views update.
            accessor.status = Status.ERROR
            accessor.errorText = requiredErrorText
            return false
        }
        // Resets to NORMAL but leaves errorText in place. updateStatus hides the error row because
        // the status is no longer ERROR.
        accessor.status = Status.NORMAL
        return true
    }

    inner class Accessor : IxsarenComponent.Accessor {
        /**
         * Date.
         */
        var date: LocalDate?
            get() = this@IxsarenDatePicker.date
            set(value) = render(date = value)

        /**
         * Minimum allowed date
         */
        var minDate: LocalDate?
            get() = this@IxsarenDatePicker.minDate
            set(value) = render(minDate = value)

        /**
         * Maximum allowed date
         */
        var maxDate: LocalDate?
            get() = this@IxsarenDatePicker.maxDate
            set(value) = render(maxDate = value)

        /**
         * Output print format of the date.
         */
        var printFormat: String
            get() = this@IxsarenDatePicker.printFormat
            set(value) = render(printFormat = value)

        /**
         * Title of this component.
         */
        var label: String
            get() = this@IxsarenDatePicker.label
            set(value) = render(label = value)

        /**
         * Description of this component. Recommend to show what user can do with this component.
         */
        var description: CharSequence
            get() = this@IxsarenDatePicker.description
            set(value) = render(description = value)

        /**
         * Component status.
         */
        var status: Status
            get() = this@IxsarenDatePicker.status
            set(value) = render(status = value)

        /**
         * Input required flag.
         */
        var required: Boolean
            get() = this@IxsarenDatePicker.required
            set(value) = render(required = value)

        /**
         * Error title when user is not filling up the box.
         */
        var requiredErrorText: String
            get() = this@IxsarenDatePicker.requiredErrorText
            set(value) = render(requiredErrorText = value)

        /**
         * Hint text.
         */
        var hint: String
            get() = this@IxsarenDatePicker.hint
            set(value) = render(hint = value)

        /**
         * Error title when user has not complete the input.
         */
        var errorText: String
            get() = this@IxsarenDatePicker.errorText
            set(value) = render(errorText = value)

        /**
         * No view depends on the listener, so going through render only stores it.
         */
        var onDateSetListener: OnDateSetListener?
            get() = this@IxsarenDatePicker.onDateSetListener
            set(value) = render(onDateSetListener = value)

        /**
         * Validate this component.
         *
         * @return true if input is valid.
         */
        fun validate(): Boolean = this@IxsarenDatePicker.validate()
    }
}
