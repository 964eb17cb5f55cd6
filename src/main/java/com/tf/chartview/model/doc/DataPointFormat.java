package com.tf.chartview.model.doc;

/**
 * DATAFORMAT block: the instantiated class of the {@link DataFormatBlock} chain.
 */
public class DataPointFormat extends DataPointRecord {
}
