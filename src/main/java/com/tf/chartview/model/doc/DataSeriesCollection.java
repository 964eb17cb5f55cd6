package com.tf.chartview.model.doc;

/**
 * The chart document as the collection of its series (see {@link ChartDocument}).
 */
public interface DataSeriesCollection {

    void remove(DataSeriesDocument series);
}
