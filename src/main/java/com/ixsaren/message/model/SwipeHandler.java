/*
 * Drives a swipe-to-reveal row: a slider view is dragged sideways over a hidden view, clamped to
 * bounds set by the hidden view's width, and on release it is animated fully open or closed or
 * treated as a tap. The caller forwards touch events to onTouchEvent, which keeps the gesture
 * state (first and last x, direction, drag flag, bounds) in fields from ACTION_DOWN through
 * ACTION_MOVE to the final event. closeSlider reuses the bounds from the most recent ACTION_DOWN.
 * While the slider is open, a tap goes to itemClickListener or hiddenClickListener depending on
 * where it lands.
 */
package com.ixsaren.message.model;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

public class SwipeHandler {

    // DEBUG params
    private static final boolean DEBUG = false;
    private static final String  DEBUG_TAG = "SwipeHandler";

    private final View slider;
    private final View hidden;
    private boolean mFlag = false;
    private final View.OnClickListener itemClickListener;
    private final View.OnClickListener hiddenClickListener;

    private float mFirstMotionX = 0;
    private float mLastMotionX  = 0;

    private boolean mOpening = false;
    private boolean mClosing = false;

    private final int tMenuSlide;
    private int     widthSlideMenu;

    private final int minDragDistSlide;

    private float transXSlidePanelMax;
    private float transXSlidePanelMin;

    public SwipeHandler(
            View view,
            View slider, View hidden,
            int minDragDist,
            View.OnClickListener itemClickListener,
            View.OnClickListener hiddenClickListener) {

        this.slider = slider;
        this.hidden = hidden;

        this.itemClickListener = itemClickListener;
        this.hiddenClickListener = hiddenClickListener;

        minDragDistSlide = minDragDist;
        // Full-travel animation time in milliseconds; release animations scale it by the remaining
        // distance over the slider width.
        tMenuSlide = 500;

        this.hidden.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        this.hidden.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    public boolean onTouchEvent(View v, MotionEvent event) {

        int action = event.getAction();

        float x = event.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // Bounds are fixed at touch-down: an open slider (negative translation) may move
                // between minus the hidden width and 0, otherwise between its current translation
                // and that value minus the hidden width; at rest with a hidden width of 200 this
                // gives max 0 and min -200.
                if (slider.getTranslationX() < 0) {
                    transXSlidePanelMax = 0;
                    transXSlidePanelMin = -hidden.getMeasuredWidth();
                }
                else {
                    transXSlidePanelMax = slider.getTranslationX();
                    transXSlidePanelMin = transXSlidePanelMax - hidden.getMeasuredWidth();
                }

                widthSlideMenu = slider.getMeasuredWidth();

                mFlag         = true;

                mOpening      = false;
                mClosing      = false;

                mLastMotionX  = x;
                mFirstMotionX = x;

                return true;

            case MotionEvent.ACTION_MOVE:

                // mFlag is set only by ACTION_DOWN, so move events with no prior down are not
                // consumed.
                if (mFlag) {
                    float d = x - mLastMotionX;

                    float x_translation = slider.getTranslationX();

                    // Direction comes from the latest step only: a step to the left marks opening,
                    // and any other step, even one with no movement, marks closing; a 100 px drag
                    // left that ends with a 5 px move right counts as closing.
                    mOpening = (x < mLastMotionX);

                    mClosing = !(x < mLastMotionX);
                    mLastMotionX = x;

                    // Clamping example: with min -200, a translation of -190 and a step of -30
                    // give -220, so the slider stops at -200.
                    x_translation += d;
                    if (x_translation < transXSlidePanelMin) {
                        slider.setTranslationX(transXSlidePanelMin);
                    }
                    else if (x_translation > transXSlidePanelMax) {
                        slider.setTranslationX(transXSlidePanelMax);
                    }
                    else {
                        slider.setTranslationX(x_translation);
                    }

                    return true;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:

                int xSlidePanel = (int) slider.getX();

                mFlag = false;
                // Measured from the down point to the last move point, since ACTION_UP does not
                // update mLastMotionX; a distance exactly equal to minDragDistSlide matches none
                // of the branches below.
                int dragDist = (int) Math.abs(mLastMotionX - mFirstMotionX);

                if (dragDist > minDragDistSlide && mOpening) {
                    if (xSlidePanel > transXSlidePanelMin) {
                        // With slider width 1000, min -200 and the slider at x -50, t = 500 * 150
                        // / 1000 = 75 ms.
                        int t = (int) (tMenuSlide * (xSlidePanel -
                                                     transXSlidePanelMin) / widthSlideMenu);

                        ObjectAnimator mva = ObjectAnimator.ofFloat(slider, "translationX",
                                                                    new float[] { transXSlidePanelMin});
                        mva.setDuration(t).start();
                    }
                    return true;
                }
                else if (dragDist > minDragDistSlide && mClosing)
                {
                    if (xSlidePanel < transXSlidePanelMax) {
                        int t = (int) (tMenuSlide * (transXSlidePanelMax -
                                                     xSlidePanel) / widthSlideMenu);

                        ObjectAnimator mva = ObjectAnimator.ofFloat(slider, "translationX",
                                                                    new float[] { transXSlidePanelMax });
                        mva.setDuration(t).start();
                    }
                    return true;
                }
                else if (action == MotionEvent.ACTION_UP && dragDist < minDragDistSlide){

                    if (slider.getTranslationX() < 0) {

                        // A tap right of the open slider's visible edge lands on the hidden view:
                        // with width 1000 and translation -200 the edge is at 800, so x = 900
                        // clicks the hidden view.
                        if (slider.getTranslationX() + widthSlideMenu < x) {
                            hiddenClickListener.onClick(hidden);
                        }
                        else {
                            ObjectAnimator mva = ObjectAnimator.ofFloat(
                                    slider, "translationX", new float[] {transXSlidePanelMax});
                            mva.setDuration(tMenuSlide).start();

                            itemClickListener.onClick(slider);
                        }
                    }
                    else {
                        itemClickListener.onClick(slider);
                    }
                }
        }

        return false;
    }

    /**
     * Animates an open slider in half the normal time (250 ms) to the maximum bound from the last
     * ACTION_DOWN, or 0 if there has been no touch yet; a slider at rest is left alone.
     */
    public void closeSlider() {

        if (slider.getTranslationX() < 0) {

            ObjectAnimator mva = ObjectAnimator.ofFloat(
                    slider, "translationX", new float[] {transXSlidePanelMax});
            mva.setDuration(tMenuSlide / 2).start();
        }
    }
}
