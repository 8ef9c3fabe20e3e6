/*
 * A compound view that inflates a badge layout holding a text label and a minimized flag. When
 * minimized, the badge is a square with no text, sized from the minimized dimensions. When
 * expanded, it shows the label with a wrapped width and a minimum width equal to its height. The
 * label is always stored, so expanding again shows it. Clicks go to the inner layout once it
 * exists.
 */
package com.ixsaren.ixsaren_ui.atoms;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.ixsaren_ui.R;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

/**
 * Simple Notification Badge to show notifications
 */
public class IxsarenNotificationBadge extends LinearLayout {
    RelativeLayout mLayout;
    TextView mBadge;

    @Nullable private String mLabel;
    private boolean mMinimized;

    public IxsarenNotificationBadge(Context context) {
        super(context);
        init(null);
    }

    public IxsarenNotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public IxsarenNotificationBadge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Initialize view
     */
    private void init(AttributeSet attrs) {
        // Inflation must come first, because the setters below write to mBadge.
        initUI();
        initAttrs(attrs);
    }

    /**
     * Initialize UI
     */
    private void initUI() {
        // Inflate the layout of this view
        View.inflate(getContext(), R.layout.ixsaren_notification_badge, this);

        // Initialize the UI elements in this view, so that we can easily change them later
        mLayout = findViewById(R.id.ixsaren_ui_layout);
        mBadge = findViewById(R.id.ixsaren_ui_badge);
    }

    /**
     * Customize UI Attributes based on XML attributes
     * @param attrs Attributes from XML
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.IxsarenNotificationBadge,
                0, 0);
        try {
            // The label is set while mMinimized is still false, so it is written to the view.
            // setIsMinimized(true) then clears it.
            setLabel(a.getString(R.styleable.IxsarenNotificationBadge_ixsaren_notification_badge_label));
            setIsMinimized(a.getBoolean(R.styleable.IxsarenNotificationBadge_ixsaren_notification_badge_minimized, false));
        } finally {
            a.recycle();
        }
    }

    public @Nullable String getLabel() { return mLabel; }
    public void setLabel(@Nullable String value) {
        mLabel = value;
        // While minimized, the label is kept but not shown, and setIsMinimized(false) puts it
        // back.
        if (!getIsMinimized()) {
            mBadge.setText(value);
        }
    }

    public boolean getIsMinimized() {
        return mMinimized;
    }
    public void setIsMinimized(boolean value) {
        mMinimized = value;

        // Resize
        int buttonIconSize = getResources().getDimensionPixelSize(value ? R.dimen.ixsaren_notification_badge_minimized_size : R.dimen.ixsaren_notification_badge_size);
        int buttonPaddingSize = getResources().getDimensionPixelSize(value ? R.dimen.ixsaren_notification_badge_minimized_horizontal_padding : R.dimen.ixsaren_notification_badge_horizontal_padding);
        if (value) {
            // Text is removed so the minimized badge shows as a plain square.
            mBadge.setText(null);
            UIUtil.setSize(mBadge, buttonIconSize, buttonIconSize);
        } else {
            mBadge.setText(mLabel);
            // The minimum width equals the height, so a short label such as "3" stays at least as
            // wide as it is tall.
            mBadge.setMinimumWidth(buttonIconSize);
            UIUtil.setSize(mBadge, RelativeLayout.LayoutParams.WRAP_CONTENT, buttonIconSize);
        }
        // Horizontal padding comes from the dimension that matches the current mode.
        mBadge.setPadding(buttonPaddingSize, 0, buttonPaddingSize, 0);
    }

    /**
     * Set listener for button click (on the whole canvas)
     */
    @Override
    public void setOnClickListener(@Nullable final OnClickListener onClickListener) {
        // A listener given during the base constructor stays on the outer view. Later calls attach
        // to the inner layout instead.
        if (mLayout == null) {
            // Called from the base constructor before the layout is inflated
            super.setOnClickListener(onClickListener);
            return;
        }
        mLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Call listener
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
    }
}
