/*
 * Exposes a chart model and lets callers register or remove control-change listeners.
 */
package com.tf.chart.control;

public interface ControlTarget {
	public com.tf.chart.ChartModel getChart();
	public void addListener(ControlChangeListener ls);
	public void removeListener(ControlChangeListener ls);
}
