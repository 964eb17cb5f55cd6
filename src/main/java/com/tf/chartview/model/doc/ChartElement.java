package com.tf.chartview.model.doc;

/**
 * TEXT block as an element whose font the chart-area control collects (see {@link AttachedLabel}).
 */
public abstract class ChartElement extends AttachedLabel {
}
