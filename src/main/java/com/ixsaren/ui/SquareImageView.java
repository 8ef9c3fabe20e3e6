/*
 * Makes the view square: the superclass measures first, then the measured width is used for both
 * sides, so any height limit from the parent is ignored.
 */
package com.ixsaren.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView as tall as it is wide.
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) { super(context); }
    public SquareImageView(Context context, AttributeSet attrs) { super(context, attrs); }
    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measured width of 300 px gives a 300 × 300 view.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
