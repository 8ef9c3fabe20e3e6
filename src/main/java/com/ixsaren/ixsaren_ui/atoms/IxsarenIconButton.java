/*
 * A compound view that inflates an icon-button layout and keeps icon, tint, enabled, minimized and
 * updating state, pushing each onto the child views as it is set. Each constructor inflates first
 * and then applies XML attributes with defaults. Updating swaps the icon for a progress bar.
 * Clicks are routed through the inner layout and dropped while the button is disabled or updating.
 * A listener set before inflation is held and applied once the layout exists.
 */
package com.ixsaren.ixsaren_ui.atoms;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.ixsaren_ui.R;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

/**
 * Create a button with an icon inside.
 */
public class IxsarenIconButton extends LinearLayout {

    /**
     * The numbers match the integer read from the XML tint attribute in initAttrs.
     */
    public enum Tint {
        White(0),
        IxsarenBlue(1),
        Gray(2),
        DarkGray(3),
        LightGray(4),
        InteractiveBlue(5);

        private int mVal;
        Tint(int val) { mVal = val;}
        public int getValue() { return mVal; }

        /**
         * Unknown values, for example 7, fall back to IxsarenBlue, which is also the attribute
         * default.
         */
        @NonNull
        public static Tint fromValue(int val) {
            switch (val) {
                case 0: return Tint.White;
                case 1: return Tint.IxsarenBlue;
                case 2: return Tint.Gray;
                case 3: return Tint.DarkGray;
                case 4: return Tint.LightGray;
                case 5: return Tint.InteractiveBlue;
                default: return Tint.IxsarenBlue;
            }
        }
    }

    /**
     * These are bound by initUI and are null before it runs.
     */
    RelativeLayout mButtonLayout;
    ImageView mButtonIcon;
    ProgressBar mButtonProgressBar;

    @Nullable private Drawable mIcon;
    @NonNull private Tint mTint = Tint.IxsarenBlue;
    private boolean mEnabled;
    private boolean mMinimized;
    private boolean mUpdating;
    // Listener set by the base view constructor before the layout exists; left uninitialized
    // so that the field initializers do not clear it.
    @Nullable private OnClickListener mPendingClickListener;

    public IxsarenIconButton(Context context) {
        super(context);
        init(null);
    }

    public IxsarenIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IxsarenIconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Initialize view
     */
    private void init(AttributeSet attrs) {
        // Order matters, because the attribute setters write to child views that exist only after
        // initUI.
        initUI();
        initAttrs(attrs);
    }

    private void initUI() {
        // Inflate the layout of this view
        View.inflate(getContext(), R.layout.ixsaren_icon_button, this);

        // Initialize the UI elements in this view, so that we can easily change them later
        mButtonLayout = findViewById(R.id.ixsaren_ui_button);
        mButtonIcon = findViewById(R.id.ixsaren_ui_icon);
        mButtonProgressBar = findViewById(R.id.ixsaren_ui_progress_bar);
        // Applies a listener captured while mButtonLayout was still null.
        if (mPendingClickListener != null) {
            setOnClickListener(mPendingClickListener);
        }
    }

    private void initAttrs(AttributeSet attrs) {
        // With null attrs, as in the one-argument constructor, every lookup below returns its
        // default.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.IxsarenIconButton,
                0, 0);
        try {
            // The icon is set before updating, so setIsUpdating settles the final icon visibility.
            setIcon(a.getDrawable(R.styleable.IxsarenIconButton_ixsaren_icon_button_icon));
            setIsMinimized(a.getBoolean(R.styleable.IxsarenIconButton_ixsaren_icon_button_minimized, false));
            setIsUpdating(a.getBoolean(R.styleable.IxsarenIconButton_ixsaren_icon_button_updating, false));
            setIsEnabled(a.getBoolean(R.styleable.IxsarenIconButton_ixsaren_icon_button_enabled, true));
            setTint(Tint.fromValue(a.getInt(R.styleable.IxsarenIconButton_ixsaren_icon_button_tint, Tint.IxsarenBlue.getValue())));
        } finally {
            a.recycle();
        }
    }

    public @Nullable Drawable getIcon() { return mIcon; }
    public void setIcon(@Nullable Drawable icon) {
        mIcon = icon;
        if (mIcon == null) {
            // Without an icon, the icon view takes no space.
            mButtonIcon.setVisibility(GONE);
        } else {
            mButtonIcon.setImageDrawable(mIcon);
            // If not updating, set visibility on whenever icon is updated
            if (!getIsUpdating()) {
                mButtonIcon.setVisibility(VISIBLE);
            }
        }
        // The tint is reapplied so that a new drawable gets the current colour.
        applyTint();
    }

    public @NonNull Tint getTint() { return mTint; }
    public void setTint(@NonNull Tint value) {
        mTint = value;
        applyTint();
    }
    private void applyTint() {
        // The value is a colour resource id, not a colour, and it is handed to UIUtil.
        int color = R.color.white;
        switch (mTint) {
            case White:
                color = R.color.white;
                UIUtil.applyIconTint(mButtonIcon, color);
                UIUtil.applyProgressBarTint(mButtonProgressBar, color);
                break;
            case IxsarenBlue:
                color = R.color.ixsaren_50;
                UIUtil.applyIconTint(mButtonIcon, color);
                UIUtil.applyProgressBarTint(mButtonProgressBar, color);
                break;
            case Gray:
                color = R.color.ixsaren_button_grey;
                UIUtil.applyIconTint(mButtonIcon, color);
                UIUtil.applyProgressBarTint(mButtonProgressBar, color);
                break;
            case DarkGray:
                color = R.color.on_surface_60;
                UIUtil.applyIconTint(mButtonIcon, color);
                UIUtil.applyProgressBarTint(mButtonProgressBar, color);
                break;
            case LightGray:
                color = R.color.on_surface_50;
                UIUtil.applyIconTint(mButtonIcon, color);
                UIUtil.applyProgressBarTint(mButtonProgressBar, color);
                break;
            case InteractiveBlue:
                color = R.color.interactive_50;
                UIUtil.applyIconTint(mButtonIcon, color);
                UIUtil.applyProgressBarTint(mButtonProgressBar, color);
                break;
            default:
                break;
        }
    }

    public boolean getIsEnabled() { return mEnabled; }
    /**
     * Clicks are gated by mEnabled in the click wrapper, not only by the layout's enabled flag.
     */
    public void setIsEnabled(boolean enabled) {
        mEnabled = enabled;
        if (enabled) {
            mButtonLayout.setAlpha(1f);
            mButtonLayout.setEnabled(true);
        } else {
            mButtonLayout.setAlpha(0.5f);
            mButtonLayout.setEnabled(false);
        }
    }

    public boolean getIsMinimized() {
        return mMinimized;
    }
    public void setIsMinimized(boolean value) {
        mMinimized = value;

        // Resize
        int buttonIconSize = getResources().getDimensionPixelOffset(value ? R.dimen.ixsaren_icon_button_minimized_height : R.dimen.ixsaren_icon_button_height);
        UIUtil.setSize(mButtonIcon, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonIconSize);
        UIUtil.setSize(mButtonProgressBar, buttonIconSize, buttonIconSize);
    }

    public boolean getIsUpdating() {
        return mUpdating;
    }
    public void setIsUpdating(boolean updating) {
        mUpdating = updating;
        if (updating) {
            mButtonProgressBar.setVisibility(VISIBLE);
            // INVISIBLE keeps the icon's space, so the button does not change size while the
            // spinner shows.
            mButtonIcon.setVisibility(INVISIBLE);
        } else {
            mButtonProgressBar.setVisibility(GONE);
            // Turning updating off shows the icon only when an icon is set.
            mButtonIcon.setVisibility(mIcon == null ? GONE : VISIBLE);
        }
    }

    /**
     * Set listener for button click (on the whole canvas)
     */
    @Override
    public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
        // Null while the base constructor runs, so the listener is stored and applied by initUI.
        if (mButtonLayout == null) {
            mPendingClickListener = onClickListener;
            return;
        }
        // Enabled and updating are checked at click time, so later state changes take effect
        // without setting the listener again.
        mButtonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // No-op if disabled or updating
                if (!getIsEnabled() || getIsUpdating()) {
                    return;
                }
                // Call listener
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Trigger click event
     */
    @Override
    public boolean performClick() {
        // Clicks go through the inner layout, so the disabled or updating suppression still
        // applies.
        return mButtonLayout.performClick();
    }

}
