package com.tf.chart.control;

public interface IndexedFlagModel extends ChartControl {

	boolean isItemChecked(int idx);

	boolean isItemEnabled(int idx);

	int getItemCount();

	void setItemChecked(int idx, boolean value);
}
