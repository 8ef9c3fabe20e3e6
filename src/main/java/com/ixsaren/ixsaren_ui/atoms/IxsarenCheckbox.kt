/*
 * Implements a checkbox row view that inflates its own layout and keeps label, description,
 * status, checked flag, listener and an optional child view in private fields. All later changes
 * go through the Accessor, whose setters call render with one changed value; render compares it to
 * the stored field, redraws only the affected subviews, then commits every field. A tap on the
 * background asks the listener whether to block the toggle, then flips checked through the
 * Accessor. Status selects the drawable, tint, label color and enabled state, and checked also
 * decides whether the child container shows.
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

class IxsarenCheckbox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    // ---------------------------------------------------------------------------------------------
    // Enums
    // ---------------------------------------------------------------------------------------------
    enum class Status(val value: Int) {
        Normal(0),
        Error(1),
        Disabled(2);

        @ColorRes fun toLabelColor(): Int =
            when (this) {
                Normal -> R.color.on_surface_50
                Error -> R.color.on_surface_50
                Disabled -> R.color.on_surface_75
            }

        /**
         * Error uses the same drawables as Normal and differs only by tint; Disabled has its own
         * drawables.
         */
        @DrawableRes fun toCheckboxDrawable(checked: Boolean): Int =
            when (this) {
                Normal -> if (checked) R.drawable.ic_square_check else R.drawable.ic_square
                Error -> if (checked) R.drawable.ic_square_check else R.drawable.ic_square
                Disabled -> if (checked) R.drawable.ic_square_check_disabled
                    else R.drawable.ic_square_disabled
            }

        /**
         * Null means no tint: updateStatusAndChecked then clears the color filter so the Disabled
         * drawables keep their own colors.
         */
        @ColorRes fun toCheckboxColor(checked: Boolean): Int? =
            when (this) {
                Normal -> if (checked) R.color.interactive_50 else R.color.outline_stroke
                Error -> R.color.alert_50
                Disabled -> null
            }

        companion object {
            /**
             * Unknown values fall back to Normal, e.g. 7 gives Normal.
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

    /**
     * Only onCheckedChanged is abstract, so a lambda supplies that method and beforeCheckedChanged
     * keeps its default of false, which never blocks a toggle.
     */
    fun interface OnCheckChangedListener {
        /**
         * @return true if the consumer wants to intercept the change
         */
        fun beforeCheckedChanged(view: IxsarenCheckbox, isChecked: Boolean): Boolean = false
        fun onCheckedChanged(view: IxsarenCheckbox, isChecked: Boolean)
    }

    // ---------------------------------------------------------------------------------------------
    // Properties
    // ---------------------------------------------------------------------------------------------
    // Internal States
    private var label: String = ""
    private var description: CharSequence = ""
    private var status: Status = Status.Normal
    private var onCheckedChange: OnCheckChangedListener? = null
    private var child: View? = null

    // Hidden States
    private var checked: Boolean = false
    /**
     * Set by updateInternalState whenever the committed status is not Error, so after an Error is
     * shown the status to restore is still known.
     */
    private var mostRecentNotErrorStatus = Status.Normal

    // Subviews
    private lateinit var rlBackground: RelativeLayout
    private lateinit var checkbox: ImageView
    private lateinit var tvLabel: TextView
    private lateinit var tvDescription: TextView
    private lateinit var llChildContainer: LinearLayout

    // ---------------------------------------------------------------------------------------------
    // Constructor Functions
    // ---------------------------------------------------------------------------------------------
    init {
        // Attributes are read into the fields before inflation so the full render below draws
        // them. accessor is declared after this block and is not yet initialized here; the click
        // handler only reads it on a later tap.
        initAttrs(attrs)
        inflate(context, R.layout.ixsaren_checkbox, this)
        bindChildViews()
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null || context == null) return
        // The constructor's default style arguments are not passed, so only attributes in attrs
        // take effect.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IxsarenCheckbox, 0, 0)
        label = ta.getString(R.styleable.IxsarenCheckbox_ixsaren_checkbox_label) ?: ""
        description = ta.getString(R.styleable.IxsarenCheckbox_ixsaren_checkbox_description) ?: ""
        // The integer attribute goes through fromValue, so out-of-range values render as Normal.
        status = Status.fromValue(
            ta.getInt(R.styleable.IxsarenCheckbox_ixsaren_checkbox_status, Status.Normal.value)
        )
        checked = ta.getBoolean(R.styleable.IxsarenCheckbox_ixsaren_checkbox_checked, false)
        // The TypedArray must be recycled once all values are read.
        ta.recycle()
    }

    private fun bindChildViews() {
        rlBackground = findViewById(R.id.rl_background)
        checkbox = findViewById(R.id.checkbox_item)
        tvLabel = findViewById(R.id.tv_label)
        tvDescription = findViewById(R.id.tv_description)
        llChildContainer = findViewById(R.id.ll_child)

        // When status is Disabled, rlBackground is disabled and this handler does not run.
        rlBackground.setOnClickListener {
            // The listener may intercept the toggle before it happens
            if (onCheckedChange?.beforeCheckedChanged(this, checked) == true) return@setOnClickListener
            // Going through the Accessor routes the toggle into render, so the drawable, tint and
            // content description update before the listener runs.
            accessor.checked = !checked

            // By now checked holds the new value, e.g. false before the tap gives true here.
            onCheckedChange?.onCheckedChanged(this, checked)
            VibrateUtil.vibrate(context)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Rendering Logic
    // ---------------------------------------------------------------------------------------------
    private fun render(
        label: String = this.label,
        description: CharSequence = this.description,
        status: Status = this.status,
        checked: Boolean = this.checked,
        onCheckedChange: OnCheckChangedListener? = this.onCheckedChange,
        child: View? = this.child,
        fullRender: Boolean = false
    ) {
        // Each parameter defaults to its stored field, so an Accessor setter passing one named
        // value makes only that comparison differ. The comparisons need the old fields, which is
        // why updateInternalState runs last.
        if (fullRender || label != this.label) {
            updateLabelText(label)
        }

        if (fullRender || description != this.description) {
            updateDescription(description)
        }

        // Status and checked share one step because the drawable and tint depend on both; setting
        // checked from false to true runs only this step.
        if (fullRender || status != this.status || checked != this.checked) {
            updateStatusAndChecked(status, checked)
        }

        if (fullRender || onCheckedChange != this.onCheckedChange) {
            updateOnCheckedChange(onCheckedChange)
        }

        // The new checked value is passed so the container's visibility matches the state about to
        // be committed.
        if (fullRender || child != this.child) {
            updateChild(child, checked)
        }

        // Runs even when nothing changed, which also keeps mostRecentNotErrorStatus in step with
        // status.
        updateInternalState(label, description, status, checked, onCheckedChange, child)
    }

    private fun updateInternalState(label: String, description: CharSequence, status: Status,
                                    checked: Boolean, onCheckedChange: OnCheckChangedListener?,
                                    child: View?) {
        this.label = label
        this.description = description
        this.status = status
        this.onCheckedChange = onCheckedChange
        this.child = child
        this.checked = checked
        if (status != Status.Error) {
            this.mostRecentNotErrorStatus = status
        }
    }

    private fun updateLabelText(label: String) {
        tvLabel.text = label
        // Reads the stored checked field, not a new value, when building the spoken label.
        tvLabel.contentDescription = if (checked) {
            context.resources
                .getString(R.string.contentDescription_generic_checkboxChecked, tvLabel.text)
        } else {
            context.resources
                .getString(R.string.contentDescription_generic_checkboxNotChecked, tvLabel.text)
        }
    }

    private fun updateDescription(description: CharSequence) {
        // An empty description hides the view instead of leaving a blank line.
        if (description.isEmpty()) {
            tvDescription.visibility = GONE
            return
        }

        tvDescription.visibility = VISIBLE
        tvDescription.text = description
    }

    private fun updateStatusAndChecked(status: Status, checked: Boolean) {
        // Uses the stored child; the container shows only when checked and a child exists.
        if (checked && child != null) {
            // If currently checked and there's a child.
            llChildContainer.visibility = VISIBLE
        } else {
            llChildContainer.visibility = GONE
        }

        // 1. Render Checkbox Drawable
        checkbox.setImageDrawable(ResourcesCompat.getDrawable(resources,
            status.toCheckboxDrawable(checked), null))

        // 2. Render Checkbox Color
        val checkboxColor = status.toCheckboxColor(checked)
        if (checkboxColor != null) {
            // SRC_IN replaces the drawable's visible pixels with the resolved color.
            checkbox.setColorFilter(
                resources.getColor(checkboxColor, null), PorterDuff.Mode.SRC_IN)
        } else {
            checkbox.colorFilter = null
        }

        // 3. Render Text Color
        tvLabel.setTextColor(resources.getColor(status.toLabelColor(), null))

        // 4. Render Disabled or not
        rlBackground.isEnabled = (status != Status.Disabled)
        checkbox.isEnabled = (status != Status.Disabled)

        // 5. Set Content Description
        tvLabel.contentDescription = if (checked) {
            context.resources
                .getString(R.string.contentDescription_generic_checkboxChecked, tvLabel.text)
        } else {
            context.resources
                .getString(R.string.contentDescription_generic_checkboxNotChecked, tvLabel.text)
        }
    }

    private fun updateOnCheckedChange(onCheckedChange: OnCheckChangedListener?) {
        this.onCheckedChange = onCheckedChange
    }

    private fun updateChild(child: View?, checked: Boolean) {
        // Clearing first keeps at most one child in the container; setting the same child again is
        // skipped by render's comparison.
        llChildContainer.removeAllViews()
        if (child != null) {
            llChildContainer.addView(child)
        }

        // If the new child is null, or it's currently not checked.
        if (!checked || child == null) {
            llChildContainer.visibility = GONE
        } else {
            llChildContainer.visibility = VISIBLE
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Inner Class: Accessor
    // ---------------------------------------------------------------------------------------------
    inner class Accessor: IxsarenComponent.Accessor {
        var label: String
            get() = this@IxsarenCheckbox.label
            set(value) = render(label = value)
        var description: CharSequence
            get() = this@IxsarenCheckbox.description
            set(value) = render(description = value)
        var status: Status
            get() = this@IxsarenCheckbox.status
            set(value) = render(status = value)
        var checked: Boolean
            get() = this@IxsarenCheckbox.checked
            set(value) = render(checked = value)
        var onCheckedChange: OnCheckChangedListener?
            get() = this@IxsarenCheckbox.onCheckedChange
            set(value) = render(onCheckedChange = value)
        /**
         * The JVM name differs from onCheckedChange's generated setter, which has the same
         * signature and would otherwise clash.
         */
        @JvmName("setOnCheckedChangeFn") fun setOnCheckedChange(value: OnCheckChangedListener?) { onCheckedChange = value }
        var child: View?
            get() = this@IxsarenCheckbox.child
            set(value) = render(child = value)

        /**
         * Written directly without render, so changing it redraws nothing; the next committed
         * non-Error status overwrites it.
         */
        var mostRecentNotErrorStatus: Status
            get() = this@IxsarenCheckbox.mostRecentNotErrorStatus
            set(value) {
                this@IxsarenCheckbox.mostRecentNotErrorStatus = value
            }
    }

    /**
     * One Accessor per view; every public read and write of state goes through it.
     */
    override val accessor: Accessor = Accessor()
}
