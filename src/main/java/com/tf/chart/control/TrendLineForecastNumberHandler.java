/*
 * Copies a Double control value into the series' trend-line forecast; a null value fails when
 * unboxed.
 */
package com.tf.chart.control;

public class TrendLineForecastNumberHandler extends PropertyHandler {

	public void apply(ControlTarget target, Object value) {
		((ChartSeriesProperties)target).setForecast(((Double)value).doubleValue());
	}

}
