package com.tf.chartview.model.doc;

/**
 * A legend block as the peer of a legend or legend-key view (see {@link LegendBlock}).
 */
public abstract class ChartElementDoc extends LegendBlock {
}
