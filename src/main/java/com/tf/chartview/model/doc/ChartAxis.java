package com.tf.chartview.model.doc;

/**
 * AXIS block: the instantiated class of the {@link AxisBlock} chain.
 */
public class ChartAxis extends ChartFormatDocument {
}
