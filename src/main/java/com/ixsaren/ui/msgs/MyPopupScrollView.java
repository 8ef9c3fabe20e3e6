/*
 * Trims 100 pixels off any height bound the parent imposes and turns it into an upper limit, so
 * the scroll view never measures taller than that reduced size.
 */
package com.ixsaren.ui.msgs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

// Caps the measured height so the content scrolls instead of growing unbounded
public class MyPopupScrollView extends ScrollView
{

    public MyPopupScrollView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyPopupScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPopupScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // An EXACTLY or AT_MOST size of 800 becomes AT_MOST 700, and sizes under 100 clamp to
            // 0. UNSPECIFIED specs pass through untouched because they carry no size to trim.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - 100), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
