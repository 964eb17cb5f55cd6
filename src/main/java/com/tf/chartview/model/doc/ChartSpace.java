package com.tf.chartview.model.doc;

/**
 * The whole chart as the plot view's model: its element is the TEXT block of the chart's default
 * text, which a whole-chart font change formats (see {@link ChartDocument}).
 */
public interface ChartSpace {

    ChartElement getElement();
}
