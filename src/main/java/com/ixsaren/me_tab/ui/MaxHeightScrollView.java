package com.ixsaren.me_tab.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.ixsaren.ixsaren_ui.utils.UIUtil;

/**
 * A ScrollView that never grows taller than 150dp and scrolls beyond that.
 */
public class MaxHeightScrollView extends ScrollView {
    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = UIUtil.dpToPixel(getContext(), 150);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            maxHeight = Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec));
        }
        // AT_MOST replaces the parent's height spec. Content shorter than 150dp wraps,
        // and a smaller limit from the parent, including EXACTLY, lowers the cap. For example, at density 2.0
        // the cap is 300px.
        int modifiedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, modifiedHeightMeasureSpec);
    }
}
