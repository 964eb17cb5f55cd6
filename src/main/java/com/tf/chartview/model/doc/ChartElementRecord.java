package com.tf.chartview.model.doc;

/**
 * A label holder as the series order control re-indexes it (see {@link ExtensionBlock}).
 */
public interface ChartElementRecord extends TextFormatOwner {

    /** The wrapped TEXT block, whose OBJECTLINK names the series; or null. */
    ChartTextFormat getSeriesRecord();
}
