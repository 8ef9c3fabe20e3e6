/*
 * Extends EditText to tell an optional listener about backspace presses. It wraps the input
 * connection given to the keyboard, and when a delete key-down goes through sendKeyEvent it
 * notifies the listener, then forwards the event unchanged so normal deletion still happens.
 */
package com.ixsaren.me_tab.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class BackspaceEditText extends EditText {
    public interface OnBackspacePressedListener {
        void onBackspacePressed();
    }

    @Nullable
    private OnBackspacePressedListener mOnBackspacePressedListener;

    public BackspaceEditText(Context context) {
        super(context);
    }

    public BackspaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackspaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackspacePressedListener(@Nullable OnBackspacePressedListener listener) {
        mOnBackspacePressedListener = listener;
    }

    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Each new connection the keyboard requests is wrapped, so the hook covers every input
        // session of this view.
        return new InputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class InputConnection extends InputConnectionWrapper {
        public InputConnection(android.view.inputmethod.InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only key-down counts, so a press that sends both down and up fires once; deletions
            // made through other InputConnection methods pass through without notice.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (mOnBackspacePressedListener != null) {
                    mOnBackspacePressedListener.onBackspacePressed();
                }
            }
            // Forwarded after the listener runs, so the listener sees the text before the delete
            // is applied.
            return super.sendKeyEvent(event);
        }
    }
}
