package com.tf.chartview.model.rec;

/**
 * The title slot of an axis (setAxisTitle); callers only clear it, the title itself is a text block
 * of the axis group.
 */
public class AxisTitleRecord extends BiffRecord {
}
