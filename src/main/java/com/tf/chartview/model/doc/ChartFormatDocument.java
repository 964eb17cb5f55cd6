package com.tf.chartview.model.doc;

/**
 * An axis block as the model of a gridline view: primary = major, secondary = minor gridline (see {@link AxisBlock}).
 */
public abstract class ChartFormatDocument extends AxisDocument {
}
