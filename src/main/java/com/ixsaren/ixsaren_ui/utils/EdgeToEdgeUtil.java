package com.ixsaren.ixsaren_ui.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps views clear of the system bars in edge-to-edge mode by adding the window insets to their
 * padding or margins (on top of the values from the layout).
 */
public class EdgeToEdgeUtil {

    /**
     * Flags, in order: padding left, top, right; margin left, top, right; padding bottom; padding
     * bottom from the gesture insets; margin bottom; margin bottom from the gesture insets; padding
     * left, top, right for a display cutout; bottom values that rise with the keyboard; consume the
     * insets so children don't get them.
     */
    public static void applySystemWindowInsets(View view,
            boolean padLeft, boolean padTop, boolean padRight,
            boolean marginLeft, boolean marginTop, boolean marginRight,
            boolean padBottom, boolean padBottomGesture, boolean marginBottom, boolean marginBottomGesture,
            boolean padLeftCutout, boolean padTopCutout, boolean padRightCutout,
            boolean withKeyboard, boolean consume) {
        if (view == null) return;
        final int pl = view.getPaddingLeft(), pt = view.getPaddingTop(), pr = view.getPaddingRight(), pb = view.getPaddingBottom();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        final ViewGroup.MarginLayoutParams base = lp instanceof ViewGroup.MarginLayoutParams
                ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) lp) : null;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets gestures = windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures());
            Insets cutout = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());
            int ime = withKeyboard ? windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom : 0;
            int barsBottom = Math.max(bars.bottom, ime), gestureBottom = Math.max(gestures.bottom, ime);
            v.setPadding(pl + (padLeft ? bars.left : 0) + (padLeftCutout ? cutout.left : 0),
                    pt + (padTop ? bars.top : 0) + (padTopCutout ? cutout.top : 0),
                    pr + (padRight ? bars.right : 0) + (padRightCutout ? cutout.right : 0),
                    pb + (padBottom ? barsBottom : padBottomGesture ? gestureBottom : 0));
            if (base != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && (marginLeft || marginTop || marginRight || marginBottom || marginBottomGesture)) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                mlp.leftMargin = base.leftMargin + (marginLeft ? bars.left : 0);
                mlp.topMargin = base.topMargin + (marginTop ? bars.top : 0);
                mlp.rightMargin = base.rightMargin + (marginRight ? bars.right : 0);
                mlp.bottomMargin = base.bottomMargin + (marginBottom ? barsBottom : marginBottomGesture ? gestureBottom : 0);
                v.setLayoutParams(mlp);
            }
            return consume ? WindowInsetsCompat.CONSUMED : windowInsets;
        });
        requestApplyInsetsWhenAttached(view);
    }

    /** Padding a view had when its listener was set. */
    public static final class InitialPadding {
        private final int left, top, right, bottom;
        InitialPadding(View v) { left = v.getPaddingLeft(); top = v.getPaddingTop(); right = v.getPaddingRight(); bottom = v.getPaddingBottom(); }
        public int getLeft() { return left; }
        public int getTop() { return top; }
        public int getRight() { return right; }
        public int getBottom() { return bottom; }
    }

    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets, InitialPadding initialPadding, InitialPadding initialFragmentPadding);
    }

    /**
     * Like ViewCompat.setOnApplyWindowInsetsListener, but also hands over the view's own padding and
     * its parent's (the fragment container's) padding as they were when the listener was set.
     */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (view == null) return;
        final InitialPadding padding = new InitialPadding(view);
        final InitialPadding parentPadding = view.getParent() instanceof View ? new InitialPadding((View) view.getParent()) : padding;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> listener.onApplyWindowInsets(v, windowInsets, padding, parentPadding));
        requestApplyInsetsWhenAttached(view);
    }

    private static void requestApplyInsetsWhenAttached(View view) {
        if (view.isAttachedToWindow()) ViewCompat.requestApplyInsets(view);
        else view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { v.removeOnAttachStateChangeListener(this); ViewCompat.requestApplyInsets(v); }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }
}
