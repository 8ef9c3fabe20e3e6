// Stands in for MPAndroidChart's HorizontalBarChart: draws one row per entry, top to bottom: the x-axis label, a bar
// as long as its share of the value range, and the value label. No touch, zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Touch, zoom, highlight and fit-bars flags are only stored, and no legend, description, grid or
 * axis lines are drawn, unlike the library.
 */
public class HorizontalBarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float minOffset = 15f;
    private float extraLeftOffset;
    private float extraRightOffset;
    private boolean fitBars;
    private boolean scaleEnabled = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean highlightPerTapEnabled = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public float getMinOffset() {
        return minOffset;
    }

    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty data leaves the view blank here, unlike the library, which draws its
        // no-data text.
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        final BarDataSet set = data.getDataSet();
        final List<BarEntry> entries = set.getEntries();
        final float density = getResources().getDisplayMetrics().density;
        float max = axisLeft.getAxisMaximum();
        // An unset maximum becomes the largest y exactly, with none of the library's top space, so
        // the largest bar reaches the right edge.
        if (Float.isNaN(max) || max <= 0) {
            max = 0;
            for (BarEntry e : entries) {
                max = Math.max(max, e.getY());
            }
        }
        final float min = Float.isNaN(axisLeft.getAxisMinimum()) ? 0 : axisLeft.getAxisMinimum();
        final float left = Math.max(0, (minOffset + extraLeftOffset) * density);
        final float right = getWidth() - Math.max(0, (minOffset + extraRightOffset) * density);
        final float labelWidth = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? (right - left) / 3 : 0;
        final float rowHeight = (float) getHeight() / entries.size();
        final float barHeight = rowHeight * data.getBarWidth();
        for (int i = 0; i < entries.size(); i++) {
            final BarEntry e = entries.get(i);
            // Rows go by list index, not by each entry's x as in the library; for example, 4
            // entries in 400 px are centred at 50, 150, 250 and 350.
            final float centerY = rowHeight * i + rowHeight / 2;
            if (labelWidth > 0) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xAxis.getTextSize() * density);
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(e.getX()) : String.valueOf(e.getX());
                canvas.drawText(label, left, centerY + paint.getTextSize() / 3, paint);
            }
            final float barLeft = left + labelWidth;
            // Clamped to 0..1, so values at or below the minimum draw no bar, where the library
            // draws negative bars leftward.
            final float share = max > min ? Math.max(0, Math.min(1, (e.getY() - min) / (max - min))) : 0;
            final float barRight = barLeft + (right - barLeft) * share;
            paint.setColor(set.getColor());
            canvas.drawRect(barLeft, centerY - barHeight / 2, barRight, centerY + barHeight / 2, paint);
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * density);
            String value = set.getValueFormatter() != null ? set.getValueFormatter().getBarLabel(e) : String.valueOf(e.getY());
            canvas.drawText(value, barRight + 4 * density, centerY + paint.getTextSize() / 3, paint);
        }
    }
}
