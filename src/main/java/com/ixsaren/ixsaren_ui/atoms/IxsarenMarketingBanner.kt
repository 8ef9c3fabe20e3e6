/*
 * Builds a marketing banner view whose layout, normal or slim, is chosen once at construction from
 * the type argument or an XML attribute. Construction reads XML attributes into fields, inflates
 * the chosen layout, looks up its child views and then pushes every field to them with a full
 * render. Afterwards, callers change state only through the accessor. Each setter calls render
 * with one changed value; render compares it with the stored field, updates just the affected
 * views and then stores all values. Root clicks read the listener and tracking fields at click
 * time.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * This class is a common marketing banner that supports banner background
 * image, title and call-to-action button text. The button is hidden
 * when no button label is provided.
 * */
class IxsarenMarketingBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0,
    type: Type = Type.NORMAL
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), IxsarenComponent{
    override val accessor = Accessor()
    /**
     * Starts as the constructor argument but is overwritten by initAttrs when attributes are
     * given, so XML wins over the argument.
     */
    private var type: Type = type

    private var title: CharSequence = ""
    private var buttonLabel: CharSequence = ""
    /**
     * The colour defaults are passed to typedArray.getColor as fallbacks, so they stay in effect
     * when the XML omits the colour attributes.
     */
    @ColorInt private var titleColor = context.getColor(R.color.white)
    @ColorInt private var buttonContentColor = context.getColor(R.color.info_50)
    private var background: Drawable? = null
    private var trackingHandler: TrackingHandler? = null
    private var onClickListener: OnClickListener? = null

    enum class Type(val value: Int) {
        NORMAL(0),
        SLIM(1);

        companion object {
            /**
             * Any unknown integer falls back to NORMAL; for example, 5 maps to NORMAL rather than
             * failing.
             */
            fun fromValue(value: Int): Type {
                return when (value) {
                    NORMAL.value -> NORMAL
                    SLIM.value -> SLIM
                    else -> NORMAL
                }
            }
        }
    }

    /**
     * Invoked on every root click, after the click listener has run.
     */
    interface TrackingHandler {
        fun trackClick()
    }

    /**
     * Each setter passes only its own named argument to render, so every other parameter defaults
     * to the current field and is skipped. For example, setting title to "Sale" when it is "" runs
     * only updateTitle.
     */
    inner class Accessor : IxsarenComponent.Accessor {
        var title: CharSequence
            get() = this@IxsarenMarketingBanner.title
            set(value) = render(title = value)
        var buttonLabel: CharSequence
            get() = this@IxsarenMarketingBanner.buttonLabel
            set(value) = render(buttonLabel = value)
        @get:ColorInt var titleColor: Int
            get() = this@IxsarenMarketingBanner.titleColor
            set(@ColorInt value) = render(titleColor = value)
        @get:ColorInt var buttonContentColor: Int
            get() = this@IxsarenMarketingBanner.buttonContentColor
            set(@ColorInt value) = render(buttonContentColor = value)
        var background: Drawable?
            get() = this@IxsarenMarketingBanner.background
            set(value) = render(background = value)
        var trackingHandler: TrackingHandler?
            get() = this@IxsarenMarketingBanner.trackingHandler
            set(value) = render(trackingHandler = value)
        var onClickListener: OnClickListener?
            get() = this@IxsarenMarketingBanner.onClickListener
            set(value) = render(onClickListener = value)

        /**
         * Changes only the content container's layout height; the value is not stored, and nothing
         * happens if the container or its layout params are null.
         */
        fun setHeight(height: Int) {
            this@IxsarenMarketingBanner.llContent?.layoutParams?.height = height
            this@IxsarenMarketingBanner.llContent?.requestLayout()
        }
    }

    /**
     * These are declared above the init block so their null initializers run before bindChildViews
     * assigns them; declared below it, they would be reset to null after binding.
     */
    private var rlRoot: RelativeLayout? = null
    private var llContent: LinearLayout? = null
    private var ivBackground: ImageView? = null
    private var tvTitle: TextView? = null
    private var cvButton: CardView? = null
    private var tvButtonLabel: TextView? = null
    private var ivButtonArrow: ImageView? = null

    init {
        // Must run before inflation because the XML type attribute decides which layout is
        // inflated.
        initAttrs(attrs)
        when (this.type) {
            Type.NORMAL -> inflate(context, R.layout.ixsaren_marketing_banner_normal, this)
            Type.SLIM -> inflate(context, R.layout.ixsaren_marketing_banner_slim, this)
        }
        bindChildViews()
        // A full render is needed because the fields already hold the initial values, so the
        // change checks alone would skip every view update.
        render(fullRender = true)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            context?.run {
                val typedArray: TypedArray = obtainStyledAttributes(attrs, R.styleable.IxsarenMarketingBanner, 0, 0)
                type = Type.fromValue(typedArray.getInt(R.styleable.IxsarenMarketingBanner_ixsaren_marketing_banner_type, Type.NORMAL.value))
                // A missing title or button label becomes empty, which later hides the matching
                // view.
                title = typedArray.getString(R.styleable.IxsarenMarketingBanner_ixsaren_marketing_banner_title) ?: ""
                buttonLabel = typedArray.getString(R.styleable.IxsarenMarketingBanner_ixsaren_marketing_banner_button_label) ?: ""
                titleColor = typedArray.getColor(R.styleable.IxsarenMarketingBanner_ixsaren_marketing_banner_title_color, titleColor)
                buttonContentColor = typedArray.getColor(R.styleable.IxsarenMarketingBanner_ixsaren_marketing_banner_button_content_color, buttonContentColor)
                // Yields null when the attribute is absent, leaving the background image empty.
                background = typedArray.getDrawable(R.styleable.IxsarenMarketingBanner_ixsaren_marketing_banner_background)
                typedArray.recycle()
            }
        }
    }

    private fun bindChildViews() {
        rlRoot = findViewById(R.id.rl_root)
        llContent = findViewById(R.id.ll_content)
        ivBackground = findViewById(R.id.iv_background)
        tvTitle = findViewById(R.id.tv_title)
        cvButton = findViewById(R.id.cv_button)
        tvButtonLabel = findViewById(R.id.tv_button_label)
        ivButtonArrow = findViewById(R.id.iv_button_arrow)

        // The root handles clicks for the whole banner, calling the listener first and then the
        // tracking handler; both are read when the click happens, so later accessor changes take
        // effect without rebinding.
        rlRoot?.setOnClickListener {
            onClickListener?.onClick(this)
            trackingHandler?.trackClick()
        }
    }

    private fun render(
        title: CharSequence = this.title,
        buttonLabel: CharSequence = this.buttonLabel,
        @ColorInt titleColor: Int = this.titleColor,
        @ColorInt buttonContentColor: Int = this.buttonContentColor,
        background: Drawable? = this.background,
        trackingHandler: TrackingHandler? = this.trackingHandler,
        onClickListener: OnClickListener? = this.onClickListener,
        fullRender: Boolean = false
    ) {
        // Each check compares the incoming value with the still-unchanged field, which is why
        // updateInternalState has to come last.
        if (fullRender || title != this.title) this.updateTitle(title)
        if (fullRender || buttonLabel != this.buttonLabel) this.updateButtonLabel(buttonLabel)
        if (fullRender || titleColor != this.titleColor) this.updateTitleColor(titleColor)
        if (fullRender || buttonContentColor != this.buttonContentColor) this.updateButtonContentColor(buttonContentColor)
        if (fullRender || background != this.background) this.updateBackground(background)
        if (fullRender || trackingHandler != this.trackingHandler) this.updateTrackingHandler(trackingHandler)
        if (fullRender || onClickListener != this.onClickListener) this.updateOnClickListener(onClickListener)
        // Stores every value, including unchanged ones, so the fields always mirror what was last
        // rendered.
        this.updateInternalState(title, buttonLabel, titleColor, buttonContentColor, background, trackingHandler, onClickListener)
    }

    private fun updateInternalState(
        title: CharSequence,
        buttonLabel: CharSequence,
        @ColorInt titleColor: Int,
        @ColorInt buttonContentColor: Int,
        background: Drawable?,
        trackingHandler: TrackingHandler?,
        onClickListener: OnClickListener?
    ) {
        this.title = title
        this.buttonLabel = buttonLabel
        this.titleColor = titleColor
        this.buttonContentColor = buttonContentColor
        this.background = background
        this.trackingHandler = trackingHandler
        this.onClickListener = onClickListener
    }

    private fun updateTitle(title: CharSequence) {
        // An empty title sets the view to GONE so it takes no space; a non-empty one makes it
        // visible again before setting the text.
        if (title.isEmpty()) {
            tvTitle?.visibility = GONE
        } else {
            tvTitle?.visibility = VISIBLE
            tvTitle?.text = title
        }
    }

    private fun updateButtonLabel(buttonLabel: CharSequence) {
        // The card and its label are hidden or shown together, so the call-to-action disappears
        // entirely when there is no label.
        if (buttonLabel.isEmpty()) {
            cvButton?.visibility = GONE
            tvButtonLabel?.visibility = GONE
        } else {
            cvButton?.visibility = VISIBLE
            tvButtonLabel?.visibility = VISIBLE
            tvButtonLabel?.text = buttonLabel
        }
    }

    private fun updateTitleColor(@ColorInt titleColor: Int) {
        tvTitle?.setTextColor(titleColor)
    }

    private fun updateButtonContentColor(@ColorInt buttonContentColor: Int) {
        tvButtonLabel?.setTextColor(buttonContentColor)
        // The arrow icon is tinted with the same colour as the label so the button content stays
        // uniform.
        ivButtonArrow?.let { UIUtil.applyIconRawTint(it, buttonContentColor) }
    }

    private fun updateBackground(background: Drawable?) {
        ivBackground?.setImageDrawable(background)
    }

    /**
     * Only stores the handler; the root click lambda reads this field when a click happens.
     */
    private fun updateTrackingHandler(trackingHandler: TrackingHandler?) {
        this.trackingHandler = trackingHandler
    }

    private fun updateOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }
}
