package com.ixsaren.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A linear layout manager whose vertical scrolling can be switched off */
class ExtraSpaceLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    var isScrollEnabled = true

    /**
     * Both the orientation check and the flag must allow it, so turning the flag off stops
     * vertical scrolling.
     */
    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && isScrollEnabled
    }
}
