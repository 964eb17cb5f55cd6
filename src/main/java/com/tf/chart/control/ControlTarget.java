package com.tf.chart.control;

public interface ControlTarget {
	public com.tf.chart.ChartModel getChart();
	public void addListener(ChangeListener2 ls);
	public void removeListener(ChangeListener2 ls);
}
