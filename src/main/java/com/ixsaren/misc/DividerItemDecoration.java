/*
 * Uses either the theme's listDivider or a given drawable resource, sized to the drawable's
 * intrinsic height and spanning the parent's width inside its left and right padding.
 */
package com.ixsaren.misc;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws horizontal dividers below the children of a RecyclerView.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    /**
     * Reads listDivider from the context's theme; the TypedArray is recycled once the drawable has
     * been taken from it.
     */
    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{
                android.R.attr.listDivider});
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Loads the divider from a drawable resource instead of the theme.
     */
    public DividerItemDecoration(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // No divider is drawn below the last child.
        final int childCount = parent.getChildCount();
        // Only attached children are counted, so dividers follow what is currently laid out on
        // screen.
        for (int index = 0; index < childCount - 1; index++) {
            final View child = parent.getChildAt(index);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin: a child bottom of 200 with
            // margin 8 gives a divider from 208 to 208 plus the intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

}
