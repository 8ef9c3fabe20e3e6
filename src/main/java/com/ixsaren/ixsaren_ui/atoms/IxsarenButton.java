/*
 * Builds a composite button view: a RelativeLayout that holds a content row (start icon, label,
 * end icon) and a progress bar, inflated into this LinearLayout and styled from XML attributes or
 * setters. Construction runs initUI to bind the child views, then initAttrs, which reads
 * attributes into the private fields and calls the apply* helpers in a fixed order. Each public
 * setter stores one field and reruns only the helpers that depend on it. The nested enums turn
 * attribute integers into sizes, styles, gravity and color resources. Clicks are attached to the
 * inner RelativeLayout and are forwarded only while the button is enabled and not updating.
 */
package com.ixsaren.ixsaren_ui.atoms;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.ixsaren.ixsaren_ui.R;
import com.ixsaren.ixsaren_ui.utils.TextUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

/**
 * Every apply* helper dereferences the bound child views, so none of them may run before initUI
 * has finished binding them.
 */
public class IxsarenButton extends LinearLayout {


    //----------------------------------------------------
    // Enums and Constants
    //----------------------------------------------------

    public enum Size {
        /**
         * The integer given to each constant is the value the size attribute carries; fromValue
         * maps it back to the constant.
         */
        Default(0),
        Minimized(1),
        Inline(2),
        Maximized(3),
        ConcourseSmall(4),
        ConcourseDefault(5);

        private int mVal;

        Size(int val) { mVal = val; }

        public int getValue() { return mVal; }

        @NonNull
        public static Size fromValue(int val) {
            switch (val) {
                case 0: {
                    return Default;
                }
                case 1: {
                    return Minimized;
                }
                case 2: {
                    return Inline;
                }
                case 3: {
                    return Maximized;
                }
                case 4: {
                    return ConcourseSmall;
                }
                case 5: {
                    return ConcourseDefault;
                }
                default: {
                    return Default;
                }
            }
        }
    }

    public enum Style {
        /**
         * The integers match the style attribute values read in initAttrs.
         */
        Contained(0),
        Outlined(1),
        Text(2),
        Transparent(3);

        private int mValue;

        Style(int value) { mValue = value; }

        public int getValue() { return mValue; }

        @NonNull
        public static Style fromValue(int val) {
            switch (val) {
                case 0: {
                    return Contained;
                }
                case 1: {
                    return Outlined;
                }
                case 2: {
                    return Text;
                }
                case 3: {
                    return Transparent;
                }
                default: {
                    return Contained;
                }
            }
        }
    }

    public enum Gravity {
        /**
         * There are only two choices; a null gravity field is treated as Center by applyGravity.
         */
        Left(0),
        Center(1);

        private int mValue;

        Gravity(int value) { mValue = value; }

        public int getValue() { return mValue; }

        @NonNull
        public static Gravity fromValue(int val) {
            switch (val) {
                case 0: {
                    return Left;
                }
                case 1: {
                    return Center;
                }
                default: {
                    return Center;
                }
            }
        }
    }

    public enum Tint {
        /**
         * Each constant stands for a pair of color resources, a main color and a ripple color.
         */
        White(0),
        IxsarenBlue(1),
        IxsarenDanger(2),
        Gray(3),
        Green(4),
        IxsarenDarkGrey(5),
        IxsarenLightGrey(6),
        IxsarenInteractiveBlue(7);

        private int mVal;

        Tint(int val) { mVal = val; }

        public int getValue() { return mVal; }

        @ColorRes
        public int toColor() {
            switch (this) {
                case White: return R.color.white;
                case IxsarenBlue: return R.color.ixsaren_50;
                case IxsarenDanger: return R.color.ixsaren_danger;
                case Gray: return R.color.ixsaren_button_grey;
                case Green: return R.color.ixsaren_button_green;
                case IxsarenDarkGrey: return R.color.on_surface_50;
                case IxsarenLightGrey: return R.color.neutral_75;
                case IxsarenInteractiveBlue: return R.color.interactive_50;
                default: return R.color.white;
            }
        }

        @ColorRes
        public int toRippleColor() {
            switch (this) {
                case White: return R.color.neutral_80;
                case IxsarenBlue: return R.color.ixsaren_blue_ripple;
                case IxsarenDanger: return R.color.ixsaren_danger_ripple;
                case Gray: return R.color.neutral_70;
                case Green: return R.color.ixsaren_button_green_ripple;
                case IxsarenDarkGrey: return R.color.ixsaren_dark_grey_ripple;
                case IxsarenLightGrey: return R.color.on_surface_50;
                case IxsarenInteractiveBlue: return R.color.interactive_30;
                default: return R.color.neutral_80;
            }
        }

        @NonNull
        public static Tint fromValue(int val) {
            switch (val) {
                case 0: {
                    return White;
                }
                case 1: {
                    return IxsarenBlue;
                }
                case 2: {
                    return IxsarenDanger;
                }
                case 3: {
                    return Gray;
                }
                case 4: {
                    return Green;
                }
                case 5: {
                    return IxsarenDarkGrey;
                }
                case 6: {
                    return IxsarenLightGrey;
                }
                case 7: {
                    return IxsarenInteractiveBlue;
                }
                default: {
                    return IxsarenBlue;
                }
            }
        }
    }

    //----------------------------------------------------
    // Instance variables
    //----------------------------------------------------

    @Nullable private String mLabel;
    /**
     * Besides the image, whether each drawable is null decides its view's visibility in toggleIcon
     * and whether applyPadding picks the with-icon dimension.
     */
    @Nullable private Drawable mIcon;
    @Nullable private Drawable mIconEnd;
    /**
     * Decides the dimensions chosen in applyMinimized, the zero margins of Inline in applyPadding,
     * and the 17sp text of the Concourse sizes in applyContent.
     */
    @NonNull private Size mSize = Size.Default;
    @NonNull private Style mStyle = Style.Contained;
    /**
     * Starts false from the field default; initAttrs reads the attribute with a default of true,
     * so a button built without it ends up enabled.
     */
    private boolean mEnabled;
    /**
     * While true, the spinner shows in place of the content row and clicks are dropped by the
     * listener wrapper.
     */
    private boolean mUpdating;
    /**
     * Null means Center; it is only stored and applied by the gravity setter.
     */
    @Nullable private Gravity mGravity;
    /**
     * Each Tint override stays null when unset, and applyStyle skips every null override.
     */
    @Nullable private Tint mBackgroundTint;
    @Nullable private Tint mContentColor;
    @Nullable private Tint mRippleTint;
    /**
     * When set, it is used as both start and end margin and takes priority over every other rule
     * in applyPadding, Inline included.
     */
    @Nullable private Integer mCustomHorizonalPadding;
    /**
     * Packed ARGB colors; applyStyle applies these after the Tint overrides, so they win over
     * them.
     */
    @ColorInt @Nullable private Integer mCustomContentColor;
    @ColorInt @Nullable private Integer mCustomBackgroundTint;
    /**
     * Whenever set, this color tints both icons in every branch of applyStyle that tints icons,
     * ahead of the style, Tint and custom content colors.
     */
    @ColorInt @Nullable private Integer mCustomIconColor;
    /**
     * When true, every size except Default still uses the default icon dimension in
     * applyMinimized.
     */
    private boolean mForceUseDefaultIconSize = false;
    /**
     * On by default; applyContent passes the label through TextUtil's toSentenceCase.
     */
    private boolean mShouldUseSentenceCase = true;
    /**
     * When true, applyContent spans an underline over the whole label.
     */
    private boolean mShouldUnderline = false;

    //----------------------------------------------------
    // UI variables
    //----------------------------------------------------

    /**
     * ---------------------------------------
     * BUTTON
     * ---------------------------------------
     * id: ixsaren_ui_button
     * type: RelativeLayout
     */
    RelativeLayout mButtonLayout;

    /**
     * ---------------------------------------
     * BUTTON CONTENT
     * ---------------------------------------
     * id: ixsaren_ui_content
     * type: LinearLayout
     */
    LinearLayout mButtonContent;

    /**
     * ---------------------------------------
     * BUTTON ICON LEFT
     * ---------------------------------------
     * id: ixsaren_ui_icon
     * type: ImageView
     */
    ImageView mButtonIcon;

    /**
     * Bound to ixsaren_ui_label; its text is rebuilt from mLabel by applyContent and its color is
     * set by applyStyle.
     */
    TextView mButtonLabel;

    /**
     * ---------------------------------------
     * BUTTON ICON RIGHT
     * ---------------------------------------
     * id: ixsaren_ui_icon_end
     * type: ImageView
     */
    ImageView mButtonIconEnd;

    /**
     * ---------------------------------------
     * BUTTON PROGRESS BAR
     * ---------------------------------------
     * id: ixsaren_ui_progress_bar
     * type: ProgressBar
     */
    ProgressBar mButtonProgressBar;
    // Listener set by the base view constructor before the layout exists; left uninitialized
    // so that the field initializers do not clear it.
    @Nullable private OnClickListener mPendingClickListener;


    //----------------------------------------------------
    // Constructors
    //----------------------------------------------------

    public IxsarenButton(Context context) {
        // With no AttributeSet, initAttrs still runs and every field takes its attribute default.
        super(context);
        init(null);
    }

    public IxsarenButton(Context context, AttributeSet attrs) {
        // Attributes from XML are read into the fields by initAttrs after the layout is bound.
        super(context, attrs);
        init(attrs);
    }

    public IxsarenButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr only goes to the base class; initAttrs reads this view's attributes with a
        // zero default style.
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    //----------------------------------------------------
    // Public Method (Interface)
    //----------------------------------------------------

    @Nullable
    public String getLabel() { return mLabel; }
    /**
     * applyContent also reassigns the icons and reruns toggleIcon, which changes nothing here
     * because it reads the same fields.
     */
    public void setLabel(@Nullable String label) {
        mLabel = label;
        applyContent();
    }

    @Nullable
    public Drawable getIcon() { return mIcon; }
    /**
     * Padding is recomputed because the presence of the start icon chooses the with-icon margin in
     * applyPadding.
     */
    public void setIcon(@Nullable Drawable icon) {
        mIcon = icon;
        applyContent();
        applyPadding();
    }

    @Nullable
    public Drawable getIconEnd() { return mIconEnd; }
    /**
     * The end icon affects only the end margin, but applyPadding recomputes both sides.
     */
    public void setIconEnd(@Nullable Drawable icon) {
        mIconEnd = icon;
        applyContent();
        applyPadding();
    }

    @NonNull
    public Size getSize() { return mSize; }
    /**
     * applyMinimized resizes the minimum bounds, icons and spinner; applyPadding is needed because
     * Inline, Minimized and Maximized each pick different margins.
     */
    public void setSize(@NonNull Size size) {
        mSize = size;
        applyMinimized();
        applyPadding();
    }

    @NonNull
    public Style getStyle() { return mStyle; }
    /**
     * applyStyle repaints and reruns toggleIcon, since Text hides the icons; padding is recomputed
     * because Text uses its own horizontal dimension.
     */
    public void setStyle(@NonNull Style style) {
        mStyle = style;
        applyStyle();
        applyPadding();
    }

    public boolean getIsEnabled() { return mEnabled; }
    /**
     * Besides dimming the inner layout, the stored flag is checked by the click wrapper set in
     * setOnClickListener.
     */
    public void setIsEnabled(boolean val) {
        mEnabled = val;
        applyEnabled();
    }

    public boolean getIsUpdating() { return mUpdating; }
    /**
     * The content row is made invisible rather than gone while updating, so the button keeps its
     * width during the spinner.
     */
    public void setIsUpdating(boolean val) {
        mUpdating = val;
        applyUpdating();
        applyPadding();
    }

    @Nullable public Gravity ___getSpecializedGravity___() { return mGravity; }
    /**
     * Passing null restores centered content, because applyGravity treats null as Center.
     */
    public void ___setSpecializedGravity___(@Nullable Gravity val) {
        mGravity = val;
        applyGravity();
    }

    @Nullable public Tint getSpecializedBackgroundTint() { return mBackgroundTint; }
    /**
     * Each tint setter reruns the whole applyStyle, which starts again from the base style, so the
     * other overrides already set are reapplied and not lost.
     */
    public void setSpecializedBackgroundTint(@Nullable Tint tint) {
        mBackgroundTint = tint;
        applyStyle();
    }

    @Nullable public Tint getSpecializedContentColor() { return mContentColor; }
    public void setSpecializedContentColor(@Nullable Tint tint) {
        mContentColor = tint;
        applyStyle();
    }

    @Nullable public Tint getSpecializedRippleTint() { return mRippleTint; }
    public void setSpecializedRippleTint(@Nullable Tint tint) {
        mRippleTint = tint;
        applyStyle();
    }

    @ColorInt @Nullable public Integer getCustomBackgroundTint() { return mCustomBackgroundTint; }
    /**
     * Applies to Contained as a fill and to Outlined as a stroke; for those styles it also
     * recolors the ripple mask.
     */
    public void setCustomBackgroundTint(@ColorInt @Nullable Integer tint) {
        mCustomBackgroundTint = tint;
        applyStyle();
    }

    @ColorInt @Nullable public Integer getCustomContentColor() { return mCustomContentColor; }
    public void setCustomContentColor(@ColorInt @Nullable Integer tint) {
        mCustomContentColor = tint;
        applyStyle();
    }

    @ColorInt @Nullable public Integer getCustomIconColor() { return mCustomIconColor; }
    /**
     * Takes effect only for the Contained and Outlined branches or when a content color is set,
     * since applyStyle tints icons only there.
     */
    public void setCustomIconColor(@ColorInt @Nullable Integer tint) {
        mCustomIconColor = tint;
        applyStyle();
    }

    //----------------------------------------------------
    // Helper Functions
    //----------------------------------------------------


    private void applyContent() {
        //Label
        SpannableString label = new SpannableString("");
        // A null label shows as empty text rather than leaving the previous text in place.
        if(mLabel != null) label = new SpannableString(mLabel);
        // Sentence casing builds a new SpannableString, so it must run before the underline is
        // attached or the span would be discarded.
        if(mShouldUseSentenceCase) {
            label = new SpannableString(TextUtil.INSTANCE.toSentenceCase(label.toString()));
        }
        if(mShouldUnderline) {
            // The span covers the whole label from 0 to its length; an empty label gets a
            // zero-length span.
            label.setSpan(new UnderlineSpan(), 0, label.length(),0);
        }
        mButtonLabel.setText(label);
        // Only the Concourse sizes force a 17sp label; other sizes leave the text size from the
        // inflated layout or an earlier call.
        if (mSize == Size.ConcourseSmall || mSize == Size.ConcourseDefault) {
            mButtonLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }


        //Icon
        mButtonIcon.setImageDrawable(mIcon);
        mButtonIconEnd.setImageDrawable(mIconEnd);

        // Visibility has to follow the newly set drawables; a null drawable hides its view with
        // GONE so it takes no space.
        toggleIcon();
    }

    private void toggleIcon() {
        // Text style hides both icons even when drawables are set; for example Text with mIcon set
        // still gives GONE.
        if(mIcon != null && mStyle != Style.Text) {
            mButtonIcon.setVisibility(VISIBLE);
        } else {
            mButtonIcon.setVisibility(GONE);
        }

        if(mIconEnd != null && mStyle != Style.Text) {
            mButtonIconEnd.setVisibility(VISIBLE);
        } else {
            mButtonIconEnd.setVisibility(GONE);
        }
    }

    /**
     * Colors are layered in a fixed order, each step overwriting earlier ones: base style, Tint
     * background, Tint content, Tint ripple, custom content, custom background. So a custom
     * content color beats a Tint content color, and a custom icon color beats both for the icons.
     */
    private void applyStyle() {
        //First base color
        switch (mStyle) {
            // Contained puts white text, spinner and icons on the filled background drawable.
            case Contained:
                mButtonLayout.setBackgroundResource(R.drawable.ixsaren_button_contained_background);
                UIUtil.applyTextColor(mButtonLabel, R.color.white);
                UIUtil.applyProgressBarTint(mButtonProgressBar, R.color.white);

                // A custom icon color is a raw ARGB value, so it goes through the raw-tint helper
                // instead of the resource-ID one.
                if(mCustomIconColor != null) {
                    UIUtil.applyIconRawTint(mButtonIcon, mCustomIconColor);
                    UIUtil.applyIconRawTint(mButtonIconEnd, mCustomIconColor);
                } else {
                    UIUtil.applyIconTint(mButtonIcon, R.color.white);
                    UIUtil.applyIconTint(mButtonIconEnd, R.color.white);
                }
                break;
            case Outlined:
                mButtonLayout.setBackgroundResource(R.drawable.ixsaren_button_outlined_background);
                UIUtil.applyTextColor(mButtonLabel, R.color.ixsaren_50);
                UIUtil.applyProgressBarTint(mButtonProgressBar, R.color.ixsaren_50);

                if(mCustomIconColor != null) {
                    UIUtil.applyIconRawTint(mButtonIcon, mCustomIconColor);
                    UIUtil.applyIconRawTint(mButtonIconEnd, mCustomIconColor);
                } else {
                    UIUtil.applyIconTint(mButtonIcon, R.color.ixsaren_50);
                    UIUtil.applyIconTint(mButtonIconEnd, R.color.ixsaren_50);
                }
                break;
            // The Text and Transparent branches tint no icons, so the icons keep whatever tint
            // they last had; under Text they are hidden anyway by toggleIcon.
            case Text:
                mButtonLayout.setBackgroundResource(R.drawable.ixsaren_button_text_background);
                UIUtil.applyTextColor(mButtonLabel, R.color.ixsaren_50);
                UIUtil.applyProgressBarTint(mButtonProgressBar, R.color.ixsaren_50);
                break;
            case Transparent:
                // Transparent uses a plain color resource as background, so there are no drawable
                // layers for the later steps to recolor.
                mButtonLayout.setBackgroundResource(R.color.transparent);
                UIUtil.applyTextColor(mButtonLabel, R.color.ixsaren_50);
                UIUtil.applyProgressBarTint(mButtonProgressBar, R.color.ixsaren_50);
                break;
        }

        //Second base color
        if(mBackgroundTint != null) {
            // The background Tint is only applied to Contained as a fill and to Outlined as a
            // stroke; for Text and Transparent it has no effect.
            switch (mStyle) {
                case Contained:
                    UIUtil.applySolidColor(mButtonLayout, mBackgroundTint.toColor(),
                            android.R.id.background);
                    break;
                case Outlined:
                    // The stroke width is read from the outline dimension so the recolored stroke
                    // keeps its thickness.
                    int width = getContext().getResources().getDimensionPixelSize(R.dimen.ixsaren_button_outline);
                    UIUtil.applyStrokeColor(mButtonLayout, width, mBackgroundTint.toColor(),
                            android.R.id.background);
                    break;
            }
        }

        // Replaces the text, spinner and icon colors set by the base style with the chosen Tint's
        // main color.
        if(mContentColor != null) {
            UIUtil.applyTextColor(mButtonLabel, mContentColor.toColor());
            UIUtil.applyProgressBarTint(mButtonProgressBar, mContentColor.toColor());
            if(mCustomIconColor != null) {
                UIUtil.applyIconRawTint(mButtonIcon, mCustomIconColor);
                UIUtil.applyIconRawTint(mButtonIconEnd, mCustomIconColor);
            } else {
                UIUtil.applyIconTint(mButtonIcon, mContentColor.toColor());
                UIUtil.applyIconTint(mButtonIconEnd, mContentColor.toColor());
            }
        }

        // The ripple color is written to the layer with id android.R.id.mask, not to the
        // background layer.
        if(mRippleTint != null) {
            UIUtil.applySolidColor(mButtonLayout, mRippleTint.toRippleColor(),
                    android.R.id.mask);
        }

        // Raw content color, applied after the Tint content color so it wins when both are set.
        if(mCustomContentColor != null) {
            UIUtil.applyTextRawColor(mButtonLabel, mCustomContentColor);
            UIUtil.applyProgressBarRawTint(mButtonProgressBar, mCustomContentColor);
            if(mCustomIconColor != null) {
                UIUtil.applyIconRawTint(mButtonIcon, mCustomIconColor);
                UIUtil.applyIconRawTint(mButtonIconEnd, mCustomIconColor);
            } else {
                UIUtil.applyIconRawTint(mButtonIcon, mCustomContentColor);
                UIUtil.applyIconRawTint(mButtonIconEnd, mCustomContentColor);
            }
        }

        // The ripple mask gets the same color with alpha 66 of 255, about 26% opacity; for example
        // opaque 0xFF2196F3 becomes 0x422196F3.
        if(mCustomBackgroundTint != null) {
            switch (mStyle) {
                case Contained:
                    UIUtil.applySolidRawColor(mButtonLayout, mCustomBackgroundTint, android.R.id.background);
                    UIUtil.applySolidRawColor(mButtonLayout, ColorUtils.setAlphaComponent(mCustomBackgroundTint, 66),android.R.id.mask);
                    break;
                case Outlined:
                    int width = getContext().getResources().getDimensionPixelSize(R.dimen.ixsaren_button_outline);
                    UIUtil.applyStrokeRawColor(mButtonLayout, width, mCustomBackgroundTint, android.R.id.background);
                    UIUtil.applySolidRawColor(mButtonLayout, ColorUtils.setAlphaComponent(mCustomBackgroundTint, 66),android.R.id.mask);
                    break;
            }
        }

        // Rerun so icon visibility matches the current style, since Text hides icons and setStyle
        // reaches this method without calling applyContent.
        toggleIcon();
    }

    /**
     * Picks minimum width and height, icon size, icon gap and spinner size for the current size,
     * then pushes them to the views.
     */
    private void applyMinimized() {
        int minWidth, minHeight, iconSize, iconMargin, progressBarSize;
        switch (mSize) {
            case Default:
                minWidth = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_min_width);
                minHeight = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_min_height);
                iconSize = getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_icon);
                iconMargin = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_icon_margin);
                progressBarSize = getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_progress_bar);
                break;
            case Minimized:
            // Inline uses the same dimensions as Minimized; the two differ only in applyPadding,
            // where Inline gets zero margins.
            case Inline:
                minWidth = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_minimized_min_width);
                minHeight = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_minimized_min_height);
                // With the flag set, the icon keeps the default dimension while the other
                // minimized dimensions still apply.
                iconSize = mForceUseDefaultIconSize ? getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_icon) :
                        getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_minimized_icon);
                iconMargin = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_minimized_icon_margin);
                progressBarSize = getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_minimized_progress_bar);
                break;
            case Maximized:
                minWidth = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_maximized_min_width);
                minHeight = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_maximized_min_height);
                iconSize = mForceUseDefaultIconSize ? getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_icon) :
                        getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_maximized_icon);
                iconMargin = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_maximized_icon_margin);
                progressBarSize = getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_maximized_progress_bar);
                break;
            case ConcourseSmall:
                minWidth = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_concourse_small_min_width);
                minHeight = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_concourse_small_min_height);
                iconSize = mForceUseDefaultIconSize ? getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_icon) :
                        getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_concourse_small_icon);
                iconMargin = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_concourse_small_icon_margin);
                progressBarSize = getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_concourse_small_progress_bar);
                break;
            case ConcourseDefault:
            // The default label makes Java treat all five locals as definitely assigned after the
            // switch.
            default:
                minWidth = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_concourse_default_min_width);
                minHeight = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_concourse_default_min_height);
                iconSize = mForceUseDefaultIconSize ? getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_icon) :
                        getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_concourse_default_icon);
                iconMargin = getResources().getDimensionPixelSize(R.dimen.ixsaren_button_concourse_default_icon_margin);
                progressBarSize = getResources().getDimensionPixelOffset(R.dimen.ixsaren_button_concourse_default_progress_bar);
                break;
        }

        // Minimum bounds go on the inner layout, which carries the background and receives clicks.
        mButtonLayout.setMinimumWidth(minWidth);
        mButtonLayout.setMinimumHeight(minHeight);
        UIUtil.setSize(mButtonIcon, iconSize, iconSize);
        // The start icon gets its gap on its end side and the end icon on its start side, so each
        // gap falls between the icon and the label.
        UIUtil.setMargin(mButtonIcon, 0, 0, iconMargin, 0);

        UIUtil.setSize(mButtonIconEnd, iconSize, iconSize);
        UIUtil.setMargin(mButtonIconEnd, iconMargin, 0, 0, 0);

        // The spinner is square, with one dimension used for both width and height.
        UIUtil.setSize(mButtonProgressBar, progressBarSize, progressBarSize);
    }

    private void applyEnabled() {
        // Disabled gives half opacity and also disables the inner layout that receives clicks.
        if(mEnabled) {
            mButtonLayout.setAlpha(1);
            mButtonLayout.setEnabled(true);
        } else {
            mButtonLayout.setAlpha(0.5f);
            mButtonLayout.setEnabled(false);
        }
    }

    private void applyUpdating() {
        // INVISIBLE keeps the content row measured, so the button does not shrink while the
        // spinner is showing.
        if(mUpdating) {
            mButtonProgressBar.setVisibility(VISIBLE);
            mButtonContent.setVisibility(INVISIBLE);
        } else {
            mButtonProgressBar.setVisibility(GONE);
            mButtonContent.setVisibility(VISIBLE);
        }
    }

    private void applyGravity() {
        // Null is treated as Center, so clearing the gravity restores centered content.
        Gravity gravity = mGravity != null ? mGravity : Gravity.Center;
        switch (gravity) {
            // The default label falls through into Center for any other constant.
            default:
            case Center: {
                RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mButtonContent.getLayoutParams();
                // addRule with 0 removes a rule; the Left rules are cleared first, since an
                // ALIGN_PARENT_LEFT left behind would conflict with centering.
                contentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // Setting the params back requests a new layout pass so the changed rules take
                // effect.
                mButtonContent.setLayoutParams(contentLayoutParams);

                // The spinner gets the same rules as the content row, so it appears where the
                // content was.
                RelativeLayout.LayoutParams progressBarLayoutParams = (RelativeLayout.LayoutParams) mButtonProgressBar.getLayoutParams();
                progressBarLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                progressBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mButtonProgressBar.setLayoutParams(progressBarLayoutParams);

                break;
            }
            case Left: {
                RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) mButtonContent.getLayoutParams();
                // CENTER_IN_PARENT is removed first, since it would otherwise override the left
                // alignment.
                contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                contentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                contentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                mButtonContent.setLayoutParams(contentLayoutParams);

                RelativeLayout.LayoutParams progressBarLayoutParams = (RelativeLayout.LayoutParams) mButtonProgressBar.getLayoutParams();
                progressBarLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                progressBarLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                progressBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                mButtonProgressBar.setLayoutParams(progressBarLayoutParams);

                break;
            }
        }
    }

    private void applyPadding() {
        // Margins are chosen by the first match among: custom padding, Inline, Text style,
        // Minimized, Maximized, then everything else. For example Minimized with only a start icon
        // gives the with-icon dimension at the start and the plain dimension at the end.
        boolean isTextStyle = mStyle == Style.Text;
        boolean showIcon = getIcon() != null;
        boolean showIconEnd = getIconEnd() != null;

        int startPadding , endPadding;
        // Custom padding wins over every other rule, Inline and Text style included.
        if (mCustomHorizonalPadding != null) {
            startPadding = mCustomHorizonalPadding;
            endPadding = mCustomHorizonalPadding;
        } else if (mSize == Size.Inline) {
            // Inline removes all horizontal margin so the button sits tight against its
            // neighbours.
            startPadding = 0;
            endPadding = 0;
        } else if (isTextStyle) {
            // Text style uses one dimension on both sides whatever the size or icons, except where
            // custom padding or Inline already matched.
            startPadding = getContext().getResources().getDimensionPixelSize(R.dimen.ixsaren_button_minimized_padding_horizontal_text);
            endPadding = getContext().getResources().getDimensionPixelSize(R.dimen.ixsaren_button_minimized_padding_horizontal_text);
        } else if (mSize == Size.Minimized) {
            startPadding = getContext().getResources().getDimensionPixelSize(showIcon? R.dimen.ixsaren_button_minimized_padding_horizontal_with_icon : R.dimen.ixsaren_button_minimized_padding_horizontal);
            endPadding = getContext().getResources().getDimensionPixelSize(showIconEnd? R.dimen.ixsaren_button_minimized_padding_horizontal_with_icon : R.dimen.ixsaren_button_minimized_padding_horizontal);
        } else if (mSize == Size.Maximized) {
            startPadding = getContext().getResources().getDimensionPixelSize(showIcon? R.dimen.ixsaren_button_maximized_padding_horizontal_with_icon : R.dimen.ixsaren_button_maximized_padding_horizontal);
            endPadding = getContext().getResources().getDimensionPixelSize(showIconEnd? R.dimen.ixsaren_button_maximized_padding_horizontal_with_icon : R.dimen.ixsaren_button_maximized_padding_horizontal);
        } else {
            // Default and both Concourse sizes end here; the end side uses its own with_icon_end
            // dimension rather than the with_icon one.
            startPadding = getContext().getResources().getDimensionPixelSize(showIcon? R.dimen.ixsaren_button_padding_horizontal_with_icon : R.dimen.ixsaren_button_padding_horizontal);
            endPadding = getContext().getResources().getDimensionPixelSize(showIconEnd? R.dimen.ixsaren_button_padding_horizontal_with_icon_end : R.dimen.ixsaren_button_padding_horizontal);
        }

        // Applied as margins on the content row inside the RelativeLayout, so the background
        // drawable still spans the full button.
        UIUtil.setMargin(mButtonContent, startPadding, 0, endPadding, 0);
    }


    //----------------------------------------------------
    // Initialization
    //----------------------------------------------------

    private void init(AttributeSet attrs) {
        // initUI must come first because initAttrs ends by calling the apply* helpers, which use
        // the bound views.
        initUI();
        initAttrs(attrs);
    }

    private void initUI() {
        //inflate layout
        inflate(getContext(), R.layout.ixsaren_button, this);

        // setup binding
        mButtonLayout = findViewById(R.id.ixsaren_ui_button);
        // The lookups find children in the layout just inflated into this view.
        mButtonContent = findViewById(R.id.ixsaren_ui_content);
        mButtonIcon = findViewById(R.id.ixsaren_ui_icon);
        mButtonLabel = findViewById(R.id.ixsaren_ui_label);
        mButtonIconEnd = findViewById(R.id.ixsaren_ui_icon_end);
        mButtonProgressBar = findViewById(R.id.ixsaren_ui_progress_bar);
        // A listener stored before the views existed is attached now, so it is wrapped with the
        // enabled and updating checks.
        if (mPendingClickListener != null) {
            setOnClickListener(mPendingClickListener);
        }
    }

    private void initAttrs(@Nullable AttributeSet attrs) {
        // attrs may be null from the one-argument constructor; every getter then returns its
        // default.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.IxsarenButton, 0, 0);

        // The try ensures the TypedArray is recycled even if reading an attribute throws.
        try {

            // get label
            mLabel = a.getString(R.styleable.IxsarenButton_ixsaren_button_label);

            // get icon
            mIcon = a.getDrawable(R.styleable.IxsarenButton_ixsaren_button_icon);
            mIconEnd = a.getDrawable(R.styleable.IxsarenButton_ixsaren_button_icon_end);

            // get boolean states
            mEnabled = a.getBoolean(R.styleable.IxsarenButton_ixsaren_button_enabled, true);
            mUpdating = a.getBoolean(R.styleable.IxsarenButton_ixsaren_button_updating, false);

            // get enums
            mStyle = Style.fromValue(a.getInt(R.styleable.IxsarenButton_ixsaren_button_style, Style.Contained.getValue()));

            // get size (minimized attr takes priority when present)
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_minimized)) {
                // The minimized flag overrides the size attribute: true gives Minimized, false
                // gives Default even when size says Maximized.
                mSize = a.getBoolean(R.styleable.IxsarenButton_ixsaren_button_minimized, false)? Size.Minimized: Size.Default;
            } else {
                mSize = Size.fromValue(a.getInt(R.styleable.IxsarenButton_ixsaren_button_size, Size.Default.getValue()));
            }

            // background tint
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_background_tint)) {
                // Each override is read only when present, so it stays null and applyStyle skips
                // it when the attribute is absent.
                mBackgroundTint = Tint.fromValue(a.getInt(R.styleable.IxsarenButton_ixsaren_button_background_tint, Tint.IxsarenBlue.getValue()));
            }

            // content color
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_content_color)) {
                mContentColor = Tint.fromValue(a.getInt(R.styleable.IxsarenButton_ixsaren_button_content_color, Tint.White.getValue()));
            }

            // ripple tint
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_ripple_tint)) {
                mRippleTint = Tint.fromValue(a.getInt(R.styleable.IxsarenButton_ixsaren_button_ripple_tint, Tint.IxsarenBlue.getValue()));
            }

            // horizontal padding
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_horizontal_padding)) {
                // Read as a plain integer and passed unchanged as the start and end margins by
                // applyPadding.
                mCustomHorizonalPadding = a.getInt(R.styleable.IxsarenButton_ixsaren_button_horizontal_padding, 11);
            }

            // custom content color
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_custom_content_color)) {
                // getColor returns a packed ARGB value, which the raw-color helpers in applyStyle
                // expect.
                mCustomContentColor = a.getColor(R.styleable.IxsarenButton_ixsaren_button_custom_content_color, Tint.White.getValue());
            }

            // custom background tint
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_custom_background_tint)) {
                mCustomBackgroundTint = a.getColor(R.styleable.IxsarenButton_ixsaren_button_custom_background_tint, Tint.IxsarenBlue.getValue());
            }

            // custom icon color
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_custom_icon_color)) {
                mCustomIconColor = a.getColor(R.styleable.IxsarenButton_ixsaren_button_custom_icon_color, Tint.IxsarenBlue.getValue());
            }

            // icon size and label formatting flags
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_force_use_default_icon_size)) {
                // Flags keep their field defaults unless the attribute is present.
                mForceUseDefaultIconSize = a.getBoolean(R.styleable.IxsarenButton_ixsaren_button_force_use_default_icon_size, false);
            }
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_should_use_sentence_case)) {
                mShouldUseSentenceCase = a.getBoolean(R.styleable.IxsarenButton_ixsaren_button_should_use_sentence_case, true);
            }
            if (a.hasValue(R.styleable.IxsarenButton_ixsaren_button_should_underline)) {
                mShouldUnderline = a.getBoolean(R.styleable.IxsarenButton_ixsaren_button_should_underline, false);
            }

        } finally {
            // Recycling in finally returns the TypedArray even when a read fails, and it has to
            // happen before the array is dropped.
            a.recycle();
        }

        // The helpers run in order: content and style first (style reruns toggleIcon), then
        // dimensions, state, and padding last because it depends on size, style and icons.
        applyContent();
        applyStyle();
        applyMinimized();
        applyEnabled();
        applyUpdating();
        applyPadding();

        // Gravity is not read from attributes, so the rules in the inflated layout stay until the
        // gravity setter is called.
        if(mGravity != null) {
            applyGravity();
        }
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener listener) {
        // The base constructor can call this before initUI has bound the views; the listener is
        // stored and attached by initUI.
        if (mButtonLayout == null) {
            mPendingClickListener = listener;
            return;
        }
        // The listener goes on the inner layout, which is the view that is disabled and given the
        // background.
        mButtonLayout.setOnClickListener(v -> {
            // Clicks are dropped while disabled or updating, and a null listener makes every click
            // a no-op.
            if(getIsEnabled() && !getIsUpdating() && (listener != null)) {
                listener.onClick(v);
            }
        });
    }

    @Override
    public boolean performClick() {
        // Delegating to the inner layout sends programmatic clicks through the same enabled and
        // updating checks.
        return mButtonLayout.performClick();
    }

}
