package com.tf.chartview.model.doc;

/**
 * CHARTFORMAT block: the instantiated class of the {@link ChartGroupDoc} chain.
 */
public class ChartGroup extends ShapeModel {
}
