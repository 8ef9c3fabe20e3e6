/*
 * Renders a compact, selectable filter chip whose label, style, background, alert count and width
 * cap come from XML attributes and can later be changed through setters. Construction reads the
 * attributes first, then inflates the layout, caches the child views and applies the starting
 * selected state, and then populateUI pushes label, style and background onto those views.
 * Visibility and sizing that depend on the style live in updateStyleMaxWidthAndAlertUI, which
 * every label, style, alert or width setter reruns. The overridden setSelected, setEnabled and
 * setOnClickListener send state, colors and clicks to the inner root view.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

class IxsarenFilterTag : LinearLayout {

    /**
     * The backgrounds drawn on this component is handled by the backgrounds themselves.
     * See drawable definitions in res/drawable/ixsaren_filter_tag_background_outlined.xml/ixsaren_filter_tag_background_filled.xml
     * */
    enum class BackgroundStyle(val value: Int){
        OUTLINED(0),
        FILLED(1) ;

        companion object {
            /**
             * Maps the integer read from the background-style attribute; any value other than 0 or
             * 1 falls back to OUTLINED instead of failing.
             */
            fun fromValue(value: Int) : BackgroundStyle {
                return when (value) {
                    0 -> OUTLINED
                    1 -> FILLED
                    else -> {
                        OUTLINED
                    }
                }
            }
        }

        /**
         * The when covers both constants with no else, so a newly added constant will not compile
         * until it gets a drawable here.
         */
        @DrawableRes
        fun toBackgroundRes() : Int {
            return when(this){
                OUTLINED -> R.drawable.ixsaren_filter_tag_background_outlined
                FILLED -> R.drawable.ixsaren_filter_tag_background_filled
            }
        }
    }

    enum class Style(val value: Int){
        Normal(0),
        Alert(1),
        Dropdown(2),
        LeadingIcon(3);

        companion object {
            /**
             * Same mapping for the style attribute: 0 to 3 select the constants in declaration
             * order, and anything else, such as 7 or -1, yields Normal.
             */
            fun fromValue(value: Int) : Style {
                return when (value) {
                    0 -> Normal
                    1 -> Alert
                    2 -> Dropdown
                    3 -> LeadingIcon
                    else -> {
                        Normal
                    }
                }
            }
        }
    }

    //region ---------------------------- ✩ Data Fields ✩ ------------------------------------------
    private var ivLeadingIcon: ImageView? = null

    private var tvLabel: TextView? = null

    // For styling the drawable itself
    private var root: View? = null

    // Styling down below
    private var ivCaret: ImageView? = null
    private var notifBadge: IxsarenNotificationBadge? = null

    private var labelText = ""
    private var style = Style.Normal
    private var backgroundStyle = BackgroundStyle.OUTLINED

    /**
     * Only the Alert style reads this; a value above zero is shown as text on the badge.
     */
    private var alertCount = 0

    private var enforceMaxWidth = true
    /**
     * Read once from XML and applied in initUI; later changes to selection go straight through
     * setSelected.
     */
    private var startSelected = false

    /**
     * Runs after the superclass constructor, so context is already set; initAttrs may replace it
     * from XML, and it is used only for the icon tint in the deselected branch of setSelected.
     */
    @ColorInt private var customIconTintDeselected = context.getColor(R.color.on_surface_60)
    //endregion
    //region ---------------------------- ✩ Lifecycle ✩ --------------------------------------------
    constructor(context: Context?) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?){
        initAttrs(attrs)
        initUI()
    }

    private fun initUI(){
        View.inflate(context, R.layout.ixsaren_filter_tag, this)
        ivLeadingIcon = findViewById(R.id.iv_leading_icon)
        tvLabel = findViewById(R.id.tv_label)
        ivCaret = findViewById(R.id.iv_caret)
        notifBadge = findViewById(R.id.notif_badge)
        root = findViewById(R.id.fl_root)
        // This must come after the findViewById calls, because setSelected returns early while the
        // caret or leading icon is null. Even for false it runs the deselected branch, which sets
        // the add icon, the label color and the custom tint.
        this.isSelected = startSelected
        populateUI()
    }

    private fun initAttrs(attrs: AttributeSet?){
        if (attrs == null || context == null) return

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IxsarenFilterTag, 0, 0)
        try {
            labelText = typedArray.getString(R.styleable.IxsarenFilterTag_ixsaren_filter_tag_label) ?: labelText
            // When the attribute is absent, getInt returns the current constant's value, which
            // fromValue maps back to that same constant.
            style = Style.fromValue(typedArray.getInt(R.styleable.IxsarenFilterTag_ixsaren_filter_tag_style, style.value))
            backgroundStyle = BackgroundStyle.fromValue(typedArray.getInt(R.styleable.IxsarenFilterTag_ixsaren_filter_tag_background_style, backgroundStyle.value))
            alertCount = typedArray.getInt(R.styleable.IxsarenFilterTag_ixsaren_filter_tag_alert_count, alertCount)
            enforceMaxWidth = typedArray.getBoolean(R.styleable.IxsarenFilterTag_ixsaren_filter_tag_enforce_max_width, enforceMaxWidth)
            startSelected = typedArray.getBoolean(R.styleable.IxsarenFilterTag_ixsaren_filter_tag_start_selected, false)
            customIconTintDeselected  = typedArray.getColor(R.styleable.IxsarenFilterTag_ixsaren_filter_tag_custom_icon_tint_deselected,  context.getColor(R.color.on_surface_60))
        } finally {
            typedArray.recycle()
        }
    }
    //endregion
    //region ---------------------------- ✩ UI ✩ ----------------------------------------------------
    private fun populateUI(){
        updateLabelText()
        updateStyleMaxWidthAndAlertUI()
        updateBackgroundStyle()
    }

    //region ✿ Label Text ✿
    private fun updateLabelText(){
        // Also reruns the style pass, so setLabelText reapplies visibility and size rules too.
        tvLabel?.text = labelText
        updateStyleMaxWidthAndAlertUI()
    }
    //endregion
    //region ✿ Style ✿
    private fun updateStyleMaxWidthAndAlertUI(){
        // Without root there is nothing to resize, so the whole pass is skipped, including badge
        // and icon visibility.
        root ?: return
        val ctx = context ?: return
        when(style){
            Style.Normal -> {
                ivLeadingIcon?.visibility = View.GONE
                notifBadge?.visibility = View.GONE
                ivCaret?.visibility = View.GONE

                // With the cap on, the label is limited to one line at most 180dp wide and the
                // root gets a fixed 30dp height through UIUtil.setSize. With it off, width and
                // line count are unbounded and the root wraps its content in both directions.
                if(enforceMaxWidth){
                    tvLabel?.maxWidth = UIUtil.dpToPixel(ctx, 180)
                    tvLabel?.maxLines = 1
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, UIUtil.dpToPixel(ctx, 30))
                }else{
                    tvLabel?.maxWidth = Int.MAX_VALUE
                    tvLabel?.maxLines = Int.MAX_VALUE
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            Style.Alert -> {
                // The badge appears only for a positive count, e.g. 12 shows "12"; zero or a
                // negative count hides it.
                if(alertCount > 0){
                    notifBadge?.visibility = View.VISIBLE
                    notifBadge?.setLabel(alertCount.toString())
                }else{
                    notifBadge?.visibility = View.GONE
                }

                ivLeadingIcon?.visibility = View.GONE
                ivCaret?.visibility = View.GONE

                if(enforceMaxWidth){
                    tvLabel?.maxWidth = UIUtil.dpToPixel(ctx, 180)
                    tvLabel?.maxLines = 1
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, UIUtil.dpToPixel(ctx, 30))
                }else{
                    tvLabel?.maxWidth = Int.MAX_VALUE
                    tvLabel?.maxLines = Int.MAX_VALUE
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            Style.Dropdown -> {
                ivLeadingIcon?.visibility = View.GONE
                notifBadge?.visibility = View.GONE
                ivCaret?.visibility = View.VISIBLE

                // Dropdown and LeadingIcon cap the label at 158dp instead of 180dp; these are the
                // two styles that show an extra icon beside the label.
                if(enforceMaxWidth){
                    tvLabel?.maxWidth = UIUtil.dpToPixel(ctx, 158)
                    tvLabel?.maxLines = 1
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, UIUtil.dpToPixel(ctx, 30))
                }else{
                    tvLabel?.maxWidth = Int.MAX_VALUE
                    tvLabel?.maxLines = Int.MAX_VALUE
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
            Style.LeadingIcon -> {
                ivLeadingIcon?.visibility = View.VISIBLE
                notifBadge?.visibility = View.GONE
                ivCaret?.visibility = View.GONE

                if(enforceMaxWidth){
                    tvLabel?.maxWidth = UIUtil.dpToPixel(ctx, 158)
                    tvLabel?.maxLines = 1
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, UIUtil.dpToPixel(ctx, 30))
                }else{
                    tvLabel?.maxWidth = Int.MAX_VALUE
                    tvLabel?.maxLines = Int.MAX_VALUE
                    UIUtil.setSize(root!!, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }
    //endregion
    //region ✿ Background Style ✿
    private fun updateBackgroundStyle(){
        // Swaps the whole background drawable of the root for the one the current BackgroundStyle
        // maps to.
        root?.background = AppCompatResources.getDrawable(context, backgroundStyle.toBackgroundRes())
    }
    //endregion
    //endregion
    //region ---------------------------- ✩ Methods ✩ ----------------------------------------------
    //region ✿ Overrides ✿
    override fun setEnabled(enabled: Boolean) {
        // The root holds the click listener, so disabling it too stops clicks; an alpha of 0.5
        // dims the whole tag while disabled.
        super.setEnabled(enabled)
        root?.isEnabled = enabled
        alpha = if(enabled) 1f else .5f
    }

    override fun setSelected(selected: Boolean) {
        // The superclass call also passes the selected state down to the child views, so the
        // root's background can react to it.
        super.setSelected(selected)
        val ctx = context ?: return
        if(ivCaret == null || ivLeadingIcon == null) return
        if(selected){
            // Selected turns the leading icon into a check and makes the label and icons white;
            // deselected restores the add icon and the on_surface_50 label color.
            tvLabel?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            ivLeadingIcon?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_white_check))
            // The selected branch tints both icons from the white color resource, while the
            // deselected branch applies the raw ColorInt in customIconTintDeselected.
            UIUtil.applyIconTint(ivCaret!!, R.color.white)
            UIUtil.applyIconTint(ivLeadingIcon!!, R.color.white)
        }else{
            tvLabel?.setTextColor(ContextCompat.getColor(ctx, R.color.on_surface_50))
            ivLeadingIcon?.setImageDrawable(AppCompatResources.getDrawable(ctx, R.drawable.ic_ixsaren_add))
            UIUtil.applyIconRawTint(ivCaret!!, customIconTintDeselected)
            UIUtil.applyIconRawTint(ivLeadingIcon!!, customIconTintDeselected)
        }
    }
    //endregion
    //region ✿ Public APIs ✿
    fun setAlertCount(count: Int){
        // Takes effect only while the style is Alert; every other style keeps the badge hidden.
        this.alertCount = count
        updateStyleMaxWidthAndAlertUI()
    }

    fun setStyle(style: Style){
        this.style = style
        updateStyleMaxWidthAndAlertUI()
    }

    fun setBackgroundStyle(backgroundStyle : BackgroundStyle) {
        this.backgroundStyle = backgroundStyle
        updateBackgroundStyle()
    }

    fun setLabelText(text: String){
        this.labelText = text
        updateLabelText()
    }
    fun setEnforceMaxWidth(shouldEnforce: Boolean){
        enforceMaxWidth = shouldEnforce
        updateStyleMaxWidthAndAlertUI()
    }

    fun setCustomIconTintDeselected(@ColorInt tint : Int) {
        // Assigning isSelected to itself reruns setSelected, which reapplies the tint; while the
        // tag is selected the white tint wins, so the new color shows only once it is deselected.
        customIconTintDeselected = tint
        //to trigger icon tint
        this.isSelected = this.isSelected
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks go to the inner root rather than the tag itself, and setting the listener also
        // makes root clickable; if root was not found, the listener is dropped.
        root?.setOnClickListener(l)
    }
    //endregion
    //endregion
}
