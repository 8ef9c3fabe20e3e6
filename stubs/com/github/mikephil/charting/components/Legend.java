// Stands in for MPAndroidChart's Legend: the chart's legend part.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
