package com.tf.chartview.model.doc;

/**
 * TEXT block of the chart title (see {@link AttachedLabel}).
 */
public abstract class ChartTitle extends ChartText {
}
