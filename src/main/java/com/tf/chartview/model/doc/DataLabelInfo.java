package com.tf.chartview.model.doc;

/**
 * The legend of a chart group under the name the chart factory gives it when it builds a chart
 * and moves the legend to the first group that is left (see {@link LegendBlock}).
 */
public abstract class DataLabelInfo extends ChartElementDoc {
}
