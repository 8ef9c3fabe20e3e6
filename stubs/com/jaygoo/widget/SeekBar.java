// Stands in for jaygoo's SeekBar (a thumb of RangeSeekBar): holds the thumb's value.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    public float getProgress() {
        return progress;
    }
}
