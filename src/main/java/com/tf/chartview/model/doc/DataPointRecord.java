package com.tf.chartview.model.doc;

/**
 * DATAFORMAT block as the data point undo names it (see {@link DataFormatBlock}).
 */
public abstract class DataPointRecord extends DataPointDoc {
}
