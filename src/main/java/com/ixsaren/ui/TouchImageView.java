/*
 * Shows an image through a matrix built from two parts. mBaseMatrix fits and centers the drawable
 * in the view, and mZoomMatrix holds the user's zoom and pan on top of it; applyMatrix combines
 * them whenever either changes. Touches go to a scale detector for pinches and a gesture detector
 * for taps, and one-finger moves pan only while zoomed. A new image or size refits the base, and a
 * new image also clears the zoom.
 */
package com.ixsaren.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its image and can be zoomed by pinch or double tap and moved while
 * zoomed. A single tap still clicks.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Upper bound for mZoom; zoomBy clamps every result into 1 to 4.
     */
    private static final float MAX_ZOOM = 4f;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mZoomMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Running zoom factor kept next to mZoomMatrix, since the code never reads the scale back out
     * of the matrix.
     */
    private float mZoom = 1f;
    /**
     * Last finger position, the origin of each pan step.
     */
    private final PointF mLast = new PointF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) { super(context); init(context); }
    public TouchImageView(Context context, AttributeSet attrs) { super(context, attrs); init(context); }
    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(context); }

    private void init(Context context) {
        // The MATRIX scale type makes the view draw with setImageMatrix instead of fitting the
        // image itself.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) { return performClick(); }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: reset when zoomed, otherwise zoom 2.5× around the tapped
                // point, e.g. from 1 to 2.5.
                if (isZoomed()) resetZoom(); else zoomBy(2.5f, e.getX(), e.getY());
                return true;
            }
        });
    }

    public boolean isZoomed() {
        // The 1.01 margin keeps float drift after pinching back, e.g. 1.0000001, from counting as
        // zoomed.
        return mZoom > 1.01f;
    }

    public void resetZoom() {
        mZoom = 1f;
        mZoomMatrix.reset();
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the target, then scales the matrix by the ratio actually applied: at zoom 2 a
        // pinch factor of 3 asks for 6, is clamped to 4, and the matrix scales by 2 around the
        // focus.
        float newZoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * factor));
        mZoomMatrix.postScale(newZoom / mZoom, newZoom / mZoom, focusX, focusY);
        mZoom = newZoom;
        // Back at 1× the pan is dropped as well, so the image returns to its fitted place.
        if (!isZoomed()) mZoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLast.set(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
            // Pans only with one finger and no pinch in progress; mLast is updated even when not
            // zoomed, so a later pan starts from the current point.
            if (isZoomed()) {
                mZoomMatrix.postTranslate(event.getX() - mLast.x, event.getY() - mLast.y);
                applyMatrix();
            }
            mLast.set(event.getX(), event.getY());
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When one of two fingers lifts, the anchor moves to the other so the next move
            // doesn't jump; index 0 lifting leaves index 1, otherwise index 0 remains.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            mLast.set(event.getX(remaining), event.getY(remaining));
        }
        // While zoomed, keeps a parent such as a scrolling container from taking over the drag.
        if (isZoomed() && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Field initializers run only after the superclass constructor, which may already call
        // this method, so the matrix can still be null here.
        if (mZoomMatrix == null) return;
        mZoom = 1f;
        mZoomMatrix.reset();
        fitImage();
    }

    /** Centers the image scaled to fit the view. */
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // Example: a 1080 × 1920 view and a 500 × 1000 image give min(2.16, 1.92) = 1.92, so the
        // image draws at 960 × 1920 and is shifted 60 px from the left.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        mBaseMatrix.setScale(scale, scale);
        mBaseMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2f, (getHeight() - d.getIntrinsicHeight() * scale) / 2f);
        applyMatrix();
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies the zoom after the base fit, so zoom focus points and pan deltas are
        // in view coordinates.
        mDrawMatrix.postConcat(mZoomMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
