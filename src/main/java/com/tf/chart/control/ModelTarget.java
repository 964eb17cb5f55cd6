/*
 * Extends the control target with two operations that apply an active chart type; either may throw
 * a chart data or chart type exception.
 */
package com.tf.chart.control;

public interface ModelTarget extends ControlTarget {
	
    public void setActiveType(int activetype) throws com.tf.chartview.exception.ChartDataException, 
  		com.tf.chartview.exception.ChartTypeException;

    public void changeActiveType(int activetype) throws com.tf.chartview.exception.ChartDataException, 
		com.tf.chartview.exception.ChartTypeException;
}
