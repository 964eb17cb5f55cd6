package com.tf.chartview.model.doc;

/**
 * TEXT block of a title as the label undo names it (see {@link AttachedLabel}).
 */
public abstract class PointLabel extends ChartTitle {
}
