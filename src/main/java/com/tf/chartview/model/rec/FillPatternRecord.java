package com.tf.chartview.model.rec;

/** A fill pattern record that ChartRecordWriter writes with an empty body; it has no fields. */
public class FillPatternRecord extends BiffRecord {
}
