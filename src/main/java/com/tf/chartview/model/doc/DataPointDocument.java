package com.tf.chartview.model.doc;

/**
 * An entry of a type-change undo snapshot (see {@link ChartTypeGroup}).
 */
public interface DataPointDocument {
}
