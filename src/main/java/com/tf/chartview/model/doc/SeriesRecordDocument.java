package com.tf.chartview.model.doc;

/**
 * DATAFORMAT block as the series-format controls name it (see {@link DataFormatBlock}).
 */
public abstract class SeriesRecordDocument extends DataFormatDoc {
}
