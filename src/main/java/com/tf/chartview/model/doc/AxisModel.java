package com.tf.chartview.model.doc;

/**
 * An axis block as the model of an axis view (see {@link AxisBlock}).
 */
public abstract class AxisModel extends Axis {
}
