package com.tf.chartview.model.doc;

/**
 * DATAFORMAT block as the layout undo names it (see {@link DataFormatBlock}).
 */
public abstract class FormatRecord extends SeriesRecordDocument {
}
