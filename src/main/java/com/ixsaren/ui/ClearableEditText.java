/*
 * Edit text that shows a clear icon as its right compound drawable only while it holds text, and
 * empties itself when that icon is tapped. Every constructor calls init, which loads and sizes the
 * icon, sets its starting visibility, and installs a touch listener and a text watcher. The
 * watcher calls updateClear on each edit so the icon follows the content.
 */
package com.ixsaren.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.ixsaren.event.R;

public class ClearableEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_cancel, null);

        if (mClearDrawable != null) {
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set
            // here; without this the icon would have zero size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        updateClear();

        //Check if clicked and act
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //Right compound drawable
                if (getCompoundDrawables()[2] == null) {
                    // With no right drawable the field is empty, so the touch goes on to normal
                    // editing.
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A release counts as a tap on the icon when x falls within the icon's width left
                // of the right padding; for example, with width 600, padding 16 and icon 48, any x
                // above 536 clears. Returning true consumes the event.
                if (mClearDrawable!=null &&event.getX() > getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()) {
                    clear();
                    return true;
                }
                return false;
            }
        });

        //Check if change in edit text
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //Clear edit text
    private void clear() {
        // setText fires the watcher, which already calls updateClear, so the next call repeats
        // that update.
        setText("");
        updateClear();
    }

    //Show/Hide clear buttons
    private void updateClear() {
        // Indices 0 to 3 are left, top, right and bottom; only the right slot changes and the
        // other three are passed back unchanged.
        if (getText().toString().isEmpty()) setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        else setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mClearDrawable, getCompoundDrawables()[3]);
    }

}
