/*
 * Abstract strategy that applies one untyped value to a control target and may throw
 * ChartException.
 */
package com.tf.chart.control;

import com.tf.chartview.exception.ChartException;

public abstract class PropertyHandler implements ChartPropertyKeys {
	public abstract void apply(ControlTarget target, Object value) throws ChartException;
}
