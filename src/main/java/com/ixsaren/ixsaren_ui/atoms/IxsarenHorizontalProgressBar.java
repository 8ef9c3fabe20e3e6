package com.ixsaren.ixsaren_ui.atoms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixsaren.ixsaren_ui.R;

/**
 * Shows the ixsaren_horizontal_progress_bar layout with no attributes or state of its own.
 */
public class IxsarenHorizontalProgressBar extends LinearLayout {
    public IxsarenHorizontalProgressBar(Context context) {
        super(context);
        init();
    }

    public IxsarenHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IxsarenHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Initialize view
     */
    private void init() {
        // Inflate the layout of this view
        View.inflate(getContext(), R.layout.ixsaren_horizontal_progress_bar, this);
    }
}
