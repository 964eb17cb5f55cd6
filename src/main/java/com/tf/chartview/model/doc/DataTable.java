package com.tf.chartview.model.doc;

/**
 * DAT block: the instantiated class of the {@link DataTableBlock} chain.
 */
public class DataTable extends DataTableDoc {
}
