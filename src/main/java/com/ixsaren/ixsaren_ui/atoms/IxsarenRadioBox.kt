/*
 * Draws a selectable card with a radio icon, a label, an optional description, two optional
 * header/description subsections and an optional child view that shows only while the card is
 * checked. The init block first copies XML attributes into the backing fields, then inflates the
 * layout and binds its views, and then runs a full render that pushes every field to the views.
 * After that, each Accessor setter calls render with one changed value. render compares that value
 * with the stored field, redraws only the affected views, and finally stores the new values
 * through updateInternalState. Tapping an unchecked card checks it through the same path, then
 * notifies the listener and vibrates.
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

/**
 * A custom radio box component.
 */
class IxsarenRadioBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {

    // Accessible properties
    private var label: String = ""
    private var description: CharSequence = ""
    private var status: Status = Status.Normal
    private var checked: Boolean = false
    private var onCheckedChange: OnCheckChangedListener? = null
    private var subHeader: String = ""
    private var subDesc: CharSequence = ""
    private var sub2Header: String = ""
    private var sub2Desc: CharSequence = ""
    /**
     * Not read from XML; only the Accessor can supply it, and updateChild attaches it to
     * llChildContainer.
     */
    private var child: View? = null
    /**
     * Starts as Normal because status still holds its initial value here. updateInternalState
     * overwrites it on every render whose status is not Error, so it keeps the last Normal or
     * Disabled status seen; for example, Disabled followed by Error leaves it Disabled.
     */
    private var mostRecentNotErrorStatus: Status = status
    // Accessor for reading and updating the component state
    inner class Accessor : IxsarenComponent.Accessor {
        /**
         * Each setter passes only its own value to render. Every other render parameter defaults
         * to the current field, so only the section tied to this value is compared and redrawn.
         */
        var label: String
            get() = this@IxsarenRadioBox.label
            set(value) { render(label = value) }

        var description: CharSequence
            get() = this@IxsarenRadioBox.description
            set(value) { render(description = value) }

        var status: Status
            get() = this@IxsarenRadioBox.status
            set(value) { render(status = value) }

        var checked: Boolean
            get() = this@IxsarenRadioBox.checked
            set(value) { render(checked = value) }

        var onCheckedChange: OnCheckChangedListener?
            get() = this@IxsarenRadioBox.onCheckedChange
            set(value) { render(onCheckedChange = value) }

        var subHeader: String
            get() = this@IxsarenRadioBox.subHeader
            set(value) { render(subHeader = value) }

        var subDesc: CharSequence
            get() = this@IxsarenRadioBox.subDesc
            set(value) { render(subDesc = value) }

        var sub2Header: String
            get() = this@IxsarenRadioBox.sub2Header
            set(value) { render(sub2Header = value) }

        var sub2Desc: CharSequence
            get() = this@IxsarenRadioBox.sub2Desc
            set(value) { render(sub2Desc = value) }

        var child: View?
            get() = this@IxsarenRadioBox.child
            set(value) { render(child = value) }

        /**
         * Unlike the other setters, this writes the field directly without calling render, and the
         * next render with a non-Error status overwrites it.
         */
        var mostRecentNotErrorStatus: Status
            get() = this@IxsarenRadioBox.mostRecentNotErrorStatus
            set(value) { this@IxsarenRadioBox.mostRecentNotErrorStatus = value }
    }
    override val accessor: Accessor = Accessor()

    // Internal properties
    private lateinit var rlBackground: RelativeLayout
    /**
     * These lateinit views are assigned in bindChildViews. Any render before that would throw,
     * which the order of the init block prevents.
     */
    private lateinit var radio: ImageView
    private lateinit var tvLabel: TextView
    private lateinit var tvDescription: TextView
    private lateinit var llSub: LinearLayout
    private lateinit var tvSubHeader: TextView
    private lateinit var tvSubDesc: TextView
    private lateinit var llSub2: LinearLayout
    private lateinit var tvSub2Header: TextView
    private lateinit var tvSub2Desc: TextView
    private lateinit var llChildContainer: LinearLayout

    // Enums
    enum class Status(val value: Int) {
        /**
         * These integers are the values read from the status XML attribute in initAttrs, and
         * fromValue maps them back.
         */
        Normal(0),
        Error(1),
        Disabled(2);

        companion object {
            /**
             * Any value other than 0, 1 or 2 falls back to Normal; for example, 5 gives Normal.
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

        @ColorRes
        fun toLabelColor() = when (this) {
            Normal -> R.color.on_surface_50
            Error -> R.color.on_surface_50
            Disabled -> R.color.on_surface_75
        }

        /**
         * Only Normal tells checked apart from unchecked here. Error and Disabled show the same
         * background either way.
         */
        @DrawableRes
        fun toRadioBoxBackgroundDrawable(checked: Boolean) = when (this) {
            Normal -> if (checked) {
                R.drawable.shape_box_checked
            } else {
                R.drawable.shape_box_normal
            }
            Error -> R.drawable.shape_box_error
            Disabled -> R.drawable.shape_box_disabled
        }

        @DrawableRes
        fun toRadioDrawable(checked: Boolean) = when (this) {
            Normal -> {
                if (checked) {
                    R.drawable.ic_circle_check
                } else {
                    R.drawable.ic_circle
                }
            }
            Error -> {
                if (checked) {
                    R.drawable.ic_circle_check
                } else {
                    R.drawable.ic_circle
                }
            }
            Disabled -> {
                if (checked) {
                    R.drawable.ic_circle_check_disabled
                } else {
                    R.drawable.ic_circle_disabled
                }
            }
        }

        /**
         * Disabled returns null, which updateStatusAndChecked turns into clearing the color
         * filter, so the disabled icons keep their own colors. Error tints the icon with the alert
         * color whether checked or not.
         */
        @ColorRes
        fun toRadioColor(checked: Boolean) = when (this) {
            Normal -> if (checked) {
                R.color.interactive_50
            } else {
                R.color.outline_stroke
            }
            Error -> R.color.alert_50
            Disabled -> null
        }
    }

    // Functional classes
    fun interface OnCheckChangedListener {
        fun onCheckedChanged(view: IxsarenRadioBox, isChecked: Boolean)
    }

    /**
     * The order matters. Attributes fill the fields before inflation, bindChildViews must assign
     * the lateinit views before render touches them, and fullRender skips the change checks
     * because the fields and views don't match yet.
     */
    init {
        initAttrs(attrs)
        inflate(context, R.layout.ixsaren_radio_box, this)
        bindChildViews()
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        context?.let {
            val attributes = it.obtainStyledAttributes(
                attrs, R.styleable.IxsarenRadioBox, 0, 0
            )
            // A missing string attribute becomes an empty string, which the update methods treat
            // as content to hide.
            label = attributes.getString(R.styleable.IxsarenRadioBox_ixsaren_radio_box_label) ?: ""
            description = attributes.getString(R.styleable.IxsarenRadioBox_ixsaren_radio_box_description) ?: ""
            status = Status.fromValue(
                attributes.getInt(R.styleable.IxsarenRadioBox_ixsaren_radio_box_status, Status.Normal.value)
            )
            checked = attributes.getBoolean(R.styleable.IxsarenRadioBox_ixsaren_radio_box_checked, false)
            subHeader = attributes.getString(R.styleable.IxsarenRadioBox_ixsaren_radio_box_sub_header) ?: ""
            subDesc = attributes.getString(R.styleable.IxsarenRadioBox_ixsaren_radio_box_sub_desc) ?: ""
            sub2Header = attributes.getString(R.styleable.IxsarenRadioBox_ixsaren_radio_box_sub2_header) ?: ""
            sub2Desc = attributes.getString(R.styleable.IxsarenRadioBox_ixsaren_radio_box_sub2_desc) ?: ""
            // recycle hands the TypedArray back for reuse, so no attribute may be read from it
            // after this line.
            attributes.recycle()
        }
    }

    private fun bindChildViews() {
        rlBackground = findViewById(R.id.rl_background)
        radio = findViewById(R.id.radio_item)
        tvLabel = findViewById(R.id.tv_label)
        tvDescription = findViewById(R.id.tv_description)
        llSub = findViewById(R.id.ll_sub1)
        tvSubHeader = findViewById(R.id.tv_sub1_header)
        tvSubDesc = findViewById(R.id.tv_sub1_description)
        llSub2 = findViewById(R.id.ll_sub2)
        tvSub2Header = findViewById(R.id.tv_sub2_header)
        tvSub2Desc = findViewById(R.id.tv_sub2_description)
        llChildContainer = findViewById(R.id.ll_child)

        // Set click listener
        rlBackground.setOnClickListener {
            // A tap only ever checks the box. Tapping a box that is already checked does nothing,
            // and nothing here unchecks other boxes. Setting through the accessor runs render
            // first, so when the listener is called, checked is already true and the views are
            // already updated.
            if (!checked) {
                accessor.checked = true
                onCheckedChange?.onCheckedChanged(this, checked)
                VibrateUtil.vibrate(context)
            }
        }
    }

    /**
     * Render the radio box with the given parameters.
     */
    private fun render(
        label: String = this.label,
        description: CharSequence = this.description,
        status: Status = this.status,
        checked: Boolean = this.checked,
        onCheckedChange: OnCheckChangedListener? = this.onCheckedChange,
        subHeader: String = this.subHeader,
        subDesc: CharSequence = this.subDesc,
        sub2Header: String = this.sub2Header,
        sub2Desc: CharSequence = this.sub2Desc,
        child: View? = this.child,
        fullRender: Boolean = false,
    ) {
        // Each comparison is against the stored field, which still holds the old value because
        // updateInternalState runs last. Moving that call earlier would make every check false
        // outside a full render, and nothing would redraw.
        if (fullRender || label != this.label) {
            updateLabelText(label)
        }
        if (fullRender || description != this.description) {
            updateDescription(description)
        }
        // Status and checked share one update because both drawables, the icon tint and the
        // enabled state depend on the pair.
        if (fullRender || this.status != status || this.checked != checked) {
            updateStatusAndChecked(status, checked)
        }
        if (fullRender || this.onCheckedChange != onCheckedChange) {
            updateOnCheckedChange(onCheckedChange)
        }
        if (fullRender || this.subHeader != subHeader || this.subDesc != subDesc) {
            updateSubSection(subHeader, subDesc)
        }
        if (fullRender || this.sub2Header != sub2Header || this.sub2Desc != sub2Desc) {
            updateSubSection2(sub2Header, sub2Desc)
        }
        // updateChild receives the incoming checked value, so a new child is shown at once if the
        // box is checked.
        if (fullRender || this.child != child) {
            updateChild(child, checked)
        }

        // Update any internal properties
        updateInternalState(
            label = label,
            description = description,
            status = status,
            checked = checked,
            onCheckedChange = onCheckedChange,
            subHeader = subHeader,
            subDesc = subDesc,
            sub2Header = sub2Header,
            sub2Desc = sub2Desc,
            child = child
        )
    }

    private fun updateInternalState(
        label: String,
        description: CharSequence,
        status: Status,
        checked: Boolean,
        onCheckedChange: OnCheckChangedListener?,
        subHeader: String,
        subDesc: CharSequence,
        sub2Header: String,
        sub2Desc: CharSequence,
        child: View?,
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
        this.child = child

        // Error is skipped so the field remembers the status in effect before an error; for
        // example, going from Normal to Error keeps Normal.
        if (status != Status.Error) {
            mostRecentNotErrorStatus = status
        }
    }

    private fun updateLabelText(label: String) {
        tvLabel.text = label
        tvLabel.contentDescription = label
    }

    /**
     * When the description is empty, the view is hidden and its old text is left in place, not
     * cleared.
     */
    private fun updateDescription(description: CharSequence) {
        if (description.isEmpty()) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
        }
    }

    /**
     * Child visibility here reads the stored child field, not a parameter, so the container shows
     * only if an earlier render already attached a child.
     */
    private fun updateStatusAndChecked(status: Status, checked: Boolean) {
        // Show the child view if the status is checked and the child is not null
        llChildContainer.visibility = if (checked && child != null) View.VISIBLE else View.GONE
        // Show the right background and radio drawable based on the status and checked state
        rlBackground.setBackgroundResource(status.toRadioBoxBackgroundDrawable(checked))
        radio.setImageDrawable(
            ResourcesCompat.getDrawable(resources, status.toRadioDrawable(checked), null)
        )
        // Show the right color based on the status and checked state
        status.toRadioColor(checked)?.let {
            // SRC_IN replaces the icon's colors with the tint while keeping the icon's shape.
            radio.setColorFilter(resources.getColor(it, null), PorterDuff.Mode.SRC_IN)
        } ?: run {
            radio.setColorFilter(null)
        }
        tvLabel.setTextColor(resources.getColor(status.toLabelColor(), null))
        // Set the enabled state based on the status
        rlBackground.isEnabled = status != Status.Disabled
        // A disabled rlBackground does not perform clicks, so a Disabled box can't be checked by
        // tapping, though the Accessor can still check it.
        radio.isEnabled = status != Status.Disabled
        // Set state for talkback
        ViewCompat.setStateDescription(
            tvLabel,
            if (checked) context.resources.getString(R.string.stateDescription_generic_optionSelected)
            else context.resources.getString(R.string.stateDescription_generic_optionNotSelected)
        )
    }

    /**
     * Only stores the listener; updateInternalState stores the same value again right after, so
     * this call changes nothing visible.
     */
    private fun updateOnCheckedChange(onCheckedChange: OnCheckChangedListener?) {
        this.onCheckedChange = onCheckedChange
    }

    private fun updateSubSection(subHeader: String, subDesc: CharSequence) {
        // The subsection is hidden only when both texts are empty. If only one text is non-empty,
        // the row shows with the other text left blank.
        if (subHeader.isEmpty() && subDesc.isEmpty()) {
            llSub.visibility = View.GONE
        } else {
            llSub.visibility = View.VISIBLE
            tvSubHeader.text = subHeader
            tvSubDesc.text = subDesc
        }
    }

    private fun updateSubSection2(sub2Header: String, sub2Desc: CharSequence) {
        if (sub2Header.isEmpty() && sub2Desc.isEmpty()) {
            llSub2.visibility = View.GONE
        } else {
            llSub2.visibility = View.VISIBLE
            tvSub2Header.text = sub2Header
            tvSub2Desc.text = sub2Desc
        }
    }

    private fun updateChild(child: View?, checked: Boolean) {
        // The old child is removed first, so at most one child is attached at a time. Android's
        // addView throws if the new child still has another parent.
        llChildContainer.removeAllViews()
        if (child != null) {
            // Show the child view
            llChildContainer.visibility = if (checked) View.VISIBLE else View.GONE
            // Add the new child View
            llChildContainer.addView(child)
        } else {
            llChildContainer.visibility = View.GONE
        }
    }
}
