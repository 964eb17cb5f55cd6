package com.tf.chartview.model.doc;

/**
 * DATAFORMAT block as the series-option controls name it (see {@link DataFormatBlock}).
 */
public abstract class DataFormatDoc extends DataFormatBlock {
}
