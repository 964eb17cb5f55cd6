package com.tf.chartview.model.rec;

/** The end marker ChartRecordWriter writes after a filtered chart document; it has no fields. */
public class ShadowRecord extends BiffRecord {
}
