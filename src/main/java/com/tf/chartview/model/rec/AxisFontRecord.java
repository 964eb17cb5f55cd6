package com.tf.chartview.model.rec;

/** FONTX under the name of an axis' label font; see {@link FontIndexRecord}. */
public class AxisFontRecord extends FontIndexRecord {
}
