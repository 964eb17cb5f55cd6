package com.tf.chartview.model.doc;

/**
 * TEXT block whose font the font controls edit (see {@link AttachedLabel}).
 */
public abstract class ChartTextFormat extends ChartLabelRecord {
}
