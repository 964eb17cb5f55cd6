/*
 * Callback interface that receives a ChartPropertyChangeEvent from chart controls.
 */
package com.tf.chart.control;

public interface ControlChangeListener {
	void onControlChange(ChartPropertyChangeEvent ev);

}
