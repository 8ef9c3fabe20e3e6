// Stands in for jaygoo's RangeSeekBar: a plain view keeping the range and the left thumb's value.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float mMin, mMax = 100f;
    private final SeekBar mLeftSeekBar = new SeekBar();

    /**
     * This stub does not check that max exceeds min, unlike jaygoo's RangeSeekBar, which throws
     * IllegalArgumentException when it does not.
     */
    public void setRange(float min, float max) {
        mMin = min;
        mMax = max;
        setProgress(mLeftSeekBar.getProgress());
    }

    public void setProgress(float value) {
        mLeftSeekBar.progress = Math.max(mMin, Math.min(mMax, value));
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }
}
