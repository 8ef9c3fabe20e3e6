package com.ixsaren.ixsaren_ui.atoms

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixsaren.ixsaren_ui.R
import com.ixsaren.ixsaren_ui.utils.UIUtil

/**
 * Bottom sheet implementation in Ixsaren UI Kit
 *
 * Configure the content via [build]; button actions and dismissal are reported to a [IxsarenBottomSheetHandler]
 * implemented by the parent fragment or the host activity.
 */
class IxsarenBottomSheet: BottomSheetDialogFragment() {

    /**
     * Must implement this handler to handle button actions
     */
    interface IxsarenBottomSheetHandler {
        /**
         * Triggered when bottom sheet is dismissed
         *
         * Use cases including collapsing the bottom sheet, clicking on anywhere outside of the sheet or back button on device, etc
         * Does not include click on the close button
         *
         * @param type specify the type of the bottom sheet via [Type] enum
         * @param sheet the shown bottom sheet instance
         */
        fun onDismiss(type: Type, sheet: IxsarenBottomSheet)

        /**
         * Triggered when positive button is clicked
         *
         * @param type specify the type of the bottom sheet via [Type] enum
         * @param btn the positive button
         * @param sheet the shown bottom sheet instance
         */
        fun onPositiveBtnClicked(type: Type, btn: IxsarenButton, sheet: IxsarenBottomSheet)

        /**
         * Triggered when negative button is clicked
         *
         * @param type specify the type of the bottom sheet via [Type] enum
         * @param btn the negative button
         * @param sheet the shown bottom sheet instance
         */
        fun onNegativeBtnClicked(type: Type, btn: IxsarenButton, sheet: IxsarenBottomSheet)
    }

    private lateinit var llTitle: LinearLayout
    private lateinit var vDraggable: View
    private lateinit var vDivider: View

    private lateinit var tvTitle: TextView
    private lateinit var ivClose: ImageView

    private lateinit var tvContentTitle: TextView
    private lateinit var tvDescription: TextView

    private lateinit var ivImage: ImageView

    private lateinit var tvContentTitleBelowImg: TextView
    private lateinit var tvDescBelowImg: TextView

    private lateinit var tvFooter: TextView

    private lateinit var btnPositive: IxsarenButton
    private lateinit var btnNegative: IxsarenButton

    private var handler: IxsarenBottomSheetHandler? = null

    /**
     * The parent fragment is preferred over the host activity. If neither implements
     * IxsarenBottomSheetHandler, handler stays null and button clicks and dismissals are dropped
     * without notice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Handler should be parent fragment if needed in most time
        parentFragment?.let {
            if (it is IxsarenBottomSheetHandler) {
                handler = it
                return
            }
        }
        // If the parent fragment is not a handler, use host activity as the handler
        activity?.let {
            if (it is IxsarenBottomSheetHandler) {
                handler = it
                return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.ixsaren_bottom_sheet, container, false)

        // initData must run before initUI, because refreshUI in initUI reads the fields that
        // initData fills from the arguments.
        initData()
        initUI(view)

        // The dialog already exists by onCreateView, because DialogFragment builds it while making
        // the layout inflater. Forcing STATE_EXPANDED opens the sheet fully rather than at its
        // peek height.
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED

        return view
    }

    /**
     * The handler is told before super runs, so it still sees the sheet while it is being
     * dismissed. The close button also ends up here, through dismissAllowingStateLoss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        handler?.onDismiss(type, this)
        super.onDismiss(dialog)
    }

    private fun updateDivider(hasDivider: Boolean) {
        vDivider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }

    /**
     * These defaults apply until initData replaces them from the arguments.
     */
    private var type: Type = Type.JobPostingMeetup
    private var title: String = ""

    private var hasDivider: Boolean = false

    private var contentTitle: String = ""
    private var contentTitleGravity: Int = Gravity.CENTER
    private var description: CharSequence = ""
    private var descriptionGravity: Int = Gravity.CENTER

    @DrawableRes
    private var imageDrawableId: Int? = null
    private var imageWidth: Int = UIUtil.dpToPixel(context, 120)
    private var imageHeight: Int = UIUtil.dpToPixel(context, 120)
    private var contentTitleBelowImg: CharSequence = ""
    private var descBelowImg: CharSequence = ""
    private var descBelowImgGravity: Int = Gravity.CENTER
    /**
     * This is in dp and is converted to pixels only when applied in updateDescBelowImg.
     */
    private var descBelowImgLineSpaceDp: Int = 0

    private var footer: String = ""

    @DrawableRes
    private var positiveBtnIcon: Int? = null
    @DrawableRes
    private var positiveBtnEndIcon: Int? = null
    private var positiveBtnLabel: String = ""
    @DrawableRes
    private var negativeBtnIcon: Int? = null
    @DrawableRes
    private var negativeBtnEndIcon: Int? = null
    private var negativeBtnLabel: String = ""

    private var hasCloseBtn: Boolean = false
    private var draggable: Boolean = false

    private var isPositiveBtnEnabled: Boolean = true
    private var isNegativeBtnEnabled: Boolean = true

    private fun initData() {
        // A sheet created without arguments keeps every field at its declared default and returns
        // here.
        val args = arguments ?: return
        // Type.fromValue maps any unknown stored value to JobPostingMeetup, so a bad value never
        // throws.
        type = Type.fromValue(args.getInt(KEY_TYPE, 0))

        title = args.getString(KEY_TITLE, "")
        hasDivider = args.getBoolean(KEY_HAS_DIVIDER, false)

        contentTitle = args.getString(KEY_CONTENT_TITLE, "")
        // No default is given, so a missing key reads as 0, which is Gravity.NO_GRAVITY. build
        // always writes this key, so that only happens when the arguments come from somewhere
        // else.
        contentTitleGravity = args.getInt(KEY_CONTENT_TITLE_GRAVITY)
        description = args.getCharSequence(KEY_DESCRIPTION, "")
        descriptionGravity = args.getInt(KEY_DESCRIPTION_GRAVITY)


        // Drawable ids are optional. An absent key leaves the field null, which hides the image.
        // build writes the key only for a non-null id, so null survives the Bundle round trip.
        if (args.containsKey(KEY_IMAGE_DRAWABLE_ID)) {
            imageDrawableId = args.getInt(KEY_IMAGE_DRAWABLE_ID)
        }
        // build always writes the width and height keys, with 0 as its default. The 120 dp
        // fallback applies only when those keys are absent.
        imageWidth = args.getInt(KEY_IMAGE_WIDTH, UIUtil.dpToPixel(context, 120))
        imageHeight = args.getInt(KEY_IMAGE_HEIGHT, UIUtil.dpToPixel(context, 120))

        contentTitleBelowImg = args.getCharSequence(KEY_CONTENT_TITLE_BELOW_IMG, "")
        descBelowImg = args.getCharSequence(KEY_DESC_BELOW_IMG, "")
        descBelowImgGravity = args.getInt(KEY_DESC_BELOW_IMG_GRAVITY)
        descBelowImgLineSpaceDp = args.getInt(KEY_DESC_BELOW_IMG_LINE_SPACE_DP, 0)

        footer = args.getString(KEY_FOOTER, "")

        // The current field value, an empty label, is the fallback. An empty label hides the
        // button in updatePositiveBtn and updateNegativeBtn.
        positiveBtnLabel = args.getString(KEY_POSITIVE_BTN_LABEL, positiveBtnLabel)
        negativeBtnLabel = args.getString(KEY_NEGATIVE_BTN_LABEL, negativeBtnLabel)

        // Icons follow the same rule as the image: the key is present only when an icon was given,
        // and null clears the icon on the button.
        if (args.containsKey(KEY_POSITIVE_BTN_ICON)) {
            positiveBtnIcon = args.getInt(KEY_POSITIVE_BTN_ICON)
        }
        if (args.containsKey(KEY_POSITIVE_BTN_END_ICON)) {
            positiveBtnEndIcon = args.getInt(KEY_POSITIVE_BTN_END_ICON)
        }
        if (args.containsKey(KEY_NEGATIVE_BTN_ICON)) {
            negativeBtnIcon = args.getInt(KEY_NEGATIVE_BTN_ICON)
        }
        if (args.containsKey(KEY_NEGATIVE_BTN_END_ICON)) {
            negativeBtnEndIcon = args.getInt(KEY_NEGATIVE_BTN_END_ICON)
        }

        hasCloseBtn = args.getBoolean(KEY_HAS_CLOSE_BTN, false)
        draggable = args.getBoolean(KEY_DRAGGABLE, false)

        isPositiveBtnEnabled = args.getBoolean(KEY_IS_POSITIVE_BTN_ENABLED, true)
        isNegativeBtnEnabled = args.getBoolean(KEY_IS_NEGATIVE_BTN_ENABLED, true)
    }

    private fun initUI(v: View) {
        vDraggable = v.findViewById(R.id.draggable)

        llTitle = v.findViewById(R.id.ll_title)

        vDivider = v.findViewById(R.id.divider)

        tvTitle = v.findViewById(R.id.tv_title)
        ivClose = v.findViewById(R.id.iv_close)

        tvContentTitle = v.findViewById(R.id.tv_content_title)
        tvDescription = v.findViewById(R.id.tv_desc)

        ivImage = v.findViewById(R.id.iv_image)

        tvContentTitleBelowImg = v.findViewById(R.id.tv_content_title_below_img)
        tvDescBelowImg = v.findViewById(R.id.tv_desc_below_image)

        tvFooter = v.findViewById(R.id.tv_footer)

        btnPositive = v.findViewById(R.id.btn_positive)
        btnNegative = v.findViewById(R.id.btn_negative)

        // dismissAllowingStateLoss lets the close button work even after the host has saved its
        // state.
        ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        refreshUI()
    }

    private fun refreshUI() {
        updateTitleAndCloseBtn(title, hasCloseBtn)
        updateDivider(hasDivider)

        updateContentTitle(contentTitle, contentTitleGravity)
        updateDescription(description, descriptionGravity)
        updateImage(imageDrawableId, imageWidth, imageHeight)
        updateContentTitleBelowImg(contentTitleBelowImg)
        updateDescBelowImg(descBelowImg, descBelowImgGravity, descBelowImgLineSpaceDp)

        updateFooter(footer)

        updatePositiveBtn(positiveBtnLabel, positiveBtnIcon, positiveBtnEndIcon)
        updateNegativeBtn(negativeBtnLabel, negativeBtnIcon, negativeBtnEndIcon)

        updateDraggable(draggable)

        // Enabled state is applied after the label and icons, so it covers the final look of each
        // button.
        updateIsPositiveBtnEnabled(isPositiveBtnEnabled)
        updateIsNegativeBtnEnabled(isNegativeBtnEnabled)

        // The listeners pass this sheet and the button itself, so the handler can dismiss or
        // restyle them. No dismissal happens here.
        btnPositive.setOnClickListener {
            handler?.onPositiveBtnClicked(type, btnPositive, this)
        }
        btnNegative.setOnClickListener {
            handler?.onNegativeBtnClicked(type, btnNegative, this)
        }

    }

    /**
     * The whole title bar is hidden only when there is no title text and no close button. Either
     * one alone keeps the bar visible.
     */
    private fun updateTitleAndCloseBtn(title: String, hasCloseBtn: Boolean) {
        if(0 == title.length && !hasCloseBtn) {
            llTitle.visibility = View.GONE
        } else {
            llTitle.visibility = View.VISIBLE
        }

        if(hasCloseBtn) {
            ivClose.visibility = View.VISIBLE
        } else {
            ivClose.visibility = View.GONE
        }

        if (0 == title.length) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
    }

    private fun updateContentTitle(contentTitle: String, contentTitleGravity: Int) {
        if (0 == contentTitle.length) {
            tvContentTitle.visibility = View.GONE
        } else {
            tvContentTitle.visibility = View.VISIBLE
            tvContentTitle.text = contentTitle
            tvContentTitle.gravity = contentTitleGravity
        }
    }

    private fun updateDescription(description: CharSequence, descriptionGravity: Int) {
        if (0 == description.length) {
            tvDescription.visibility = View.GONE
        } else {
            tvDescription.visibility = View.VISIBLE
            tvDescription.text = description
            tvDescription.gravity = descriptionGravity
        }
    }

    private fun updateImage(@DrawableRes imageDrawableId: Int?, imageWidth: Int, imageHeight: Int) {
        // Without a context the drawable cannot be resolved, so the image is hidden even when an
        // id was given.
        if(null == imageDrawableId || null == context) {
            ivImage.visibility = View.GONE
        } else {
            ivImage.visibility = View.VISIBLE
            ivImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), imageDrawableId))
            UIUtil.setSize(ivImage, imageWidth, imageHeight)
        }
    }

    private fun updateContentTitleBelowImg(contentTitleBelowImg: CharSequence) {
        if (0 == contentTitleBelowImg.length) {
            tvContentTitleBelowImg.visibility = View.GONE
        } else {
            tvContentTitleBelowImg.visibility = View.VISIBLE
            tvContentTitleBelowImg.text = contentTitleBelowImg
        }
    }

    private fun updateDescBelowImg(descBelowImg: CharSequence, gravity: Int, lineSpaceDp: Int) {
        if (0 == descBelowImg.length) {
            tvDescBelowImg.visibility = View.GONE
        } else {
            tvDescBelowImg.visibility = View.VISIBLE
            tvDescBelowImg.text = descBelowImg
            tvDescBelowImg.gravity = gravity
            // The first argument is extra spacing added to each line in pixels, and the multiplier
            // stays 1. For example, 4 dp at density 2.0 adds 8 px between lines.
            tvDescBelowImg.setLineSpacing(
                UIUtil.dpToPixel(context, lineSpaceDp).toFloat(),
                1f
            )
        }
    }

    private fun updateFooter(footer: String) {
        if (0 == footer.length) {
            tvFooter.visibility = View.GONE
        } else {
            tvFooter.visibility = View.VISIBLE
            tvFooter.text = footer
        }
    }

    /**
     * An empty label hides the button and skips the icon setup entirely. If there is no context,
     * the label is still set but the icons keep whatever they had.
     */
    private fun updatePositiveBtn(label: String, @DrawableRes icon: Int?, @DrawableRes endIcon: Int?) {
        if ("" == label) {
            btnPositive.visibility = View.GONE
        } else {
            btnPositive.visibility = View.VISIBLE
            btnPositive.label = label
            if(null == context) { return } else {
                if(null == icon) {
                    btnPositive.icon = null
                } else {
                    btnPositive.setIcon(
                        AppCompatResources.getDrawable(context!!, icon)
                    )
                }
                if(null == endIcon) {
                    btnPositive.iconEnd = null
                } else {
                    btnPositive.setIconEnd(
                        AppCompatResources.getDrawable(context!!, endIcon)
                    )
                }
            }
        }
    }

    /**
     * This mirrors updatePositiveBtn. An empty label hides the button, and if there is no context,
     * the icons are left untouched.
     */
    private fun updateNegativeBtn(label: String, @DrawableRes icon: Int?, @DrawableRes endIcon: Int?) {
        if ("" == label) {
            btnNegative.visibility = View.GONE
        } else {
            btnNegative.visibility = View.VISIBLE
            btnNegative.label = label
            if(null == context) { return } else {
                if(null == icon) {
                    btnNegative.icon = null
                } else {
                    btnNegative.setIcon(
                        AppCompatResources.getDrawable(requireContext(), icon)
                    )
                }
                if(null == endIcon) {
                    btnNegative.iconEnd = null
                } else {
                    btnNegative.setIconEnd(
                        AppCompatResources.getDrawable(requireContext(), endIcon)
                    )
                }
            }
        }
    }

    /**
     * Hiding the drag handle and turning off behaviour dragging go together. When there is no
     * dialog yet, only the handle view changes.
     */
    private fun updateDraggable(draggable: Boolean) {
        if (draggable) {
            vDraggable.visibility = View.VISIBLE
        } else {
            vDraggable.visibility = View.GONE
        }
        getBehavior()?.isDraggable = draggable
    }

    private fun updateIsPositiveBtnEnabled(isEnabled: Boolean) {
        btnPositive.setIsEnabled(isEnabled)
    }

    private fun updateIsNegativeBtnEnabled(isEnabled: Boolean) {
        btnNegative.setIsEnabled(isEnabled)
    }

    /**
     * The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. This returns
     * null before the dialog exists, so callers that set state or draggability do nothing then.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        return if(null == dialog) {
            null
        } else {
            (dialog as BottomSheetDialog).behavior
        }
    }

    /**
     * The value is what gets stored in the arguments, so an existing value must not change. Each
     * entry's list describes its intended layout. Which views actually show depends only on the
     * values passed to build.
     */
    enum class Type(val value: Int) {
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Footer
         * - Description
         * - Positive button
         */
        JobPostingMeetup(0),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Footer
         * - Description
         * - Positive button
         */
        JobSeekerMeetup(1),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Footer
         * - Positive button
         */
        HelpEmployer(2),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Footer
         * - Description
         * - Positive button
         */
        MeetupSnapPhoto(3),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Footer
         * - Description
         * - Positive button
         */
        NearLimitShareIxsaren(4),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Footer
         * - Description
         * - Positive button
         */
        FillOutContactInfo(5),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Description
         * - Image below description
         * - Footer
         * - Positive button
         */
        ReceivedPendingContactRequest(6),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Description
         * - Image below description
         * - Footer
         * - Positive button
         * - Negative button
         */
        ContactRequestSent(7),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Description
         * - Positive button
         * - Negative button
         * - Footer
         */
        SuggestSpeakerMeetup(8),
        /**
         * Content:
         * - Title bar with title: text and icon (maybe image?)
         * - Draggable bar
         * - Close button
         * - Converted content title
         * - Description as checkbox list
         * - Positive button
         * - Negative button
         */
        NoInterestsAdded(9),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Description
         * - Footer
         * - Positive button
         * - Negative button
         */
        TimeSlotConfirmation(10),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Explanation image
         * - Headline
         * - Description
         * - Positive button
         * - Negative button
         */
        DeclineInvitationConfirmation(11),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Positive button
         * - Negative button
         */
        AddNotes(12),
        AddCommunityMessageToNotes(13),
        /**
         * Content:
         * - Title bar with title: text and icon (maybe image?)
         * - Draggable bar
         * - Close button
         * - Converted content title
         * - Description as scrollable list
         * - Negative button
         * - Description 2
         * - Positive button
         */
        ExhibitorTriviaSendWinnersMessageConfirmation(14),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Positive button (See More Authors)
         * - Description (Following Authors)
         * - Negative button
         */
        SeeMoreAuthors(15),
        /**
         * Content:
         * - Title bar with title
         * - Draggable bar
         * - Close button
         * - Positive button (See More Categories)
         * - Description (Following Categories)
         * - Negative button
         */
        SeeMoreCategories(16),
        /**
         * Content:
         * - Close button
         * - Title bar with title
         * - Headline
         * - Explanation image
         * - Description
         * - Positive button
         */
        BypassWaiverInstructions(17),
        /**
         * Content:
         * - Title bar with title
         * - Close button
         * - Description
         * - Positive button
         * - Negative button
         */
        ShareFloorMapConfirmation(18),
        /**
         * Show a preview of the interaction of the outreach feature.
         * Content:
         * - Title bar with title
         * - Close button
         * - Headline
         * - Explanation image
         * - Description
         * - Positive button
         */
        OutreachInteractionPreview(19),
        /**
         * Confirm with the user that they do want to turn off essential notifications.
         * - Title bar with title
         * - Close button
         * - Headline
         * - Description
         * - Positive button
         * - Negative button
         */
        DisableEssentialNotificationConfirmation(20),
        /**
         * Content:
         * - Title bar with title
         * - Close button
         * - Description
         */
        CustomizeNotifications(21);

        /**
         * Every value here must equal the value passed to its entry's constructor. A new entry
         * needs both a constructor value and a branch in this mapping, or it reads back as
         * JobPostingMeetup.
         */
        companion object {
            // Unknown values fall back to JobPostingMeetup
            fun fromValue(value: Int): Type {
                return when (value) {
                    0 -> JobPostingMeetup
                    1 -> JobSeekerMeetup
                    2 -> HelpEmployer
                    3 -> MeetupSnapPhoto
                    4 -> NearLimitShareIxsaren
                    5 -> FillOutContactInfo
                    6 -> ReceivedPendingContactRequest
                    7 -> ContactRequestSent
                    8 -> SuggestSpeakerMeetup
                    9 -> NoInterestsAdded
                    10 -> TimeSlotConfirmation
                    11 -> DeclineInvitationConfirmation
                    12 -> AddNotes
                    13 -> AddCommunityMessageToNotes
                    14 -> ExhibitorTriviaSendWinnersMessageConfirmation
                    15 -> SeeMoreAuthors
                    16 -> SeeMoreCategories
                    17 -> BypassWaiverInstructions
                    18 -> ShareFloorMapConfirmation
                    19 -> OutreachInteractionPreview
                    20 -> DisableEssentialNotificationConfirmation
                    21 -> CustomizeNotifications
                    else -> JobPostingMeetup
                }
            }
        }
    }

    companion object {
        const val TAG_PREFIX = "IxsarenBottomSheet_"

        /**
         * @param type default as [JobPostingMeetup]
         * @param title default as ""
         * @param hasDivider default as false
         *
         * @param contentTitle default as ""
         * @param contentTitleGravity default as Gravity.CENTER
         * @param description default as ""
         * @param descriptionGravity default as Gravity.CENTER
         *
         * @param imageDrawableId default as null
         * @param imageWidth default as 0
         * @param imageHeight default as 0
         * @param contentTitleBelowImg default as ""
         * @param descBelowImg default as ""
         * @param descBelowImgGravity default as Gravity.CENTER
         * @param descBelowImgLineSpaceDp default as 0
         *
         * @param footer default as ""
         *
         * @param positiveBtnIcon default as null
         * @param positiveBtnEndIcon default as null
         * @param positiveBtnLabel default as ""
         * @param negativeBtnIcon default as null
         * @param negativeBtnEndIcon default as null
         * @param negativeBtnLabel default as ""
         *
         * @param hasCloseBtn default as false
         * @param draggable default as false
         *
         * @param isPositiveBtnEnabled default as true
         * @param isNegativeBtnEnabled default as true
         */
        fun build(type: Type = Type.JobPostingMeetup, title: String? = "", hasDivider: Boolean = false,
                  contentTitle: String? = "", contentTitleGravity: Int = Gravity.CENTER, description: CharSequence? = "", descriptionGravity: Int = Gravity.CENTER,
                  @DrawableRes imageDrawableId: Int? = null, imageWidth: Int = 0, imageHeight: Int = 0, contentTitleBelowImg: CharSequence? = "", descBelowImg: CharSequence? = "", descBelowImgGravity: Int = Gravity.CENTER, descBelowImgLineSpaceDp: Int = 0,
                  footer: String? = "",
                  positiveBtnLabel: String? = "", negativeBtnLabel: String? = "", @DrawableRes positiveBtnIcon: Int? = null, @DrawableRes positiveBtnEndIcon: Int? = null, @DrawableRes negativeBtnIcon: Int? = null, @DrawableRes negativeBtnEndIcon: Int? = null,
                  hasCloseBtn: Boolean = false, draggable: Boolean = false,
                  isPositiveBtnEnabled: Boolean = true, isNegativeBtnEnabled: Boolean = true
        ): IxsarenBottomSheet {
            // All configuration travels in the arguments Bundle, so the sheet can rebuild itself
            // with the same content when the fragment is recreated.
            val dialog = IxsarenBottomSheet()

            val args = Bundle()

            args.putInt(KEY_TYPE, type.value)

            args.putString(KEY_TITLE, title)
            args.putBoolean(KEY_HAS_DIVIDER, hasDivider)

            args.putString(KEY_CONTENT_TITLE, contentTitle)
            args.putInt(KEY_CONTENT_TITLE_GRAVITY, contentTitleGravity)
            args.putCharSequence(KEY_DESCRIPTION, description)
            args.putInt(KEY_DESCRIPTION_GRAVITY, descriptionGravity)

            // Null ids are left out of the Bundle rather than stored, and initData reads an absent
            // key as null.
            if(null != imageDrawableId) {
                args.putInt(KEY_IMAGE_DRAWABLE_ID, imageDrawableId)
            }
            args.putInt(KEY_IMAGE_WIDTH, imageWidth)
            args.putInt(KEY_IMAGE_HEIGHT, imageHeight)

            args.putCharSequence(KEY_CONTENT_TITLE_BELOW_IMG, contentTitleBelowImg)
            args.putCharSequence(KEY_DESC_BELOW_IMG, descBelowImg)
            args.putInt(KEY_DESC_BELOW_IMG_GRAVITY, descBelowImgGravity)
            args.putInt(KEY_DESC_BELOW_IMG_LINE_SPACE_DP, descBelowImgLineSpaceDp)

            args.putString(KEY_FOOTER, footer)

            args.putString(KEY_POSITIVE_BTN_LABEL, positiveBtnLabel)
            args.putString(KEY_NEGATIVE_BTN_LABEL, negativeBtnLabel)

            if(null != positiveBtnIcon) {
                args.putInt(KEY_POSITIVE_BTN_ICON, positiveBtnIcon)
            }
            if(null != positiveBtnEndIcon) {
                args.putInt(KEY_POSITIVE_BTN_END_ICON, positiveBtnEndIcon)
            }
            if(null != negativeBtnIcon) {
                args.putInt(KEY_NEGATIVE_BTN_ICON, negativeBtnIcon)
            }
            if(null != negativeBtnEndIcon) {
                args.putInt(KEY_NEGATIVE_BTN_END_ICON, negativeBtnEndIcon)
            }

            args.putBoolean(KEY_HAS_CLOSE_BTN, hasCloseBtn)
            args.putBoolean(KEY_DRAGGABLE, draggable)

            args.putBoolean(KEY_IS_POSITIVE_BTN_ENABLED, isPositiveBtnEnabled)
            args.putBoolean(KEY_IS_NEGATIVE_BTN_ENABLED, isNegativeBtnEnabled)

            dialog.arguments = args
            return dialog
        }

        /**
         * These strings are stored in saved fragment arguments. Renaming one means a restored
         * sheet loses that setting and falls back to its default.
         */
        private const val KEY_TYPE = "ixsaren_bottom_sheet_type"
        private const val KEY_TITLE = "ixsaren_bottom_sheet_title"
        private const val KEY_HAS_DIVIDER = "ixsaren_bottom_sheet_has_divider"
        private const val KEY_CONTENT_TITLE = "ixsaren_bottom_sheet_content_title"
        private const val KEY_CONTENT_TITLE_GRAVITY = "ixsaren_bottom_sheet_content_title_gravity"
        private const val KEY_DESCRIPTION = "ixsaren_bottom_sheet_description"
        private const val KEY_DESCRIPTION_GRAVITY = "ixsaren_bottom_sheet_description_gravity"
        private const val KEY_IMAGE_DRAWABLE_ID = "ixsaren_bottom_sheet_image_drawable_id"
        private const val KEY_IMAGE_WIDTH = "ixsaren_bottom_sheet_image_width"
        private const val KEY_IMAGE_HEIGHT = "ixsaren_bottom_sheet_image_height"
        private const val KEY_CONTENT_TITLE_BELOW_IMG = "ixsaren_bottom_sheet_content_title_below_img"
        private const val KEY_DESC_BELOW_IMG = "ixsaren_bottom_sheet_desc_below_img"
        private const val KEY_DESC_BELOW_IMG_GRAVITY = "ixsaren_bottom_sheet_desc_below_img_gravity"
        private const val KEY_DESC_BELOW_IMG_LINE_SPACE_DP = "ixsaren_bottom_sheet_desc_below_img_line_space_dp"
        private const val KEY_FOOTER = "ixsaren_bottom_sheet_footer"
        private const val KEY_POSITIVE_BTN_LABEL = "ixsaren_bottom_sheet_positive_btn_label"
        private const val KEY_NEGATIVE_BTN_LABEL = "ixsaren_bottom_sheet_negative_btn_label"
        private const val KEY_POSITIVE_BTN_ICON = "ixsaren_bottom_sheet_positive_btn_icon"
        private const val KEY_POSITIVE_BTN_END_ICON = "ixsaren_bottom_sheet_positive_btn_end_icon"
        private const val KEY_NEGATIVE_BTN_ICON = "ixsaren_bottom_sheet_negative_btn_icon"
        private const val KEY_NEGATIVE_BTN_END_ICON = "ixsaren_bottom_sheet_negative_btn_end_icon"
        private const val KEY_HAS_CLOSE_BTN = "ixsaren_bottom_sheet_has_close_btn"
        private const val KEY_DRAGGABLE = "ixsaren_bottom_sheet_draggable"
        private const val KEY_IS_POSITIVE_BTN_ENABLED = "ixsaren_bottom_sheet_is_positive_btn_enabled"
        private const val KEY_IS_NEGATIVE_BTN_ENABLED = "ixsaren_bottom_sheet_is_negative_btn_enabled"
    }
}
