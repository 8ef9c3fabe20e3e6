/*
 * Custom radio-button view that inflates its own layout, reads label, description, status and
 * checked from XML attributes, and redraws through one render step. Outside changes go through the
 * Accessor, whose setters each call render with a single property changed. Render compares each
 * argument with its stored field, runs only the update methods whose inputs differ, and then
 * stores all the values. A click on the background checks the radio through the accessor, then
 * notifies the listener and vibrates. The Status enum maps each state to drawables and colors, and
 * the most recent non-error status is kept in a separate field.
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
import androidx.core.view.ViewCompat
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.VibrateUtil
import kotlin.jvm.JvmOverloads

/**
 * Implementation of IxsarenRadio
 *
 * Xml parameters:
 * - label: string
 * - description: string
 * - status: 0 -> Normal, 1 -> Error, 2 -> Disabled
 * - checked: true/ false
 */
class IxsarenRadio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {
    /**
     * Created before init runs, so the click listener set in bindChildViews can already route
     * through it.
     */
    override val accessor = Accessor()

    // Child views
    private lateinit var rlBackground: RelativeLayout
    private lateinit var radio: ImageView
    private lateinit var tvLabel: TextView
    private lateinit var tvDescription: TextView
    private lateinit var llChildContainer: LinearLayout

    // Rendered state
    private var label: String = ""
    /**
     * Any empty description hides the description view rather than showing blank text.
     */
    private var description: CharSequence = ""
    private var status: Status = Status.Normal
    private var checked: Boolean = false
    private var onCheckedChange: OnCheckChangedListener? = null
    private var child: View? = null
    /**
     * Updated only when the stored status is not Error, so after Normal then Error it still holds
     * Normal.
     */
    private var mostRecentNotErrorStatus: Status = Status.Normal

    /**
     * initAttrs fills the fields before any view exists. Render then needs fullRender = true
     * because its arguments default to those same fields, and a plain diff would find no change
     * and draw nothing.
     */
    init {
        initAttrs(attrs)
        inflate(context, R.layout.ixsaren_radio, this)
        bindChildViews()
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // With no attribute set, every field keeps its declared default.
        attrs?.let { attributeSet ->
            context?.let { context ->
                val a = context.obtainStyledAttributes(
                    attributeSet,
                    R.styleable.IxsarenRadio,
                    0,
                    0
                )

                label = a.getString(R.styleable.IxsarenRadio_ixsaren_radio_label) ?: ""
                description = a.getString(R.styleable.IxsarenRadio_ixsaren_radio_description) ?: ""
                // An unknown integer such as 5 falls back to Normal through fromValue.
                status = Status.fromValue(
                    a.getInt(
                        R.styleable.IxsarenRadio_ixsaren_radio_status,
                        Status.Normal.value
                    )
                )
                checked = a.getBoolean(R.styleable.IxsarenRadio_ixsaren_radio_checked, false)

                // The typed array is recycled only after all four values are read, because it
                // cannot be used after recycling.
                a.recycle()
            }
        }
    }

    private fun bindChildViews() {
        rlBackground = findViewById(R.id.rl_background)
        radio = findViewById(R.id.radio_item)
        tvLabel = findViewById(R.id.tv_label)
        tvDescription = findViewById(R.id.tv_description)
        llChildContainer = findViewById(R.id.ll_child)

        // A click only ever sets checked to true. Clicking a radio that is already checked does
        // nothing, so the user cannot uncheck it by clicking. When status is Disabled, the
        // background is disabled and Android does not deliver the click.
        rlBackground.setOnClickListener {
            if (!checked) {
                accessor.checked = true
                // This runs after the accessor setter has rendered, so the listener receives true
                // and sees the new drawable.
                onCheckedChange?.onCheckedChanged(this, checked)
                VibrateUtil.vibrate(context)
            }
        }
    }

    /**
     * @param fullRender whether render all properties and views regardless of the property changes
     */
    private fun render(
        label: String = this.label,
        description: CharSequence = this.description,
        status: Status = this.status,
        checked: Boolean = this.checked,
        onCheckedChange: OnCheckChangedListener? = this.onCheckedChange,
        child: View? = this.child,
        fullRender: Boolean = false
    ) {
        // The double negation reads as "update when fullRender is set or the value changed". For
        // example, setting the label to "A" when it is already "A" skips updateLabelText.
        if (!(!fullRender && label == this.label)) {
            updateLabelText(label)
        }

        if (!(!fullRender && description == this.description)) {
            updateDescription(description)
        }

        // Status and checked are compared together because the drawable and color depend on both.
        // Toggling only checked still redraws the icon.
        if (!(!fullRender && status == this.status && checked == this.checked)) {
            updateStatusAndChecked(status, checked)
        }

        if (!(!fullRender && onCheckedChange == this.onCheckedChange)) {
            updateOnCheckedChange(onCheckedChange)
        }

        if (!(!fullRender && child == this.child)) {
            updateChild(child, checked)
        }

        // The fields are written last, so each comparison above sees the old values.
        updateInternalState(label, description, status, checked, onCheckedChange, child)
    }


    /**
     * Every field is overwritten here, including the ones that did not change, which just receive
     * their current values again.
     */
    private fun updateInternalState(
        label: String,
        description: CharSequence,
        status: Status,
        checked: Boolean,
        onCheckedChange: OnCheckChangedListener?,
        child: View?,
    ) {
        this.label = label
        this.description = description
        this.status = status
        this.onCheckedChange = onCheckedChange
        this.child = child
        this.checked = checked

        if (this.status != Status.Error)
            this.mostRecentNotErrorStatus = this.status
    }

    private fun updateLabelText(label: String) {
        tvLabel.text = label
        // Using the label as the content description lets TalkBack read the same text that is
        // shown.
        tvLabel.contentDescription = label
    }

    private fun updateDescription(description: CharSequence) {
        // Hide the description when empty
        if (description.isEmpty()) {
            // The previous text stays in the hidden view until a non-empty description replaces
            // it.
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
        }
    }

    private fun updateStatusAndChecked(status: Status, checked: Boolean) {
        // UI display logic
        if (checked && child != null) {
            llChildContainer.visibility = View.VISIBLE
        } else {
            llChildContainer.visibility = View.GONE
        }

        // The icon is chosen by both status and checked. For example, Disabled with checked true
        // gives ic_circle_check_disabled.
        radio.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                status.toRadioDrawable(checked),
                null
            )
        )

        // A non-null color resource tints the icon with SRC_IN, replacing its colors with that
        // tint. Disabled returns null, which clears the filter so the disabled drawable shows its
        // own colors.
        status.toRadioColor(checked)?.let {
            radio.setColorFilter(
                resources.getColor(it, null),
                PorterDuff.Mode.SRC_IN
            )
        } ?: run {
            radio.setColorFilter(null)
        }

        tvLabel.setTextColor(resources.getColor(status.toLabelColor(), null))

        // enable logic
        rlBackground.isEnabled = (status != Status.Disabled)
        radio.isEnabled = (status != Status.Disabled)

        // talkback
        ViewCompat.setStateDescription(
            tvLabel,
            context.resources.getString(
                if (checked)
                    R.string.stateDescription_generic_optionSelected
                else
                    R.string.stateDescription_generic_optionNotSelected
            )
        )
    }

    /**
     * listener action
     */
    private fun updateOnCheckedChange(onCheckedChange: OnCheckChangedListener?) {
        this.onCheckedChange = onCheckedChange
    }

    // child view switch
    private fun updateChild(child: View?, checked: Boolean) {
        // All existing children are cleared first, so the container holds at most the one view
        // passed in. Passing null leaves it empty and hidden.
        llChildContainer.removeAllViews()

        child?.let {
            llChildContainer.addView(child)
        }

        // child is only shown while checked
        if (checked && child != null) {
            llChildContainer.visibility = View.VISIBLE
        } else {
            llChildContainer.visibility = View.GONE
        }
    }

    /**
     * This is called from the accessor and bypasses render, so setting this value redraws nothing.
     */
    private fun setMostRecentNotErrorStatus(mostRecentNotErrorStatus: Status) {
        this.mostRecentNotErrorStatus = mostRecentNotErrorStatus
    }

    /**
     * Callback invoked when the radio gets checked by a click
     */
    fun interface OnCheckChangedListener {
        /**
         * Invoked only from the click path with isChecked true. Setting checked through the
         * accessor does not call it.
         */
        fun onCheckedChanged(view: IxsarenRadio, isChecked: Boolean)
    }

    /**
     * Status of IxsarenRadio
     * Normal: all prop and function enabled
     * Error: radio is shown in the alert color
     * Disabled: disabled drawables, onClick is disabled
     */
    enum class Status(val value: Int) {
        /**
         * These integers match the XML status attribute and are what fromValue converts from.
         */
        Normal(0),
        Error(1),
        Disabled(2);


        @ColorRes
        fun toLabelColor(): Int {
            return when (this) {
                Normal -> {
                    R.color.on_surface_50
                }
                Error -> {
                    R.color.on_surface_50
                }
                Disabled -> {
                    R.color.on_surface_75
                }
            }
        }

        @DrawableRes
        fun toRadioDrawable(checked: Boolean): Int {
            return when (this) {
                Normal -> {
                    if (checked)
                        R.drawable.ic_circle_check
                    else
                        R.drawable.ic_circle
                }
                Error -> {
                    if (checked)
                        R.drawable.ic_circle_check
                    else
                        R.drawable.ic_circle
                }
                Disabled -> {
                    if (checked)
                        R.drawable.ic_circle_check_disabled
                    else
                        R.drawable.ic_circle_disabled
                }
            }
        }

        @ColorRes
        fun toRadioColor(checked: Boolean): Int? {
            return when (this) {
                Normal -> {
                    if (checked)
                        R.color.interactive_50
                    else
                        R.color.outline_stroke
                }
                Error -> {
                    R.color.alert_50
                }
                Disabled -> {
                    null
                }
            }
        }

        companion object {
            /**
             * Any value outside 0 to 2 becomes Normal instead of failing.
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
     * Getters/ setters exposed through the IxsarenComponent accessor
     */
    inner class Accessor : IxsarenComponent.Accessor {
        /**
         * Each setter passes only its own argument to render. The other parameters default to the
         * current fields, so only this property can differ from stored state and trigger an
         * update.
         */
        var label: String
            get() = this@IxsarenRadio.label
            set(value) { render(label = value) }

        var description: CharSequence
            get() = this@IxsarenRadio.description
            set(value) { render(description = value) }

        var status: Status
            get() = this@IxsarenRadio.status
            set(value) { render(status = value) }

        var checked: Boolean
            get() = this@IxsarenRadio.checked
            set(value) { render(checked = value) }

        var onCheckedChange: OnCheckChangedListener?
            get() = this@IxsarenRadio.onCheckedChange
            set(value) { render(onCheckedChange = value) }

        var child: View?
            get() = this@IxsarenRadio.child
            set(value) { render(child = value) }

        var mostRecentNotErrorStatus: Status
            get() = this@IxsarenRadio.mostRecentNotErrorStatus
            set(value) { this@IxsarenRadio.setMostRecentNotErrorStatus(value) }
    }
}
