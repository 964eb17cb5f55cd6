package com.tf.chartview.model.doc;

/**
 * A data table block as the peer of a data table view (see {@link DataTableBlock}).
 */
public abstract class DataTableDoc extends DataTableBlock {
}
