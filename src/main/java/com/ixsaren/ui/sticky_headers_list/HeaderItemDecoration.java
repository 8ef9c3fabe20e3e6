/*
 * Draws a sticky section header over a RecyclerView after its rows are drawn. Each pass finds the
 * header at or above the first visible row, binds one reused header view to it, measures and lays
 * it out at the list's width, then shifts it up while the next header row reaches it.
 * StickyHeaderInterface supplies which positions are headers, the layout to inflate and the
 * binding.
 */
package com.ixsaren.ui.sticky_headers_list;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of the list over the list, pushed up by the next
 * section's header as it arrives.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderInterface {
        boolean isHeader(int itemPosition);
        boolean hasHeader();
        void bindHeaderData(@NonNull View header, int headerPosition);
        int getHeaderLayout();
    }

    private final StickyHeaderInterface mListener;
    private View mHeader;

    public HeaderItemDecoration(@NonNull RecyclerView recyclerView, @NonNull StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Lets the adapter turn the sticky header off entirely.
        if (!mListener.hasHeader()) return;
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) return;
        int headerPosition = topChildPosition;
        while (headerPosition >= 0 && !mListener.isHeader(headerPosition)) headerPosition--;
        // No header at or above the top row means nothing sticks.
        if (headerPosition < 0) return;

        // Inflated once and rebound on every draw, so bindHeaderData has to set every part of the
        // view.
        if (mHeader == null) mHeader = LayoutInflater.from(parent.getContext()).inflate(mListener.getHeaderLayout(), parent, false);
        mListener.bindHeaderData(mHeader, headerPosition);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        // Width follows the list minus its padding and height wraps the content; without layout
        // params the header matches the width.
        mHeader.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        mHeader.layout(0, 0, mHeader.getMeasuredWidth(), mHeader.getMeasuredHeight());

        // The next header pushes this one up once it touches its bottom edge.
        float offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != headerPosition && position != RecyclerView.NO_POSITION && mListener.isHeader(position)
                    && child.getTop() > 0 && child.getTop() <= mHeader.getHeight()) {
                // Example: a 48 px header and the next header row's top at 30 px give an offset of
                // −18, so the drawn header rises as that row scrolls up.
                offset = child.getTop() - mHeader.getHeight();
                break;
            }
        }
        c.save();
        c.translate(0, offset);
        mHeader.draw(c);
        c.restore();
    }
}
