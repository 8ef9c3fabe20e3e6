/*
 * Provides a tappable checkbox card that shows a label, an optional description and two optional
 * sub sections, styled by a Status and a checked flag. Construction reads XML attributes into
 * private fields, inflates and binds the layout, then does a full render that pushes every field
 * into the views. After that, each change goes through an Accessor setter, which calls render with
 * only that argument changed. render refreshes just the views whose inputs differ from the stored
 * fields, then stores the new values. A tap on the background flips checked through the same path,
 * then notifies the listener and vibrates.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.VibrateUtil

/**
 * Status:
 *      .normal:    need to control
 *      .error:     need to control
 *      .disabled:  the first 3 parts are always grey out
 * 
 * checked: true / false
 */
class IxsarenCheckboxBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
): RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    // Read-Only Variables
    // ******** BEGIN ********
    override val accessor = Accessor()

    /**
     * Public view of the state. Every setter except mostRecentNotErrorStatus goes through render,
     * so views and stored fields are updated together. Setting checked here does not call
     * onCheckedChange; only a tap does.
     */
    inner class Accessor: IxsarenComponent.Accessor {
        var label: CharSequence
            get() = this@IxsarenCheckboxBox.label
            set(value) {
                render(label = value)
            }
        var description: CharSequence
            get() = this@IxsarenCheckboxBox.description
            set(value) {
                render(description = value)
            }
        var status: Status
            get() = this@IxsarenCheckboxBox.status
            set(value) {
                render(status = value)
            }
        var checked: Boolean
            get() = this@IxsarenCheckboxBox.checked
            set(value) {
                render(checked = value)
            }
        var onCheckedChange: OnCheckChangedListener?
            get() = this@IxsarenCheckboxBox.onCheckedChange
            set(value) {
                render(onCheckedChange = value)
            }
        var subHeader: String
            get() = this@IxsarenCheckboxBox.subHeader
            set(value) {
                render(subHeader = value)
            }
        var subDesc: CharSequence
            get() = this@IxsarenCheckboxBox.subDesc
            set(value) {
                render(subDesc = value)
            }
        var sub2Header: String
            get() = this@IxsarenCheckboxBox.sub2Header
            set(value) {
                render(sub2Header = value)
            }
        var sub2Desc: CharSequence
            get() = this@IxsarenCheckboxBox.sub2Desc
            set(value) {
                render(sub2Desc = value)
            }
        // Writes the field directly without rendering. Any later render with a non-Error status
        // overwrites it.
        var mostRecentNotErrorStatus: Status
            get() = this@IxsarenCheckboxBox.mostRecentNotErrorStatus
            set(value) {
                this@IxsarenCheckboxBox.setMostRecentNotErrorStatus(value)
            }
    }
    // ******** END ********


    // Member Variables
    // ******** BEGIN ********
    private var label: CharSequence = ""

    private var description: CharSequence = ""

    /**
     * Works together with checked: updateStatusAndChecked picks the background, icon, tint, label
     * color and enabled state from both.
     */
    private var status: Status = Status.Normal

    private var checked = false

    /**
     * Stored by render and invoked only from the background click handler, after the toggled state
     * has been stored.
     */
    private var onCheckedChange: OnCheckChangedListener? = null

    private var subHeader = ""

    private var subDesc: CharSequence = ""

    private var sub2Header = ""

    private var sub2Desc: CharSequence = ""

    // Last status applied that was not Error
    private var mostRecentNotErrorStatus = Status.Normal

    // Graphic Components
    private lateinit var rlBackground: RelativeLayout
    /**
     * The lateinit views are assigned in bindChildViews during init. Any update function used
     * before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var checkbox: ImageView
    private lateinit var tvLabel: TextView
    private lateinit var llSub: LinearLayout
    private lateinit var tvSubHeader: TextView
    private lateinit var tvSubDesc: TextView
    private lateinit var tvDescription: TextView
    private lateinit var llSub2: LinearLayout
    private lateinit var tvSub2Header: TextView
    private lateinit var tvSub2Desc: TextView
    // ******** END ********

    // Block: Lifecycle
    // ********************************
    init {
        // Initialize @attrs
        initAttrs(attrs)

        // Initialize view
        inflate(context, R.layout.ixsaren_checkbox_box, this)

        // Initialize child views
        bindChildViews()

        // Render view
        render(fullRender = true)
    }

    /**
     * Runs before the layout is inflated, so it only fills fields. The full render in init then
     * applies them. With no attrs it returns early and the declared defaults stay.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        context?.let { c ->
            val typedArray = c.obtainStyledAttributes(attrs, R.styleable.IxsarenCheckboxBox, 0, 0)
            // getString gives null for an attribute that is not set, so each text falls back to an
            // empty string, which later hides its view.
            label = typedArray.getString(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_label) ?: ""
            description = typedArray.getString(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_description) ?: ""
            // The attribute integer is mapped through fromValue, so an unknown value such as 5
            // becomes Normal.
            status = Status.fromValue(typedArray.getInt(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_status, Status.Normal.value))
            checked = typedArray.getBoolean(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_checked, false)
            subHeader = typedArray.getString(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_sub_header) ?: ""
            subDesc = typedArray.getString(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_sub_desc) ?: ""
            sub2Header = typedArray.getString(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_sub2_header) ?: ""
            sub2Desc = typedArray.getString(R.styleable.IxsarenCheckboxBox_ixsaren_checkbox_box_sub2_desc) ?: ""
            // Values are copied out before recycle, because the TypedArray must not be read after
            // it is returned.
            typedArray.recycle()
        }
    }

    private fun bindChildViews() {
        rlBackground = this.findViewById(R.id.rl_background)
        checkbox = this.findViewById(R.id.checkbox_item)
        tvLabel = this.findViewById(R.id.tv_label)
        tvDescription = this.findViewById(R.id.tv_description)
        llSub = this.findViewById(R.id.ll_sub1)
        tvSubHeader = this.findViewById(R.id.tv_sub1_header)
        tvSubDesc = this.findViewById(R.id.tv_sub1_description)
        llSub2 = this.findViewById(R.id.ll_sub2)
        tvSub2Header = this.findViewById(R.id.tv_sub2_header)
        tvSub2Desc = this.findViewById(R.id.tv_sub2_description)

        // When status is Disabled, rlBackground is disabled and Android delivers no clicks, so the
        // state cannot be toggled by touch.
        rlBackground.setOnClickListener {
            // Toggle the checked state, then notify the listener if set
            accessor.checked = !checked
            // Runs after the accessor's render has stored the new value, so the listener receives
            // the toggled state, e.g. true after tapping an unchecked box.
            onCheckedChange?.onCheckedChanged(this, checked)
            // Vibrate
            VibrateUtil.vibrate(context)
        }
    }

    /**
     * Each argument defaults to the stored field, so a call naming one value changes only that.
     * The update functions compare against the old fields, which is why the state is written last.
     * With fullRender every update runs even when nothing differs, as the first render needs.
     */
    private fun render(
        label: CharSequence = this.label,
        description: CharSequence = this.description,
        status: Status = this.status,
        checked: Boolean = this.checked,
        onCheckedChange: OnCheckChangedListener? = this.onCheckedChange,
        subHeader: String = this.subHeader,
        subDesc: CharSequence = this.subDesc,
        sub2Header: String = this.sub2Header,
        sub2Desc: CharSequence = this.sub2Desc,
        fullRender: Boolean = false,
    ) {
        // Update UIs
        if (fullRender || label != this.label) { updateLabelText(label) }
        if (fullRender || description != this.description) { updateDescription(description) }
        // Status and checked share one update because the background, icon and tint each depend on
        // both.
        if (fullRender || status != this.status || checked != this.checked) { updateStatusAndChecked(status, checked) }
        if (fullRender || onCheckedChange != this.onCheckedChange) { updateOnCheckedChange(onCheckedChange) }
        // Header and description are passed as a pair because visibility depends on both being
        // empty.
        if (fullRender || subHeader != this.subHeader || subDesc != this.subDesc) { updateSubSection(subHeader, subDesc) }
        if (fullRender || sub2Header != this.sub2Header || sub2Desc != this.sub2Desc) { updateSubSection2(sub2Header, sub2Desc) }

        // Update internal state
        updateInternalState(label, description, status, checked, onCheckedChange, subHeader, subDesc, sub2Header, sub2Desc)
    }

    /**
     * Update internal state
     */
    private fun updateInternalState(
        label: CharSequence,
        description: CharSequence,
        status: Status,
        checked: Boolean,
        onCheckedChange: OnCheckChangedListener?,
        subHeader: String,
        subDesc: CharSequence,
        sub2Header: String,
        sub2Desc: CharSequence,
    ) {
        this.label = label
        this.description = description
        this.status = status
        this.checked = checked
        this.onCheckedChange = onCheckedChange
        this.subHeader = subHeader
        this.subDesc = subDesc
        this.sub2Header = sub2Header
        this.sub2Desc = sub2Desc
        // Error is never recorded here, so the field keeps the last Normal or Disabled value. For
        // example, Normal then Error leaves it Normal.
        if (status != Status.Error) { mostRecentNotErrorStatus = status }
    }
    private fun updateLabelText(label: CharSequence) {
        tvLabel.text = label
        // Uses the stored checked, which is still the old value during render. When checked also
        // changed, updateStatusAndChecked runs afterwards and rewrites this description with the
        // new value.
        tvLabel.contentDescription = if (checked) {
            resources.getString(R.string.contentDescription_generic_checkboxChecked, tvLabel.text)
        } else {
            resources.getString(R.string.contentDescription_generic_checkboxNotChecked, tvLabel.text)
        }
    }

    private fun updateDescription(description: CharSequence) {
        // Hiding leaves the previous text in the view; it is replaced once a non-empty description
        // arrives.
        if (description.isEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
        }
    }

    private fun updateStatusAndChecked(status: Status, checked: Boolean) {
        // Background
        rlBackground.setBackgroundResource(status.toCheckboxBoxBackgroundDrawable(checked))

        // Checkbox
        checkbox.setImageDrawable(ResourcesCompat.getDrawable(resources, status.toCheckboxDrawable(checked), null))
        // Disabled maps to no tint, so the filter is cleared and the disabled drawable's own
        // colors show. The other statuses tint with SRC_IN, which recolors the icon's opaque
        // pixels.
        status.toCheckboxColor(checked)?.let {
            checkbox.setColorFilter(resources.getColor(it, null), PorterDuff.Mode.SRC_IN)
        } ?: run {
            checkbox.colorFilter = null
        }

        // Label
        tvLabel.setTextColor(resources.getColor(status.toLabelColor(), null))

        // Enabled state and ContentDescription
        rlBackground.isEnabled = (status != Status.Disabled)
        // Both the card and the icon are disabled only for Disabled; Error stays tappable.
        checkbox.isEnabled = (status != Status.Disabled)
        // Runs after updateLabelText in render, so tvLabel.text already holds any new label when
        // the description is built.
        tvLabel.contentDescription = if (checked) {
            resources.getString(R.string.contentDescription_generic_checkboxChecked, tvLabel.text)
        } else {
            resources.getString(R.string.contentDescription_generic_checkboxNotChecked, tvLabel.text)
        }
    }

    private fun updateOnCheckedChange(onCheckedChange: OnCheckChangedListener?) {
        // updateInternalState stores the same value again afterwards, so the result does not
        // depend on this write alone.
        this.onCheckedChange = onCheckedChange
    }

    private fun updateSubSection(subHeader: String, subDesc: CharSequence) {
        // The section is shown when either part has text. For example, an empty header with
        // description "x" shows the row with a blank header.
        if (subHeader.isEmpty() && subDesc.isEmpty()) {
            llSub.visibility = View.GONE
        } else {
            llSub.visibility = View.VISIBLE
            tvSubHeader.text = subHeader
            tvSubDesc.text = subDesc
        }
    }

    private fun updateSubSection2(sub2Header: String, sub2Desc: CharSequence) {
        // Same rule as the first sub section, applied to the second row.
        if (sub2Header.isEmpty() && sub2Desc.isEmpty()) {
            llSub2.visibility = View.GONE
        } else {
            llSub2.visibility = View.VISIBLE
            tvSub2Header.text = sub2Header
            tvSub2Desc.text = sub2Desc
        }
    }
    // ********************************

    // Block: Getters / Setters
    // ********************************
    private fun setMostRecentNotErrorStatus(mostRecentNotErrorStatus: Status) {
        // Only the field changes. No view is redrawn, because the views do not read this value.
        this.mostRecentNotErrorStatus = mostRecentNotErrorStatus
    }
    // ********************************

    // Block: Helpers
    // ********************************
    enum class Status(val value: Int) {
        /**
         * These integers are the ones initAttrs reads from the status attribute and passes to
         * fromValue.
         */
        Normal  (0),
        Error   (1),
        Disabled(2);

        companion object {
            /**
             * Any value outside 0..2 falls back to Normal rather than failing.
             */
            fun fromValue(value: Int): Status {
                val default = Normal
                return when (value) {
                    0 -> Normal
                    1 -> Error
                    2 -> Disabled
                    else -> default
                }
            }
        }

        /**
         * Normal and Error share one label color; only Disabled differs.
         */
        @ColorRes
        fun toLabelColor(): Int {
            return when (this) {
                Normal      -> R.color.on_surface_50
                Error       -> R.color.on_surface_50
                Disabled    -> R.color.on_surface_75  // Always disabled regardless selected or not
            }
        }

        @DrawableRes
        fun toCheckboxBoxBackgroundDrawable(checked: Boolean): Int {
            return when (this) {
                // Only Normal shows checked on the background; Error and Disabled use one shape
                // whether checked or not.
                Normal      -> if (checked) R.drawable.shape_box_checked    else R.drawable.shape_box_normal
                Error       -> R.drawable.shape_box_error
                Disabled    -> R.drawable.shape_box_disabled
            }
        }

        @DrawableRes
        fun toCheckboxDrawable(checked: Boolean): Int {
            return when (this) {
                Normal      -> if (checked) R.drawable.ic_square_check          else R.drawable.ic_square
                // Error keeps the Normal icons, so the checked mark stays visible; the error look
                // comes from the background and tint.
                Error       -> if (checked) R.drawable.ic_square_check          else R.drawable.ic_square
                Disabled    -> if (checked) R.drawable.ic_square_check_disabled else R.drawable.ic_square_disabled
            }
        }

        @ColorRes
        fun toCheckboxColor(checked: Boolean): Int? {
            return when (this) {
                Normal      -> if (checked) R.color.interactive_50 else R.color.outline_stroke
                // Error tints with the alert color in both checked states, so the tint alone does
                // not show the check.
                Error       -> R.color.alert_50
                Disabled    -> null
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; it receives the view and its new
     * checked value.
     */
    fun interface OnCheckChangedListener {
        fun onCheckedChanged(view: IxsarenCheckboxBox, isChecked: Boolean)
    }
    // ********************************
}
