package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

class IxsarenBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent {
    // ------
    // Public defs
    // ------

    fun interface OnClickListener {
        fun onClicked(view: IxsarenBanner)
    }

    // ------
    // Public overrides
    // ------

    override val accessor: IxsarenBanner.Accessor = Accessor()

    // ------
    // Members
    // ------

    // These are not public facing. Public access is allowed by accessor.
    private var style: Style = Style.Normal
    private var location: Location = Location.Inline
    private var type: Type = Type.Normal
    private var title: String = ""
    private var body: CharSequence = ""
    private var btnText: String = ""
    private var customIcon: Drawable? = null
    private var btnClickListener: OnClickListener? = null
    private var closeClickListener: OnClickListener? = null

    // Child views, bound in bindChildViews().
    private lateinit var llRoot: LinearLayout
    private lateinit var vTopBannerTopLine: View
    private lateinit var ivIcon: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvBody: TextView
    private lateinit var llCTA: LinearLayout
    private lateinit var tvCTA: TextView
    private lateinit var ivDismiss: ImageView
    private lateinit var vTopBannerBottomLine: View

    // ------
    // Internal defs
    // ------

    /**
     * Banner visual locations, affects positioning and corner radius.
     * Inline:  The banner is inside the scrollable content.
     *          There would possibly be sections before and after the banner.
     *          The banner has rounded corners.
     * Top:     The banner is fixed on top, this type has no rounded corners because the banner is the full width.
     */
    // This definition is extracted from the XML definitions and MUST match the order of the definitions there.
    enum class Location(val value: Int) {
        Inline(0), Top(1);
        companion object {
            /**
             * An unknown value falls back to Inline rather than failing, so a bad XML value still
             * renders.
             */
            fun fromValue(value: Int): Location {
                return when (value) {
                    Inline.value -> Inline
                    Top.value -> Top
                    else -> Inline
                }
            }
        }

        /**
         * Inline banners get rounded corners. Top banners span the full width and stay square.
         */
        fun toCornerRadius(): Int {
            return when (this) {
                Inline -> 4
                Top -> 0
            }
        }
    }

    /**
     * Banner visual style, possible values are [Normal, Info, Success, Warning, Alert].
     * Each style maps into 5 components:
     *   1. Outline color,        -> @ColorRes Int
     *   2. Top line color,       -> @ColorRes Int
     *   3. Fill color,           -> @ColorRes Int
     *   4. Icon color,           -> @ColorRes Int OR null to leave the icon untinted.
     *   5. Icon,                 -> @DrawableRes Int
     */
    // This definition is extracted from the XML definitions and MUST match the order of the definitions there.
    enum class Style(val value: Int) {
        Normal(0), Info(1), Success(2), Warning(3), Alert(4);
        companion object {
            /**
             * An unknown value falls back to Normal rather than failing.
             */
            fun fromValue(value: Int): Style {
                return when (value) {
                     Normal.value -> Normal
                     Info.value -> Info
                     Success.value -> Success
                     Warning.value -> Warning
                     Alert.value -> Alert
                     else -> Normal
                }
            }
        }

        @ColorRes fun toOutlineColor(): Int {
            return when (this) {
                Normal -> R.color.neutral_40
                Info -> R.color.info_60
                Success -> R.color.success_60
                Warning -> R.color.warning_60
                Alert -> R.color.alert_60
            }
        }

        @ColorRes fun toTopLineColor(): Int {
            return when (this) {
                Normal -> R.color.on_surface_40
                Info -> R.color.info_50
                Success -> R.color.success_50
                Warning -> R.color.warning_50
                Alert -> R.color.alert_50
            }
        }

        @ColorRes fun toFillColor(): Int {
            return when (this) {
                Normal -> R.color.neutral_99
                Info -> R.color.info_99
                Success -> R.color.success_99
                Warning -> R.color.warning_99
                Alert -> R.color.alert_99
            }
        }

        /**
         * Null means the icon is drawn with its own colors. Warning is the only style with no
         * tint.
         */
        @ColorRes fun toIconColor(): Int? {
            return when (this) {
                Normal -> R.color.on_surface_50
                Info -> R.color.info_50
                Success -> R.color.success_50
                Warning -> null
                Alert -> R.color.alert_50
            }
        }

        @DrawableRes fun toIcon(): Int {
            return when (this) {
                Normal -> R.drawable.ic_ixsaren_tag
                Info -> R.drawable.ic_ixsaren_info_circle
                Success -> R.drawable.ic_ixsaren_circle_check_filled
                Warning -> R.drawable.ic_ixsaren_warning_triangle
                Alert -> R.drawable.ic_ixsaren_exclamation_circle_filled
            }
        }
    }

    /**
     * Banner types. Possible values are:
     *   Normal:                No dismiss button. No CTA button.
     *   Dismissable:           Has dismiss button. No CTA button. Dismiss the banner only when dismiss button is clicked.
     *   WithButton:            No dismiss button. Has CTA button aligned right.
     *   DismissableWithButton: Has dismiss button. Has CTA button aligned left.
     */
    // This definition is extracted from the XML definitions and MUST match the order of the definitions there.
    enum class Type(val value: Int) {
        Normal(0), Dismissable(1), WithButton(2), DismissableWithButton(3);

        companion object {
            /**
             * An unknown value falls back to Normal, which shows neither the dismiss nor the CTA
             * button.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    Normal.value -> Normal
                    Dismissable.value -> Dismissable
                    WithButton.value -> WithButton
                    DismissableWithButton.value -> DismissableWithButton
                    else -> Normal
                }
            }
        }
    }

    // ------
    // Initializers
    // ------

    init {
        // Attributes are read before inflation so that the first full render already uses the XML
        // values.
        initAttrs(attrs)

        // Load layout and cache children
        inflate(context, R.layout.ixsaren_banner, this)
        // Must run before render, because render touches the lateinit child views and would throw
        // if they were still unset.
        bindChildViews()

        // Trigger initial render by calling private render function with the full flag.
        render(fullRender = true)
    }

    /**
     * Read attrs from the attributes set by the user
     * Update corresponding class properties.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        // With no attribute set, the field defaults (Normal, Inline, empty texts, no icon) stay in
        // effect.
        val styledAttrs = context?.obtainStyledAttributes(attrs, R.styleable.IxsarenBanner, 0, 0) ?: return

        // Values from XML
        title = styledAttrs.getString(R.styleable.IxsarenBanner_ixsaren_banner_title) ?: ""
        body = styledAttrs.getString(R.styleable.IxsarenBanner_ixsaren_banner_body) ?: ""
        btnText = styledAttrs.getString(R.styleable.IxsarenBanner_ixsaren_banner_btn_text) ?: ""
        style = Style.fromValue(styledAttrs.getInt(R.styleable.IxsarenBanner_ixsaren_banner_style, Style.Normal.value))
        location = Location.fromValue(styledAttrs.getInt(R.styleable.IxsarenBanner_ixsaren_banner_location, Location.Inline.value))
        type = Type.fromValue(styledAttrs.getInt(R.styleable.IxsarenBanner_ixsaren_banner_type, Type.Normal.value))
        customIcon = styledAttrs.getDrawable(R.styleable.IxsarenBanner_ixsaren_banner_custom_icon)

        // The typed array is released only after every value has been copied out of it.
        styledAttrs.recycle()
    }

    private fun bindChildViews() {
        llRoot = findViewById(R.id.ll_root)
        vTopBannerTopLine = findViewById(R.id.v_top_banner_top_line)
        ivIcon = findViewById(R.id.iv_icon)
        tvTitle = findViewById(R.id.tv_title)
        tvBody = findViewById(R.id.tv_body)
        llCTA = findViewById(R.id.ll_cta)
        tvCTA = findViewById(R.id.tv_cta)
        ivDismiss = findViewById(R.id.iv_dismiss)
        vTopBannerBottomLine = findViewById(R.id.v_top_banner_bottom_line)
    }

    // ------
    // Render
    // ------

    private fun render(
        style: Style = this.style,
        location: Location = this.location,
        type: Type = this.type,
        title: String = this.title,
        body: CharSequence = this.body,
        btnText: String = this.btnText,
        customIcon: Drawable? = this.customIcon,
        btnClickListener: OnClickListener? = this.btnClickListener,
        closeClickListener: OnClickListener? = this.closeClickListener,
        fullRender: Boolean = false
    ) {
        // If there is no full render, only update the parts whose values differ from the newly supplied ones.
        if (fullRender || style != this.style || location != this.location || customIcon != this.customIcon) {
            // Style, location and icon are redrawn together because the icon, its tint, the
            // outline, the fill and the corners all depend on more than one of them.
            updateStyleAndLocation(style, location, customIcon)
        }
        // Each comparison reads the stored fields before updateInternalState overwrites them, so
        // state must be stored last or no update would ever run.
        if (fullRender || title != this.title) { updateTitle(title) }
        if (fullRender || body != this.body) { updateBody(body) }
        if (fullRender || btnText != this.btnText) { updateBtnText(btnText) }
        if (fullRender || type != this.type) { updateType(type) }
        if (fullRender || btnClickListener != this.btnClickListener) { updateBtnClickListener(btnClickListener) }
        if (fullRender || closeClickListener != this.closeClickListener) { updateCloseClickListener(closeClickListener) }

        // Update internal state last.
        updateInternalState(style, location, type, title, body, btnText, customIcon, btnClickListener, closeClickListener)
    }

    /**
     * Update style and location based view's state.
     * Because they both are related.
     *
     * @param style Newly supplied style
     * @param location Newly supplied location
     * @param customIcon Newly supplied custom icon
     */
    private fun updateStyleAndLocation(style: Style, location: Location, customIcon: Drawable?) {
        // Update icon
        ivIcon.setImageDrawable(customIcon ?: ContextCompat.getDrawable(context, style.toIcon()))
        // The old filter is cleared explicitly, so switching from a tinted style to Warning
        // doesn't leave the previous tint on the icon.
        if (style.toIconColor() == null) {
            ivIcon.clearColorFilter()
        } else {
            UIUtil.applyIconTint(ivIcon, style.toIconColor()!!)
        }
        // Update top line, bottom line, line color, corners, and fill color by location
        if (location == Location.Inline) {
            vTopBannerTopLine.visibility = GONE
            vTopBannerBottomLine.visibility = GONE
            // Inline banners are outlined with a 1 dp stroke in the style's outline color.
            UIUtil.applyStrokeColor(llRoot, UIUtil.dpToPixel(context, 1), style.toOutlineColor(), android.R.id.background)
        } else {
            vTopBannerTopLine.visibility = VISIBLE
            vTopBannerTopLine.background = ContextCompat.getDrawable(context, style.toTopLineColor())
            vTopBannerBottomLine.visibility = VISIBLE
            // Top banners use the separator lines instead of an outline, so the stroke width is 0.
            UIUtil.applyStrokeColor(llRoot, 0, style.toOutlineColor(), android.R.id.background)
        }
        UIUtil.applySolidColor(llRoot, style.toFillColor(), android.R.id.background)
        UIUtil.applyCornerRadius(llRoot, location.toCornerRadius(), android.R.id.background)
    }

    private fun updateTitle(title: String) {
        // An empty title hides the view, so it takes no space in the layout.
        if (title.isEmpty()) {
            tvTitle.visibility = GONE
        } else {
            tvTitle.text = title
            tvTitle.visibility = VISIBLE
        }
    }

    private fun updateBody(body: CharSequence) {
        // An empty body hides the view in the same way as the title.
        if (body.isEmpty()) {
            tvBody.visibility = GONE
        } else {
            tvBody.text = body
            tvBody.visibility = VISIBLE
        }
    }

    /**
     * Only sets the text. Whether the CTA shows at all is decided by the type in updateType.
     */
    private fun updateBtnText(btnText: String) {
        tvCTA.text = btnText
    }

    private fun updateType(type: Type) {
        when (type) {
            Type.Normal -> {
                ivDismiss.visibility = GONE
                llCTA.visibility = GONE
            }
            Type.Dismissable -> {
                ivDismiss.visibility = VISIBLE
                llCTA.visibility = GONE
            }
            Type.WithButton -> {
                ivDismiss.visibility = GONE
                llCTA.visibility = VISIBLE
                // The cast assumes llCTA sits directly inside a LinearLayout in the layout file.
                val params = llCTA.layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.RIGHT
                llCTA.layoutParams = params
            }
            Type.DismissableWithButton -> {
                ivDismiss.visibility = VISIBLE
                llCTA.visibility = VISIBLE
                val params = llCTA.layoutParams as LinearLayout.LayoutParams
                params.gravity = Gravity.LEFT
                llCTA.layoutParams = params
            }
        }
    }

    /**
     * Called from render only when the listener differs from the stored one. Setting the same
     * listener again does nothing.
     */
    private fun updateBtnClickListener(btnClickListener: OnClickListener?) {
        // The lambda captures this parameter, not the field, so a new listener only takes effect
        // when render calls this again.
        llCTA.setOnClickListener {
            // It is acceptable for the user to only receive a click callback if they supplied one.
            btnClickListener?.onClicked(this)
        }
    }

    private fun updateCloseClickListener(closeClickListener: OnClickListener?) {
        ivDismiss.setOnClickListener {
            // When the dismiss button is clicked, we immediately dismiss the banner
            visibility = GONE
            closeClickListener?.onClicked(this)
        }
    }

    private fun updateInternalState(style: Style, location: Location, type: Type, title: String, body: CharSequence, btnText: String, customIcon: Drawable?, btnClickListener: OnClickListener?, closeClickListener: OnClickListener?) {
        this.style = style
        this.location = location
        this.type = type
        this.title = title
        this.body = body
        this.btnText = btnText
        this.customIcon = customIcon
        this.btnClickListener = btnClickListener
        this.closeClickListener = closeClickListener
    }

    // ------
    // Accessor
    // ------

    // All attributes must be publicly accessible from the accessor by get/set functions
    inner class Accessor: IxsarenComponent.Accessor {
        var style: Style
            get() {
                return this@IxsarenBanner.style
            }
            set(value) {
                // Each setter renders with only its own value changed. Every other argument
                // defaults to the current field, so only the matching view parts update.
                this@IxsarenBanner.render(style = value)
            }

        var location: Location
            get() {
                return this@IxsarenBanner.location
            }
            set(value) {
                this@IxsarenBanner.render(location = value)
            }

        var type: Type
            get() {
                return this@IxsarenBanner.type
            }
            set(value) {
                this@IxsarenBanner.render(type = value)
            }

        var title: String
            get() {
                return this@IxsarenBanner.title
            }
            set(value) {
                this@IxsarenBanner.render(title = value)
            }

        var body: CharSequence
            get() {
                return this@IxsarenBanner.body
            }
            set(value) {
                this@IxsarenBanner.render(body = value)
            }

        var btnText: String
            get() {
                return this@IxsarenBanner.btnText
            }
            set(value) {
                this@IxsarenBanner.render(btnText = value)
            }

        var customIcon: Drawable?
            get() {
                return this@IxsarenBanner.customIcon
            }
            set(value) {
                // Setting null restores the style's default icon on the next render.
                this@IxsarenBanner.render(customIcon = value)
            }

        var btnClickListener: OnClickListener?
            get() {
                return this@IxsarenBanner.btnClickListener
            }
            set(value) {
                // Passing null keeps the CTA clickable but silences the callback.
                this@IxsarenBanner.render(btnClickListener = value)
            }

        var closeClickListener: OnClickListener?
            get() {
                return this@IxsarenBanner.closeClickListener
            }
            set(value) {
                // Passing null keeps the dismiss behavior, so the banner still hides, without
                // notifying anyone.
                this@IxsarenBanner.render(closeClickListener = value)
            }
        @JvmName("setBodyFn") fun setBody(value: CharSequence) { body = value }
        @JvmName("setBtnClickListenerFn") fun setBtnClickListener(value: OnClickListener?) { btnClickListener = value }
    }
}
