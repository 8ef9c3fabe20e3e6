package com.ixsaren.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

/**
 * This class covers the case when a layout is displayed as Checkable in a ListView.
 * When the checkable layout is clicked, we want to toggle the Checkable's states
 * of its direct child views. Supported: CheckedTextView and CheckBox. The checked
 * state is read from the CheckBox.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    private CheckedTextView mCheckedTextView;
    private CheckBox mCheckBox;

    public CheckableRelativeLayout(Context context) { super(context); }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onFinishInflate () {
        super.onFinishInflate();

        // Only direct children are scanned; if several match, the last CheckedTextView and the
        // last CheckBox win.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof CheckedTextView) {
                mCheckedTextView = (CheckedTextView) view;
            }
            if (view instanceof CheckBox) {
                mCheckBox = (CheckBox) view;
            }
        }

    }


    @Override
    public boolean isChecked() {
        // The checked state comes only from the CheckBox, so a layout holding just a
        // CheckedTextView always reports unchecked.
        CompoundButton checkBox = mCheckBox;
        return checkBox != null && checkBox.isChecked();
    }


    @Override
    public void setChecked(boolean checked) {
        // Both children are updated so they stay in step; either may be absent.
        if (mCheckBox != null)
            mCheckBox.setChecked(checked);
        if (mCheckedTextView != null)
            mCheckedTextView.setChecked(checked);
    }


    @Override
    public void toggle() {
        // Each child flips on its own; if their states already differ, toggling keeps them
        // different.
        if (mCheckBox != null)
            mCheckBox.toggle();
        if (mCheckedTextView != null)
            mCheckedTextView.toggle();
    }


}
