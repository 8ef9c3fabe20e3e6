/*
 * Gives each walkthrough page one shared way to report skip, back and next presses to a single
 * Handler. The host activity becomes the handler on attach when it implements Handler; setListener
 * can replace it or clear it, and with no handler set, presses do nothing.
 */
package com.ixsaren.event.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base class for the pages of the Ixsaren walkthrough; button presses go to one optional Handler.
 */
public class NavigateIxsarenFragment extends Fragment {
    @Nullable private Handler mHandler;
    public interface Handler {
        void onExitPressed();
        void onPrevPressed();
        void onNextPressed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the activity does not implement Handler, any listener set earlier through setListener
        // is kept.
        if (context instanceof Handler) {
            setListener((Handler) context);
        }
    }

    public void setListener(@Nullable Handler handler) {
        mHandler = handler;
    }

    public void onExitPressed() {
        if (mHandler != null) {
            mHandler.onExitPressed();
        }
    }

    public void onPrevPressed() {
        if (mHandler != null) {
            mHandler.onPrevPressed();
        }
    }

    public void onNextPressed() {
        if (mHandler != null) {
            mHandler.onNextPressed();
        }
    }
}
