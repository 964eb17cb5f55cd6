package com.tf.chartview.model.doc;

/**
 * LEGEND block: the instantiated class of the {@link LegendBlock} chain.
 */
public class Legend extends DataLabelInfo {
}
