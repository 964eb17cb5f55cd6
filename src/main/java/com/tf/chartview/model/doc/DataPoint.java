package com.tf.chartview.model.doc;

/**
 * DATAFORMAT block of a data point (see {@link DataFormatBlock}).
 */
public abstract class DataPoint extends FormatRecord {
}
