package com.tf.chartview.model.doc;

/**
 * A drop-bar block as the chart group stores it (see {@link PairRecordBlock}).
 */
public class ChartAxisData extends SeriesDocument {
}
