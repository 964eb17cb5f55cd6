package com.tf.chartview.model.doc;

/**
 * An axis block as the model of an axis-label view's axis (see {@link AxisBlock}).
 */
public abstract class AxisDocument extends AxisModel {
}
