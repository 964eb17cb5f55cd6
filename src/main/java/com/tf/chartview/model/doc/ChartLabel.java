package com.tf.chartview.model.doc;

/**
 * A label holder of the document, as the label undo snapshots it (see {@link ExtensionBlock}).
 */
public interface ChartLabel extends DocumentModel {
}
