// Stands in for MPAndroidChart's ComponentBase: what chart parts (axes, legend, description) share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Text size stays raw here; the library clamps it to 6..24 and converts it to pixels.
 */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5f;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
