/*
 * Renders a text label inside a coloured background, with an optional dot, whose text, colour
 * scheme, style and height come from XML attributes or from the public setters. Construction reads
 * attributes into the private fields first, then inflates the layout and calls populateUI, so the
 * fields must hold their final values before the views exist. Each setter stores one field and
 * reruns only the update method that reads it. The nested Color enum turns one colour choice into
 * a separate colour resource for each role (text, fill, stroke, dot), and all three enums map XML
 * integers back to constants through fromValue.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.UIUtil
import java.util.Locale

class IxsarenLabel : LinearLayout {
    /**
     * These defaults stay in place when the view is built in code with no AttributeSet; otherwise
     * initAttrs overwrites them from XML.
     */
    private var label = ""
    private var size = Size.Normal
    private var color = Color.Red
    private var capitalized = true
    private var style = Style.Outlined
    private var llBackground: LinearLayout? = null
    private var vDot: View? = null
    private var tvLabel: TextView? = null
    /**
     * Set only in initAttrs, and only when the custom colour attribute is present; when non-null
     * it replaces color, but only for the Solid style.
     */
    @ColorInt private var customSolidColor: Int? = null

    constructor(context: Context?): super(context){
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle){
        init(attrs)
    }

    /**
     * Attributes are read before inflation because initUI ends with populateUI, which renders
     * whatever the fields hold at that moment.
     */
    private fun init(attrs: AttributeSet?){
        initAttrs(attrs)
        initUI()
    }

    private fun initUI(){
        View.inflate(context, R.layout.ixsaren_label, this)
        llBackground = findViewById(R.id.ll_background)
        vDot = findViewById(R.id.v_dot)
        tvLabel = findViewById(R.id.tv_label)
        populateUI()
    }

    private fun initAttrs(attrs: AttributeSet?){
        // Instances built in code skip this and keep the field defaults.
        if(attrs == null || context == null) return
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.IxsarenLabel, 0, 0)
        try{
            label = a.getString(R.styleable.IxsarenLabel_label) ?: ""
            // A missing attribute yields the default passed to getInt (Outlined here), while an
            // unrecognised integer goes through Style.fromValue and becomes Solid; Color and Size
            // fall back to Transparent and Normal in the same way.
            style = Style.fromValue(a.getInt(R.styleable.IxsarenLabel_ixsaren_label_style, Style.Outlined.value))
            color = Color.fromValue(a.getInt(R.styleable.IxsarenLabel_ixsaren_label_color, Color.Red.value))
            size = Size.fromValue(a.getInt(R.styleable.IxsarenLabel_ixsaren_label_size, Size.Normal.value))
            capitalized = a.getBoolean(R.styleable.IxsarenLabel_ixsaren_label_capitalized, true)

            if(a.hasValue(R.styleable.IxsarenLabel_ixsaren_label_custom_solid_color)){
                // hasValue guards this read, so the fallback argument to getColor never ends up
                // stored.
                customSolidColor = a.getColor(R.styleable.IxsarenLabel_ixsaren_label_custom_solid_color, Color.Red.value)
            }
        }finally {
            // The finally block recycles the TypedArray even if one of the reads throws.
            a.recycle()
        }
    }

    private fun populateUI(){
        updateLabelTextUI()
        updateStyleAndColorUI()
        updateSizeUI()
    }

    private fun updateLabelTextUI(){
        if(capitalized){
            // Upper-casing happens only at display time and label keeps the original text, so
            // setCapitalized(false) brings the original casing back.
            tvLabel?.text = label.uppercase(Locale.getDefault())
        }else{
            tvLabel?.text = label
        }
    }

    private fun updateStyleAndColorUI(){
        // Every branch sets the text colour, the dot visibility, the fill and a 1 dp stroke, so
        // switching style fully overwrites the previous look.
        when(style){
            Style.Solid -> {
                vDot?.visibility = GONE
                // A custom raw colour is used for both fill and stroke and forces white text,
                // ignoring color; without it the Color enum supplies the resources, e.g. Orange
                // gives a warning_50 fill and stroke with on_surface_50 text.
                if(customSolidColor != null){
                    tvLabel?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    llBackground?.let { UIUtil.applySolidRawColor(it, customSolidColor!!, android.R.id.background) }
                    llBackground?.let { UIUtil.applyStrokeRawColor(it, UIUtil.dpToPixel(context, 1), customSolidColor!!, android.R.id.background) }
                }else{
                    tvLabel?.setTextColor(ResourcesCompat.getColor(resources, color.toSolidTextColor(), null))
                    llBackground?.let { UIUtil.applySolidColor(it, color.toSolidColor(), android.R.id.background) }
                    llBackground?.let { UIUtil.applyStrokeColor(it, UIUtil.dpToPixel(context, 1), color.toSolidColor(), android.R.id.background) }
                }
            }
            Style.Outlined -> {
                tvLabel?.setTextColor(ResourcesCompat.getColor(resources, color.toOutlineTextColor(), null))
                vDot?.visibility = GONE
                llBackground?.let { UIUtil.applySolidColor(it, color.toOutlineBackgroundColor(), android.R.id.background) }
                llBackground?.let { UIUtil.applyStrokeColor(it, UIUtil.dpToPixel(context, 1), color.toOutlineColor(), android.R.id.background) }
            }
            Style.OutlinedWithDot -> {
                tvLabel?.setTextColor(ResourcesCompat.getColor(resources, color.toOutlineTextColor(), null))
                vDot?.let {
                    it.visibility = VISIBLE
                    UIUtil.applySolidColor(it, color.toDotColor(), android.R.id.background)
                }
                llBackground?.let { UIUtil.applySolidColor(it, color.toOutlineBackgroundColor(), android.R.id.background) }
                llBackground?.let { UIUtil.applyStrokeColor(it, UIUtil.dpToPixel(context, 1), color.toOutlineColor(), android.R.id.background) }
            }
        }
    }

    private fun updateSizeUI(){
        // This early return is what the !! calls below rely on.
        if(llBackground == null) return
        when(size){
            // Normal gives an 18 dp tall background with 13 sp text, Small gives 16 dp with 10 sp;
            // the width always wraps the content.
            Size.Normal -> {
                UIUtil.setSize(llBackground!!, LayoutParams.WRAP_CONTENT, UIUtil.dpToPixel(context, 18))
                tvLabel?.textSize = 13f
            }
            Size.Small -> {
                UIUtil.setSize(llBackground!!, LayoutParams.WRAP_CONTENT, UIUtil.dpToPixel(context, 16))
                tvLabel?.textSize = 10f
            }
        }
    }

    /**
     * Each setter refreshes only its own part of the view; setColor has no visible effect while
     * the style is Solid and a custom solid colour came from XML, because that branch ignores
     * color.
     */
    fun setSize(size: Size){
        this.size = size
        updateSizeUI()
    }

    fun setColor(color: Color){
        this.color = color
        updateStyleAndColorUI()
    }

    fun setCapitalized(capitalized: Boolean){
        this.capitalized = capitalized
        updateLabelTextUI()
    }

    fun updateStyle(style: Style){
        this.style = style
        updateStyleAndColorUI()
    }

    fun updateLabelText(labelText: String){
        this.label = labelText
        updateLabelTextUI()
    }

    /**
     * value is the integer read from XML and decoded by fromValue; each to...Color method returns
     * a colour resource ID that the caller resolves against resources.
     */
    enum class Color(val value: Int){
        Red(0),
        Orange(1),
        Green(2),
        Purple(3),
        Blue(4),
        Grey(5),
        Transparent(6);

        /**
         * Text colour for both outlined styles; Transparent uses white text.
         */
        @ColorRes
        fun toOutlineTextColor(): Int{
            return when(this){
                Red -> R.color.alert_50
                Orange -> R.color.on_surface_50
                Green -> R.color.success_50
                Purple -> R.color.info_50
                Blue -> R.color.ixsaren_40
                Grey -> R.color.on_surface_60
                Transparent -> R.color.white
            }
        }

        /**
         * Only Orange gets dark text on its solid fill; every other colour uses white.
         */
        @ColorRes
        fun toSolidTextColor(): Int{
            return when(this){
                Orange -> R.color.on_surface_50
                else -> R.color.white
            }
        }

        /**
         * Matches toOutlineTextColor except for Orange, whose outline text is on_surface_50 but
         * whose dot is warning_50.
         */
        @ColorRes
        fun toDotColor(): Int{
            return when(this){
                Orange -> R.color.warning_50
                else -> toOutlineTextColor()
            }
        }

        /**
         * Stroke for the outlined styles, mostly the _60 shade of each family, while Blue and Grey
         * reuse the same resource as their text.
         */
        @ColorRes
        fun toOutlineColor(): Int{
            return when(this){
                Red -> R.color.alert_60
                Orange -> R.color.warning_60
                Green -> R.color.success_60
                Purple -> R.color.info_60
                Blue -> R.color.ixsaren_40
                Grey -> R.color.on_surface_60
                Transparent -> R.color.neutral_40
            }
        }

        @ColorRes
        fun toSolidColor(): Int{
            return when(this){
                Red -> R.color.alert_50
                Orange -> R.color.warning_50
                Green -> R.color.success_50
                Purple -> R.color.info_50
                Blue -> R.color.ixsaren_40
                Grey -> R.color.on_surface_60
                Transparent -> R.color.transparent_bg
            }
        }


        /**
         * Light tint behind the outlined styles; Transparent stays transparent.
         */
        @ColorRes
        fun toOutlineBackgroundColor(): Int{
            return when(this){
                Red -> R.color.alert_99
                Orange -> R.color.warning_99
                Green -> R.color.success_99
                Purple -> R.color.info_99
                Blue -> R.color.interactive_99
                Grey -> R.color.white_alpha_95
                Transparent -> R.color.transparent_bg
            }
        }

        companion object{
            /**
             * Any integer outside 0..6 falls back to Transparent instead of failing.
             */
            fun fromValue(value: Int): Color {
                return when(value){
                    0 -> Red
                    1 -> Orange
                    2 -> Green
                    3 -> Purple
                    4 -> Blue
                    5 -> Grey
                    6 -> Transparent
                    else -> Transparent
                }
            }
        }
    }

    enum class Size(val value: Int){
        Small(0),
        Normal(1);

        companion object{
            /**
             * Unknown values give Normal, the same as the attribute default.
             */
            fun fromValue(value: Int): Size {
                return when(value){
                    0 -> Small
                    1 -> Normal
                    else -> Normal
                }
            }
        }
    }

    enum class Style(val value: Int){
        Outlined(0),
        OutlinedWithDot(1),
        Solid(2);

        companion object{
            /**
             * Unknown values give Solid, unlike the Outlined default that initAttrs uses when the
             * attribute is absent.
             */
            fun fromValue(value: Int): Style {
                return when(value){
                    0 -> Outlined
                    1 -> OutlinedWithDot
                    2 -> Solid
                    else -> Solid
                }
            }
        }
    }
}
