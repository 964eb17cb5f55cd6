package com.tf.chartview.model.rec;

/**
 * The name under which the chart factory creates a {@link DateAxisRecord} (AXCEXT).
 */
public class AxisOptionsRecord extends DateAxisRecord {
}
