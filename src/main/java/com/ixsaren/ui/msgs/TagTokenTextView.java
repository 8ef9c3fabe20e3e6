/*
 * Adds no behaviour of its own: each of the three constructors passes its arguments straight to
 * the matching AppCompatTextView constructor, so it inflates and styles like any text view.
 */
package com.ixsaren.ui.msgs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TagTokenTextView extends AppCompatTextView {

    public TagTokenTextView(Context context) {
        super(context);
    }

    public TagTokenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTokenTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
