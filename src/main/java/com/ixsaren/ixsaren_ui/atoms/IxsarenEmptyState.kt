/*
 * Shows an empty-state block of an optional image, title, text and action button, each taken from
 * XML attributes or setters and hidden when its value is missing. Every constructor runs initAttrs
 * before initUI, so the fields already hold the XML values when the layout is inflated and
 * populateUI copies them into the child views. After that, each public setter stores its value in
 * its field and reruns only that part's update method.
 */
package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsaren.ixsaren_ui.R

/**
 *  NOTE: This composite component is implemented with Kotlin.
 */
class IxsarenEmptyState: LinearLayout {
    //region Data Fields
    // Views ----------------------------------------------------------
    private var ivImage: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvText: TextView? = null
    /**
     * These are nullable because findViewById returns null when the inflated layout has no view
     * with that id; every update then does nothing for that part.
     */
    private var btnAction: IxsarenButton? = null

    // Params ----------------------------------------------------------
    private var image: Drawable? = null
    /**
     * An empty title, text or button label sets the matching view to GONE rather than showing it
     * blank.
     */
    private var title = ""
    private var text = ""
    private var btnText = ""
    private var isBtnEnabled = true

    /**
     * Pixel sizes for the image, left at WRAP_CONTENT unless the image_height and image_width
     * attributes or the setters supply a value.
     */
    private var imageHeight: Int = LayoutParams.WRAP_CONTENT
    private var imageWidth: Int = LayoutParams.WRAP_CONTENT
    //endregion
    //region Lifecycle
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
        View.inflate(context, R.layout.ixsaren_empty_state, this)
        val ivImage: ImageView? = findViewById(R.id.iv_image)
        val tvTitle: TextView? = findViewById(R.id.tv_title)
        val tvText: TextView? = findViewById(R.id.tv_text)
        val btnAction: IxsarenButton? = findViewById(R.id.btn_action)

        this.ivImage = ivImage
        this.tvTitle = tvTitle
        this.tvText = tvText
        this.btnAction = btnAction

        populateUI()
    }

    private fun initAttrs(attrs: AttributeSet?){
        if (attrs == null || context == null) return

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IxsarenEmptyState, 0, 0)
        try {
            // getDrawable and getString return null for an absent attribute, so each elvis keeps
            // the field's default in that case.
            image = typedArray.getDrawable(R.styleable.IxsarenEmptyState_image) ?: image
            text = typedArray.getString(R.styleable.IxsarenEmptyState_text) ?: text
            title = typedArray.getString(R.styleable.IxsarenEmptyState_title) ?: title
            btnText = typedArray.getString(R.styleable.IxsarenEmptyState_btn_text) ?: btnText
            isBtnEnabled = typedArray.getBoolean(R.styleable.IxsarenEmptyState_btn_enabled, true)

            // getDimensionPixelSize turns a dimension such as 96dp into whole pixels for the
            // current density, and returns the current field value (WRAP_CONTENT) when the
            // attribute is not set.
            imageHeight = typedArray.getDimensionPixelSize(R.styleable.IxsarenEmptyState_image_height, imageHeight)
            imageWidth = typedArray.getDimensionPixelSize(R.styleable.IxsarenEmptyState_image_width, imageWidth)
        } finally {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }
    //endregion
    //region UI
    private fun populateUI(){
        updateImageUI()
        updateTitleUI()
        updateTextUI()
        updateBtnTextUI()
        updateBtnEnabledUI()
    }

    fun setBtnEnabled(isEnabled: Boolean){
        this.isBtnEnabled = isEnabled
        updateBtnEnabledUI()
    }

    private fun updateBtnEnabledUI(){
        btnAction?.setIsEnabled(isBtnEnabled)
    }

    fun setImage(newImage: Drawable?){
        this.image = newImage
        updateImageUI()
    }

    /**
     * Height and width are stored even while no image is set, and reach the ImageView only once
     * updateImageUI takes its non-null branch.
     */
    fun setImageHeight(newImageHeight: Int){
        this.imageHeight = newImageHeight
        updateImageUI()
    }

    fun setImageWidth(newImageWidth: Int){
        this.imageWidth = newImageWidth
        updateImageUI()
    }

    private fun updateImageUI(){
        if(image == null){
            ivImage?.visibility = View.GONE
        }else{
            ivImage?.visibility = View.VISIBLE
            ivImage?.setImageDrawable(image)
            // Changing the existing layout params does not start a new layout pass, hence the
            // requestLayout call; if the ImageView has no layout params, the sizes are skipped.
            ivImage?.layoutParams?.height = imageHeight
            ivImage?.layoutParams?.width = imageWidth
            ivImage?.requestLayout()
        }
    }

    fun setText(newText: String){
        this.text = newText
        updateTextUI()
    }

    private fun updateTextUI(){
        if(text.isEmpty()){
            tvText?.visibility = View.GONE
        }else{
            tvText?.visibility = View.VISIBLE
            tvText?.text = text
        }
    }

    fun setTitle(newTitle: String){
        this.title = newTitle
        updateTitleUI()
    }

    private fun updateTitleUI(){
        if(title.isEmpty()){
            tvTitle?.visibility = View.GONE
        }else{
            tvTitle?.visibility = View.VISIBLE
            tvTitle?.text = title
        }
    }

    fun setBtnText(newBtnText: String){
        this.btnText = newBtnText
        updateBtnTextUI()
    }

    private fun updateBtnTextUI(){
        // With an empty label the whole button is hidden, so a listener set through
        // setBtnClickListener stays attached but cannot be tapped.
        if(btnText.isEmpty()){
            btnAction?.visibility = View.GONE
        }else{
            btnAction?.visibility = View.VISIBLE
            btnAction?.setLabel(btnText)
        }
    }
    //endregion
    //region Other Methods
    fun setBtnClickListener(onClickListener: OnClickListener?){
        // The listener goes on the button, not on this layout, so it fires only for taps on the
        // button.
        btnAction?.setOnClickListener(onClickListener)
    }
    //endregion
}
