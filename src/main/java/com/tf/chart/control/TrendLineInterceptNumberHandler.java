/*
 * Copies a Double control value into the series' trend-line intercept; a null value fails when
 * unboxed.
 */
package com.tf.chart.control;

public class TrendLineInterceptNumberHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartSeriesProperties)target).setIntercept(((Double)value).doubleValue());
	}

}
