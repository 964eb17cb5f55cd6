package com.tf.chart.control;

public interface ChangeListener2 {
	void propertyChanged(ChartPropertyChangeEvent ev);

}
