package com.tf.chartview.model.rec;

/**
 * The text settings of an axis' labels (get/setAxisText of an axis); callers only clear it.
 */
public class AxisTextRecord extends BiffRecord {
}
