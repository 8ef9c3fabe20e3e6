/*
 * Lets rows be dragged once setDragEnabled(true) is set. A touch-down remembers the row under the
 * finger, the first move afterwards takes over the gesture, and that row's view follows the finger
 * by translation. On release the target is the row under the finger, and the DropListener gets
 * both positions to reorder its data; a cancel puts the row back without a drop.
 */
package com.ixsaren.ui.drag_sort_listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged to a new place while dragging is enabled; the drop is
 * reported to the DropListener, which reorders the data.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        /**
         * Both values are adapter positions as given by pointToPosition.
         */
        void drop(int from, int to);
    }

    private DropListener mDropListener;
    private boolean mDragEnabled = false;
    private int mDownY;
    private int mFromPosition = INVALID_POSITION;
    private View mDragView;

    public DragSortListView(Context context) { super(context); }
    public DragSortListView(Context context, AttributeSet attrs) { super(context, attrs); }
    public DragSortListView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = (int) ev.getY();
            mFromPosition = pointToPosition((int) ev.getX(), mDownY);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDragEnabled && mFromPosition != INVALID_POSITION) {
            // Turns the adapter position into an index among the visible child rows.
            mDragView = getChildAt(mFromPosition - getFirstVisiblePosition());
            if (mDragView != null) return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragView == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragView.setTranslationY(ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragView.setTranslationY(0);
                mDragView = null;
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                // Released outside any row: above the list picks the first visible row, anywhere
                // else the last; e.g. dragging row 3 above a list showing rows 2 to 9 drops at 2.
                if (to == INVALID_POSITION) to = ev.getY() < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
                int from = mFromPosition;
                mFromPosition = INVALID_POSITION;
                // Only a real release at a new position is reported; a cancel or a drop in place
                // is not.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDropListener != null && to != INVALID_POSITION && to != from) {
                    mDropListener.drop(from, to);
                }
                return true;
            default:
                return true;
        }
    }
}
