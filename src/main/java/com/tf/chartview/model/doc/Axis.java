package com.tf.chartview.model.doc;

/**
 * An axis block as the axis group returns it (see {@link AxisBlock}).
 */
public abstract class Axis extends AxisBlock {
}
