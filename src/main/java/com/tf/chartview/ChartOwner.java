package com.tf.chartview;

/**
 * The host of a chart, the drawing object of the sheet that holds it: it takes the chart's
 * custom description (its "range") when the user edits it.
 */
public interface ChartOwner {

    void setRange(String range);
}
