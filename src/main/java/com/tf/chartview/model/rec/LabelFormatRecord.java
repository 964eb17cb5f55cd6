package com.tf.chartview.model.rec;

/** TEXT under the name of a series' data label format; see {@link TextRecord}. */
public class LabelFormatRecord extends TextRecord {
}
