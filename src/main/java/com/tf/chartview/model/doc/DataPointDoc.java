package com.tf.chartview.model.doc;

/**
 * DATAFORMAT block as an element of a series's data points (see {@link DataFormatBlock}).
 */
public abstract class DataPointDoc extends DataPoint {
}
