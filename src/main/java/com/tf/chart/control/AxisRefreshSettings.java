/*
 * Interface extending ChartControl with a single no-argument refresh operation.
 */
package com.tf.chart.control;

public interface AxisRefreshSettings extends ChartControl {

    void refresh();

}
