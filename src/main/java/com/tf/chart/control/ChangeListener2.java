package com.tf.chart.control;

public interface ChangeListener2 {
	void onControlChange(ChartPropertyChangeEvent ev);

}
