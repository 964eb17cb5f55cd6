package com.tf.chartview.model.rec;

/** SERIES under the name of a series' data description; see {@link SeriesRecord}. */
public class SeriesDataRecord extends SeriesRecord {
}
