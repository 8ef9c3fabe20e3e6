package com.ixsaren.ixsaren_ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The util for keyboard
 */
public class KeyboardUtil {

    /**
     * Show keyboard with the given context and view.
     * @param context required. You can pass your current activity or fragment to here.
     *                For fragment, make sure the context is not null first.
     * @param view required. The view gets focus.
     */
    public static void showKeyboardForced(@NonNull Context context,
                                          @NonNull View view) {
        // SHOW_IMPLICIT is a request the system may ignore, for example when the view has not yet
        // gained focus. This overload does not force the keyboard, despite its name.
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Show keyboard with the given context.
     * @param context required. You can pass your current activity or fragment to here.
     *                For fragment, make sure the context is not null first.
     */
    public static void showKeyboardForced(@NonNull Context context) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View focusedView = context instanceof Activity
                    ? ((Activity) context).getCurrentFocus() : null;
            if (focusedView != null) {
                imm.showSoftInput(focusedView, InputMethodManager.SHOW_FORCED);
                return;
            }
            // Without a focused view this toggles the keyboard rather than showing it. If the
            // keyboard is already visible, this call may hide it instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * Hide the keyboard if the keyboard is shown by calling this helper function.
     * Call this function when an overlay that can receive touch events is displayed.
     * @param activity required.
     */
    public static void hideKeyboard(@Nullable Activity activity) {
        if (activity == null) return;
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    /**
     * Hide the keyboard if the keyboard is shown by calling this helper function.
     * Call this function when an overlay that can receive touch events is displayed.
     * @param activity required.
     * @param focusedView required. The view has the focus.
     */
    public static void hideKeyboard(@Nullable Activity activity,
                                    @Nullable View focusedView) {
        // Hiding needs a window token from a view, so without a focused view there is nothing to
        // hide and the call returns early.
        if (focusedView == null || activity == null) return;
        try {
            // Set SOFT_INPUT_STATE_ALWAYS_HIDDEN
            activity.getWindow().setSoftInputMode(
                    activity.getWindow().getAttributes().softInputMode & ~0xF // Clear the first four bits
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The soft-input mode is written even for a finishing activity. Only the input-method
            // call is skipped then.
            if (!activity.isFinishing()) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        } catch (Exception ignore) {
        }
    }
}
