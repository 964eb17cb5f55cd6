package com.tf.chartview.model.rec;

/**
 * The name under which the chart factory creates a {@link ValueAxisRecord} (VALUERANGE).
 */
public class ValueRangeRecord extends ValueAxisRecord {
}
