/*
 * Declares per-index series axis queries and setting, plus a point count.
 */
package com.tf.chart.control;

public interface IndexedFlagModel extends ChartControl {

	boolean isSeriesPrimary(int index);

	boolean canSwitchAxis(int series);

	int getPointCount();

	void setSeriesAxis(int index, boolean secondary);
}
