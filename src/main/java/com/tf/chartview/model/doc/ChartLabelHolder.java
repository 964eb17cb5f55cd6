package com.tf.chartview.model.doc;

/**
 * A label holder as the data label controls read it (see {@link ExtensionBlock}).
 */
public interface ChartLabelHolder extends ChartLabel {

    /** The wrapped TEXT block, or null. */
    ChartTextFormat getTextFormat();
}
