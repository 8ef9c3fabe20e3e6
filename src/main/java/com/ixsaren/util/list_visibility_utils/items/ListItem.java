package com.ixsaren.util.list_visibility_utils.items;

import android.graphics.Rect;
import android.view.View;

/**
 * A list item that can be activated (e.g. start playing) while enough of it is visible.
 */
public interface ListItem {
    void activate(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);

    boolean getIsValidItem();

    /**
     * The visible part of the view's height, in percent (0 to 100).
     */
    default int getVisibilityPercent(View view) {
        if (view == null || view.getHeight() <= 0) return 0;
        Rect rect = new Rect();
        if (!view.getLocalVisibleRect(rect)) return 0;
        return rect.height() * 100 / view.getHeight();
    }
}
